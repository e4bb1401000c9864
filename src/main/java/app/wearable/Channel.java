/*
 * Value object naming one channel by token, node id and path. It compares, hashes, prints and
 * writes itself to a Parcel, and call classes read its token through tokenOf.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import p5.o_2;

public final class Channel extends q5.a_2 implements i6.d_2, i6.f_2.a_2 {
    public static final Parcelable.Creator<Channel> CREATOR = new ChannelParcelCreator();

    private final String token;
    private final String nodeId;
    private final String path;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) obj;
        // The token is compared with equals directly because the constructor passes every field
        // through p5.q_2.i. The node id and path are compared through o_2.a.
        return this.token.equals(channel.token) && o_2.a(channel.nodeId, this.nodeId) && o_2.a(channel.path, this.path);
    }

    @Override
    public final int hashCode() {
        // Hashing only the token stays consistent with equals, since equal channels always share a
        // token.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        char[] charArray = this.token.toCharArray();
        int charSum = 0;
        // The sum runs over the untrimmed token, while the length test below uses the trimmed one.
        for (char c : charArray) {
            charSum += c;
        }
        String trim = this.token.trim();
        int length = trim.length();
        // long tokens are shortened to their ends plus a character sum
        if (length > 25) {
            // For a trimmed token of 30 characters, this keeps characters 0 to 9 and 20 to 29,
            // joined by "...", then appends "::" and the character sum.
            trim = trim.substring(0, 10) + "..." + trim.substring(length - 10, length) + "::" + charSum;
        }
        return "Channel{token=" + trim + ", nodeId=" + this.nodeId + ", path=" + this.path + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = q5.b_2.a(parcel);
        // The field ids 2, 3 and 4 are the keys a reader of this parcel uses to tell the fields
        // apart.
        q5.b_2.r(parcel, 2, this.token, false);
        q5.b_2.r(parcel, 3, this.nodeId, false);
        q5.b_2.r(parcel, 4, this.path, false);
        q5.b_2.b(parcel, start);
    }

    /**
     * Package-level accessor used by CloseChannelCall and FdForAssetCall to get the token they
     * send to the service.
     */
    static String tokenOf(Channel channel) {
        return channel.token;
    }

    public Channel(String token, String nodeId, String path) {
        this.token = p5.q_2.i(token);
        this.nodeId = p5.q_2.i(nodeId);
        this.path = p5.q_2.i(path);
    }

    public final String getToken() {
        return this.token;
    }
}
