/*
 * Shows a frameless, cancelable dialog whose close and dismiss buttons both just dismiss it;
 * RatingDialogFragment opens it after a low rating. Views come from ConfirmDialogBinding inflated
 * in onCreateView, listeners are attached in onViewCreated once that binding exists, and onStart
 * restyles the underlying Dialog.
 */
package feedback.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import databinding.ConfirmDialogBinding;

import res.DialogStyles;

import utils.DialogUtils;

/**
 * Fragment used for dismiss message dialog
 * <p/>
 *
 * <pre>{@code
 * ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
 * confirmDialogFragment.show(getActivity());
 * }</pre>
 */
public final class ConfirmDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView; setupClickListeners reads it, so it must not run before the view is
     * inflated.
     */
    private ConfirmDialogBinding binding;

    private void setupClickListeners() {
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.dismissButton.setOnClickListener(this::onDismissClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style and theme must be set before the framework builds the Dialog, or they have no
        // effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, DialogStyles.dialogTheme);
        setCancelable(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConfirmDialogBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not showing as a dialog, so the style step
        // is skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DialogUtils.applyStyle(dialog, requireContext());
        }
    }

    /**
     * Shows the dialog from fragment manager
     *
     * @param activity to obtain {@link FragmentManager}
     */
    public void show(FragmentActivity activity) {
        // A null activity leaves the manager null and the call does nothing; the tag is the same
        // one RatingDialogFragment uses.
        FragmentManager fragmentManager = null;
        if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            show(fragmentManager, "customDialogFragment");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickListeners();
    }

    private void onCloseClick(@Nullable View v) {
        dismiss();
    }

    private void onDismissClick(@Nullable View v) {
        dismiss();
    }

}
