/*
 * Rebuilds a WearableListenerParcel from a safe-parcel: field 1 is the version and field 2 the
 * listener's binder. Unknown ids are skipped, and ensureAtEnd checks the end offset.
 */
package app.wearable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WearableListenerParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new WearableListenerParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        IBinder iBinder = null;
        // Missing fields leave version 0 and a null binder, so the constructor then sets a null
        // listener.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The package-level constructor resolves the binder to a local listener or a proxy.
        return new WearableListenerParcel(version, iBinder);
    }
}
