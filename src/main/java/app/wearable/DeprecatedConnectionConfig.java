/*
 * Parcelable pair of an int type and one ConnectionConfiguration, read back by
 * ConnectionConfigurationCreator.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

@Deprecated
public final class DeprecatedConnectionConfig extends q5.a_2 {

    public static final Parcelable.Creator<DeprecatedConnectionConfig> CREATOR = new ConnectionConfigurationCreator();

    public final int type;
    public final ConnectionConfiguration configuration;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = q5.b_2.a(parcel);
        // Field 2 is the type and field 3 the configuration, matching the ids the creator reads.
        q5.b_2.l(parcel, 2, this.type);
        q5.b_2.q(parcel, 3, this.configuration, flags, false);
        q5.b_2.b(parcel, start);
    }

    /**
     * Both values are stored as given; the creator passes 0 and null when the fields are absent.
     */
    public DeprecatedConnectionConfig(int type, ConnectionConfiguration configuration) {
        this.type = type;
        this.configuration = configuration;
    }
}
