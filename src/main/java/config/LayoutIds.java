package config;

import branoro.de.wearmedia.R;

/**
 * Layout of the description dialog.
 */
public final class LayoutIds {
    /**
     * A layout resource id from R, for inflating the dialog.
     */
    public static final int dialogDescription = R.layout.dialog_description;
}
