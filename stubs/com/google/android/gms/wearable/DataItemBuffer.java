// Stand-in for Google Play services' com.google.android.gms.wearable.DataItemBuffer: the data items
// returned by DataClient.getDataItems().
package com.google.android.gms.wearable;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class DataItemBuffer extends AbstractDataBuffer<DataItem> {
    DataItemBuffer(List<DataItem> items) {
        super(items);
    }
}
