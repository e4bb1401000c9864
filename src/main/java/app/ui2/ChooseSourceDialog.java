/*
 * Shows a frameless, cancelable dialog with two buttons, one for a playlist and one for a file
 * browser, and runs the matching callback given at construction. A caller builds it with both
 * callbacks and calls showIn. The fragment lifecycle then inflates the binding in onCreateView,
 * wires the buttons in onViewCreated and sets up the window in onStart. The callbacks live only in
 * fields, so a copy rebuilt from saved state has none and closes itself in onCreate.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.databinding.DialogSelectTransferFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import branoro.de.wearmedia.R;

public final class ChooseSourceDialog extends DialogFragment {
    private DialogSelectTransferFragmentBinding binding;
    private Function0<Unit> onPlaylistChosen;
    private Function0<Unit> onBrowserChosen;

    public ChooseSourceDialog(final Function0<Unit> onPlaylistChosen, final Function0<Unit> onBrowserChosen) {
        this.onPlaylistChosen = onPlaylistChosen;
        this.onBrowserChosen = onBrowserChosen;
    }

    /**
     * The fragment manager recreates a shown dialog through this constructor; onCreate then closes it.
     */
    public ChooseSourceDialog() {
        this(null, null);
    }

    /**
     * Dismisses first and then runs the callback, so whatever the callback opens appears after
     * this dialog has started closing.
     */
    private static final void onPlaylistClick(ChooseSourceDialog dialog, View view) {
        dialog.dismiss();
        dialog.onPlaylistChosen.invoke();
    }

    private static final void onBrowserClick(ChooseSourceDialog dialog, View view) {
        dialog.dismiss();
        dialog.onBrowserChosen.invoke();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.SpinnerDialog);
        setCancelable(true);
        // Recreated by the fragment manager without its callbacks: nothing to show.
        if (bundle != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.binding = DialogSelectTransferFragmentBinding.inflate(this.getLayoutInflater(), viewGroup, false);
        return this.binding.getRoot();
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
        this.setupListeners();
    }

    /**
     * Reads binding, so it works only after onCreateView has run; onViewCreated calls it at that
     * point.
     */
    public final void setupListeners() {
        this.binding.playlistButton.setOnClickListener(v -> ChooseSourceDialog.onPlaylistClick(this, v));
        this.binding.fileButton.setOnClickListener(v -> ChooseSourceDialog.onBrowserClick(this, v));
    }

    /**
     * A null activity or manager shows nothing. The tag is the same one CreatePlaylistDialog and
     * MessageDialog use.
     */
    public final void showIn(final FragmentActivity activity) {
        if (activity != null) {
            final FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                this.show(manager, "customDialogFragment");
            }
        }
    }
}
