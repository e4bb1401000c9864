/*
 * Names the drawable ids of the watch player menu as constants, each equal to the R.drawable id it
 * copies.
 */
package app.config;

import branoro.de.wearmedia.R;

/**
 * Icons of the watch player menu.
 */
public final class DrawableResources {
    public static final int equalizer = R.drawable.ic_equalizer_vector;
    public static final int favorite = R.drawable.ic_favorite_24px;
    public static final int repeat = R.drawable.ic_repeat_vector;
    public static final int shuffle = R.drawable.ic_shuffle_vector;
}
