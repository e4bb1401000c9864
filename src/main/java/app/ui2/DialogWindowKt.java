/*
 * Applies the same window setup the dialog fragments use in onStart to any Dialog: centred, about
 * 40dp narrower than the screen, height wrapping the content, with dialog_bg and a 0.7 dim.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.permission.DensityUtils;

import filebrowser.DeviceSizes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import branoro.de.wearmedia.R;

public final class DialogWindowKt {
    public static final void applyDialogWindow(@NotNull Dialog dialog, @Nullable Context context) {
        Window window = dialog.getWindow();
        if (window != null) {
            // If dpToPx(40) returns 80, a 720px-wide screen gives a 640px window.
            window.setLayout(DeviceSizes.getScreenWidth() - DensityUtils.instance.dpToPx(40), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            Resources resources = context != null ? context.getResources() : null;
            // A null context leaves the window with no background drawable instead of dialog_bg.
            window.setBackgroundDrawable(resources != null ? resources.getDrawable(R.drawable.dialog_bg) : null);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.7F;
            window.setAttributes(attributes);
        }
    }
}
