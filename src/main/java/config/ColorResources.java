package config;

import branoro.de.wearmedia.R;

/**
 * Colours of the equalizer chart.
 */
public final class ColorResources {
    /**
     * A colour resource id from R, not a colour value.
     */
    public static final int accent = R.color.accent;
}
