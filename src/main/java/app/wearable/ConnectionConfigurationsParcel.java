/*
 * Parcelable pair of an int type and an array of ConnectionConfiguration. It writes type as field
 * 2 and the array as field 3.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConnectionConfigurationsParcel extends q5.a_2 {

    public static final Parcelable.Creator<ConnectionConfigurationsParcel> CREATOR = new ConnectionConfigurationsParcelCreator();

    public final int type;
    public final ConnectionConfiguration[] configurations;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = q5.b_2.a(parcel);
        q5.b_2.l(parcel, 2, this.type);
        // The array is written as a typed parcelable array, and flags pass through to each
        // element.
        q5.b_2.u(parcel, 3, this.configurations, flags, false);
        q5.b_2.b(parcel, start);
    }

    /**
     * The array is stored as given, not copied.
     */
    public ConnectionConfigurationsParcel(int type, ConnectionConfiguration[] configurations) {
        this.type = type;
        this.configurations = configurations;
    }

}
