// Stand-in for Google Play services' com.google.android.gms.wearable.CapabilityInfo: a capability
// name and the nodes that advertise it.
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    String getName();

    Set<Node> getNodes();
}
