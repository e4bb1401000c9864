package utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Window look shared by the feedback dialogs.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Centres the dialog, spans the screen width less a 16dp margin on each side, wraps its
     * height, and lets the layout's own background show through the window.
     */
    public static void applyStyle(Dialog dialog, Context context) {
        Window window = dialog.getWindow();
        // getWindow() can be null; the dialog is then left unstyled.
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // At density 2.0 the margin is 32px, so a 1080px-wide screen gives a 1016px-wide dialog.
        int margin = Math.round(16 * metrics.density);
        window.setLayout(metrics.widthPixels - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // A transparent window lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
