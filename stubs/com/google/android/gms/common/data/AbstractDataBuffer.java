// Stand-in for Google Play services' com.google.android.gms.common.data.AbstractDataBuffer. The
// real one reads a DataHolder; this one holds a list. After release() it is empty, as the real one
// is once its holder is closed.
package com.google.android.gms.common.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataBuffer<T> implements DataBuffer<T> {
    private List<T> items;

    protected AbstractDataBuffer(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T get(int position) {
        if (items == null) throw new IllegalStateException("Buffer is released");
        return items.get(position);
    }

    @Override
    public Iterator<T> iterator() {
        List<T> current = items == null ? new ArrayList<>() : items;
        return new ArrayList<>(current).iterator();
    }

    @Override
    public void release() {
        items = null;
    }

    @Override
    public void close() {
        release();
    }

    @Override
    public boolean isClosed() {
        return items == null;
    }
}
