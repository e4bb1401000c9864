package config;

import branoro.de.wearmedia.R;

/**
 * Backgrounds of the equalizer activity.
 */
public final class BackgroundResources {
    /**
     * A drawable resource id from R, not the drawable itself.
     */
    public static final int equalizerBackground = R.drawable.equalizer_background;
}
