// Stand-in for Google Play services' com.google.android.gms.wearable.Node: a device in the Wear OS
// network (this phone, or the stand-in watch of PairedWatch).
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    boolean isNearby();
}
