/*
 * Shows a one-time message with a title, a text and an OK button, with both texts given as string
 * resources. showIfNotShown gates it on a stored preference flag and sets that flag right after
 * showing, so it appears at most once while the flag stays set. A copy rebuilt from saved state
 * lacks the resource ids and closes itself in onCreate.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.WhatsNewDialogBinding;
import prefs.AppPreferences;

import branoro.de.wearmedia.R;

public final class MessageDialog extends DialogFragment {
    private WhatsNewDialogBinding binding;
    private final int titleResId;
    private final int messageResId;

    public MessageDialog(final int titleResId, final int messageResId) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }

    /**
     * The fragment manager recreates a shown dialog through this constructor; onCreate then closes it.
     */
    public MessageDialog() {
        this(0, 0);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog);
        setCancelable(true);
        // Recreated by the fragment manager without its texts: nothing to show.
        if (bundle != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.binding = WhatsNewDialogBinding.inflate(this.getLayoutInflater(), viewGroup, false);
        return this.binding.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            DialogWindowKt.applyDialogWindow(dialog, this.getContext());
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.bindViews();
    }

    public final void bindViews() {
        WhatsNewDialogBinding whatsNewDialogBinding = this.binding;
        // Both ids must name string resources; the two-argument constructor supplies them.
        whatsNewDialogBinding.dialogOkTitle.setText(this.getString(titleResId));
        whatsNewDialogBinding.dialogOkText.setText(this.getString(messageResId));
        whatsNewDialogBinding.dialogOkButton.setOnClickListener(v -> MessageDialog.onOkClick(this, v));
    }

    /**
     * The flag is set as soon as show is called, whether or not the user ever taps OK. The same
     * activity supplies both the preferences and the fragment manager.
     */
    public final void showIfNotShown(final FragmentActivity activity) {
        if (AppPreferences.getInstance(activity).isWhatsNewShown()) {
            return;
        }
        this.show(activity.getSupportFragmentManager(), "customDialogFragment");
        AppPreferences.getInstance(activity).setWhatsNewShown(true);
    }

    /**
     * OK only closes the dialog; the back button closes it too, since the dialog is cancelable.
     */
    private static final void onOkClick(MessageDialog dialog, View view) {
        dialog.dismiss();
    }
}
