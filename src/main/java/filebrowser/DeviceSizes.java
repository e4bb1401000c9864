/*
 * Reads the system display metrics once, through a lazy holder backed by SystemMetricsSupplier.
 * Screen height and width are cached in static fields during class initialization.
 */
package filebrowser;

import android.util.DisplayMetrics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSizes {
    private static final Lazy displayMetricsLazy = LazyKt.lazy(SystemMetricsSupplier.instance);

    private static final DisplayMetrics getDisplayMetrics() {
        Object value = displayMetricsLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-displayMetrics>(...)");
        return (DisplayMetrics) value;
    }

    /**
     * Fixed at class initialization and never refreshed afterwards.
     */
    private static final int screenHeight = getDisplayMetrics().heightPixels;

    private static final int screenWidth = getDisplayMetrics().widthPixels;

    public static final int getScreenWidth() {
        return screenWidth;
    }
}
