/*
 * Parcelable pair of an int type and ConnectionDetails. ConnectionInfoCreator reads it back using
 * the same ids.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfo extends q5.a_2 {

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();

    public final int type;
    public final ConnectionDetails details;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = q5.b_2.a(parcel);
        // Field 2 is the type and field 3 the details, the ids ConnectionInfoCreator switches on.
        q5.b_2.l(parcel, 2, this.type);
        q5.b_2.q(parcel, 3, this.details, flags, false);
        q5.b_2.b(parcel, start);
    }

    public ConnectionInfo(int type, ConnectionDetails details) {
        this.type = type;
        this.details = details;
    }
}
