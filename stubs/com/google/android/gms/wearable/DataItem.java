// Stand-in for Google Play services' com.google.android.gms.wearable.DataItem: an entry of the
// Wear OS data layer, addressed by a wear:// uri.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.data.Freezable;

public interface DataItem extends Freezable<DataItem> {
    Uri getUri();

    byte[] getData();
}
