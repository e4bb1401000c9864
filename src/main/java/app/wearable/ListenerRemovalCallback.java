/*
 * Result callback that removes a listener from a shared map when the returned status passes
 * P0().r1(), then delivers the status either way.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.Map;

final class ListenerRemovalCallback extends ResultCallbacks {
    /**
     * The map and key are held weakly, so a pending callback does not keep them alive. If either
     * has been collected, no removal happens.
     */
    private final WeakReference<Map> mapRef;
    private final WeakReference<Object> keyRef;

    ListenerRemovalCallback(Map map, Object key, n5.c_2 resultHolder) {
        super(resultHolder);
        this.mapRef = new WeakReference<>(map);
        this.keyRef = new WeakReference<>(key);
    }

    @Override
    public final void onStatus(Status status) {
        Map map = (Map) this.mapRef.get();
        Object key = this.keyRef.get();
        if (status.P0().r1() &&
                map != null &&
                key != null) {
            // Removal and clear run while holding the map's own lock.
            synchronized (map) {
                ListenerStub listener = (ListenerStub) map.remove(key);
                if (listener != null) {
                    listener.clear();
                }
            }
        }
        // Delivered whether or not anything was removed.
        deliverResult(status);
    }
}
