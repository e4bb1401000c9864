package config;

import branoro.de.wearmedia.R;

/**
 * View ids of the description dialog and the equalizer activity.
 */
public final class ViewIds {
    /**
     * Each constant holds the generated R id, so renaming a view id in a layout means renaming it
     * here too.
     */
    public static final int descriptionText = R.id.descriptionText;
    public static final int descriptionCheckbox = R.id.descriptionCheckbox;
    public static final int fragmentContainer = R.id.fragmentContainer;
}
