// Stand-in for Google Play services' com.google.android.gms.common.data.Freezable.
package com.google.android.gms.common.data;

public interface Freezable<T> {
    /** Returns a copy that stays valid after its buffer is released. */
    T freeze();

    boolean isDataValid();
}
