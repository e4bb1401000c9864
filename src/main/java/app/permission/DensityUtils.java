/*
 * Converts dp to pixels by scaling with the system display density and truncating, e.g. 10 dp at
 * 2.75 gives 27.
 */
package app.permission;

import android.content.res.Resources;

public final class DensityUtils {
    public static final DensityUtils instance = new DensityUtils();

    private DensityUtils() {
    }

    public final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
