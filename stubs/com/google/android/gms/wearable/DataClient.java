// Stand-in for Google Play services' com.google.android.gms.wearable.DataClient: the data layer's
// item store. Items only enter it through putDataItem, which the app never calls, so this holds
// the store and the two calls the app makes on it.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataClient {
    private static final List<DataItem> store = new ArrayList<>();

    DataClient() {
    }

    public Task<DataItemBuffer> getDataItems() {
        synchronized (store) {
            return PairedWatch.done(new DataItemBuffer(store));
        }
    }

    /** Deletes the items at the uri (any node when it has no host); gives how many went. */
    public Task<Integer> deleteDataItems(Uri uri) {
        int deleted = 0;
        synchronized (store) {
            for (Iterator<DataItem> it = store.iterator(); it.hasNext(); ) {
                Uri itemUri = it.next().getUri();
                boolean sameNode = uri.getHost() == null || uri.getHost().equals(itemUri.getHost());
                if (sameNode && String.valueOf(uri.getPath()).equals(itemUri.getPath())) {
                    it.remove();
                    deleted++;
                }
            }
        }
        return PairedWatch.done(deleted);
    }
}
