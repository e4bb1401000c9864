/*
 * Keeps the rating dialog's drawable ids behind one class, so the dialog names its images through
 * res.RatingDrawables.
 */
package res;

import branoro.de.wearmedia.R;

/**
 * Images of the rating dialog.
 */
public final class RatingDrawables {
    public static final int starDefault = R.drawable.ic_star_empty;
    public static final int starHighlighted = R.drawable.ic_star_filled;
    /**
     * One smiley per star count, numbered 1 to 5 like the ratings OnRatingBarChangeListener
     * reports.
     */
    public static final int smileyRating1 = R.drawable.ic_smiley_rating_1;
    public static final int smileyRating2 = R.drawable.ic_smiley_rating_2;
    public static final int smileyRating3 = R.drawable.ic_smiley_rating_3;
    public static final int smileyRating4 = R.drawable.ic_smiley_rating_4;
    public static final int smileyRating5 = R.drawable.ic_smiley_rating_5;
}
