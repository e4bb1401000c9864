// Stand-in for Google Play services' com.google.android.gms.common.data.DataBuffer.
package com.google.android.gms.common.data;

import java.io.Closeable;

public interface DataBuffer<T> extends Iterable<T>, Closeable {
    int getCount();

    T get(int position);

    void release();

    @Override
    void close();

    boolean isClosed();
}
