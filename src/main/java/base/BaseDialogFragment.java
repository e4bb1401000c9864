package base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the feedback dialogs; each one sets its own style and content.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
