// Stand-in for Google Play services' com.google.android.gms.common.data.DataBufferUtils.
package com.google.android.gms.common.data;

import java.util.ArrayList;

public final class DataBufferUtils {
    private DataBufferUtils() {
    }

    /** Freezes every entry, so the list stays usable after the buffer is released. */
    public static <T, E extends Freezable<T>> ArrayList<T> freezeIterable(Iterable<E> iterable) {
        ArrayList<T> list = new ArrayList<>();
        for (E entry : iterable) list.add(entry.freeze());
        return list;
    }
}
