// Stand-in for Google Play services' com.google.android.gms.wearable.CapabilityClient: which nodes
// advertise a capability. Only the stand-in watch of PairedWatch advertises one,
// "capability_watch_app", while its app counts as installed.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

public class CapabilityClient {
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    CapabilityClient() {
    }

    /** The watch is always connected and nearby, so both filters give the same nodes. */
    public Task<CapabilityInfo> getCapability(String capability, int nodeFilter) {
        return PairedWatch.done(PairedWatch.get().capabilityInfo(capability));
    }
}
