// Stand-in for Google Play services' com.google.android.gms.wearable.Wearable: hands out the data
// layer clients. They all talk to the one stand-in watch of PairedWatch.
package com.google.android.gms.wearable;

import android.content.Context;

public class Wearable {
    private Wearable() {
    }

    /**
     * The context is ignored here; Play services builds each client from it.
     */
    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClient();
    }

    public static DataClient getDataClient(Context context) {
        return new DataClient();
    }

    public static ChannelClient getChannelClient(Context context) {
        return new ChannelClient();
    }
}
