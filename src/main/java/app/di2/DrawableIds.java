package app.di2;

import branoro.de.wearmedia.R;

/**
 * Star images of the rating bar.
 */
public final class DrawableIds {
    /**
     * EMPTY and FILLED are drawable resource ids, not counts or levels.
     */
    public static final int EMPTY = R.drawable.ic_star_empty;
    public static final int FILLED = R.drawable.ic_star_filled;
}
