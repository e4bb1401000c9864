/*
 * Shows a dialog describing a playlist, with a checkbox, and reports the checkbox state through a
 * callback. All the work happens in the constructor: it inflates the layout, fills the text from
 * buildDescription, builds an AlertDialog with OK and Cancel buttons, and hands the view, dialog
 * and title to setupDialogStuff.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import config.LayoutIds;
import app.config.StringResources;
import config.ViewIds;
import app.media2.Playlist;

import com.simplemobiletools.commons.extensions.ActivityKt;
import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DescriptionDialog {

    private final Activity activity;
    private final Playlist item;
    /**
     * Receives the checkbox state only when the positive button is pressed; Cancel has no
     * listener, so it closes the dialog without calling this.
     */
    private final Function1<Boolean, Unit> callback;

    public DescriptionDialog(Activity activity, Playlist item, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.item = item;
        this.callback = (Function1<Boolean, Unit>) callback;
        View view = activity.getLayoutInflater().inflate(LayoutIds.dialogDescription, null);
        MyTextView descriptionView = view.findViewById(ViewIds.descriptionText);
        MyAppCompatCheckbox checkbox = view.findViewById(ViewIds.descriptionCheckbox);
        descriptionView.setText(buildDescription());
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton(StringResources.okButton, (DialogInterface dialogInterface, int which) -> {
                    // The checkbox is read at click time rather than when the dialog is built, so
                    // the callback gets the user's latest toggle.
                    DescriptionDialog.this.callback.invoke(checkbox.isChecked());
                })
                .setNegativeButton(StringResources.cancelButton, null)
                .create();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        Intrinsics.checkNotNullExpressionValue(dialog, "this");
        ActivityKt.setupDialogStuff(activity, view, dialog, StringResources.dialogTitle);
    }

    /**
     * A null item yields the default description string; otherwise the placeholder is formatted
     * with the item's title as its single argument, e.g. a placeholder "About %s" with title
     * "Rock" gives "About Rock".
     */
    private String buildDescription() {
        if (item == null) {
            String defaultDescription = activity.getString(StringResources.defaultDescription);
            Intrinsics.checkNotNullExpressionValue(defaultDescription, "{\n            activity.g…st_description)\n        }");
            return defaultDescription;
        }
        String placeholder = activity.getResources().getString(StringResources.descriptionPlaceholder);
        Intrinsics.checkNotNullExpressionValue(placeholder, "activity.resources.getSt…_description_placeholder)");
        String description = String.format(placeholder, Arrays.copyOf(new Object[]{item.getTitle()}, 1));
        Intrinsics.checkNotNullExpressionValue(description, "format(format, *args)");
        return description;
    }
}
