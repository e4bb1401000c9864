// Stand-in for Google Play services' com.google.android.gms.wearable.DataEventBuffer: the data
// events passed to WearableListenerService.onDataChanged.
package com.google.android.gms.wearable;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class DataEventBuffer extends AbstractDataBuffer<DataEvent> {
    DataEventBuffer(List<DataEvent> events) {
        super(events);
    }
}
