/*
 * Result callback that removes a listener from a shared map only when P0().o1() equals 4002. It
 * delivers the status in every case.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.Map;

final class RemoveOnErrorCallback extends ResultCallbacks {
    /**
     * Held weakly, so this callback does not keep the map or key alive. If either has been
     * collected, the removal step is skipped.
     */
    private final WeakReference<Map> mapRef;
    private final WeakReference<Object> keyRef;

    RemoveOnErrorCallback(Map map, Object key, n5.c_2 resultHolder) {
        super(resultHolder);
        this.mapRef = new WeakReference<>(map);
        this.keyRef = new WeakReference<>(key);
    }

    @Override
    public final void onStatus(Status status) {
        Map map = (Map) this.mapRef.get();
        Object key = keyRef.get();
        if (status.P0().o1() == 4002) {
            if (map != null &&
                    key != null) {
                // Lock on the map itself while removing the entry and clearing the ListenerStub,
                // if one was present.
                synchronized (map) {
                    ListenerStub listener = (ListenerStub) map.remove(key);
                    if (listener != null) {
                        listener.clear();
                    }
                }
            }
        }
        deliverResult(status);
    }
}
