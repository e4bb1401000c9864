package res;

import branoro.de.wearmedia.R;

/**
 * Dialog themes of the feedback dialogs.
 */
public final class DialogStyles {
    /**
     * Resource id of the theme, taken from the app module's generated R class.
     */
    public static final int dialogTheme = R.style.DialogTheme;
}
