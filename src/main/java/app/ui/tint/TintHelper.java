/*
 * Builds a PorterDuffColorFilter from a tint list and blend mode, using the color the list gives
 * for the drawable's current state.
 */
package app.ui.tint;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class TintHelper {
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tintList, PorterDuff.Mode porterDuffMode) {
        PorterDuffColorFilter tintFilter = null;
        // If either input is null the method returns null; a state that the list has no entry for
        // gets Color.TRANSPARENT.
        if (tintList != null && porterDuffMode != null) {
            final int tintColor = tintList.getColorForState(drawable.getState(), Color.TRANSPARENT);
            tintFilter = new PorterDuffColorFilter(tintColor, porterDuffMode);
        }
        return tintFilter;
    }
}
