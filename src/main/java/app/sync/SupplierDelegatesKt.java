/*
 * Kotlin property-delegate getValue operators that let a ReadySupplier or Producer back a
 * delegated property. Each read invokes the supplier again, thisObj is ignored, and the property
 * reference must be non-null.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SupplierDelegatesKt {
    public static final <T> T getValue(ReadySupplier<? extends T> readySupplier, Object thisObj, KProperty<?> p) {
        Intrinsics.checkNotNullParameter(readySupplier, "<this>");
        Intrinsics.checkNotNullParameter(p, "p");
        return readySupplier.invoke();
    }

    public static final <T> T getValue(Producer<? extends T> producer, Object thisObj, KProperty<?> p) {
        Intrinsics.checkNotNullParameter(producer, "<this>");
        Intrinsics.checkNotNullParameter(p, "p");
        return producer.invoke();
    }
}
