// Stand-in for Google Play services' com.google.android.gms.wearable.WearableListenerService: the
// Service that receives the data layer's events. Play services binds it and calls it on a worker
// thread; here each instance joins a list in onCreate, and the stand-in watch of PairedWatch calls
// the live ones on a background thread. A message that arrives while none is running is
// dropped (Play services would start the service; a test starts it itself).
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class WearableListenerService extends Service {
    static final List<WearableListenerService> live = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        live.add(this);
    }

    @Override
    public void onDestroy() {
        live.remove(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null in this stub, so binding gives nothing; the Play services class returns the binder
        // it is called through.
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }

    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    public void onPeerConnected(Node peer) {
    }

    public void onPeerDisconnected(Node peer) {
    }

    public void onConnectedNodes(List<Node> connectedNodes) {
    }
}
