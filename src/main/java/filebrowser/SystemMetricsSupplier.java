/*
 * A zero-argument Kotlin function with one shared instance that returns the system display
 * metrics. DeviceSizes hands it to lazy, so it runs at most once.
 */
package filebrowser;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SystemMetricsSupplier extends Lambda<DisplayMetrics> implements Function0<DisplayMetrics> {
    public static final SystemMetricsSupplier instance = new SystemMetricsSupplier();

    SystemMetricsSupplier() {
        super(0);
    }

    @Override
    public final DisplayMetrics invoke() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
