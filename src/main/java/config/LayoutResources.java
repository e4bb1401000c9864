package config;

import branoro.de.wearmedia.R;

/**
 * Layouts of the equalizer fragment and its preset spinner.
 */
public final class LayoutResources {
    /**
     * Layout resource ids from R, for inflating the fragment and the spinner rows.
     */
    public static final int equalizerFragment = R.layout.equalizer_fragment;
    public static final int spinnerItem = R.layout.spinner_item;
    public static final int spinnerDropdownItem = R.layout.spinner_dropdown_item;
}
