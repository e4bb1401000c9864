/*
 * String resource ids of the rating dialog, read through this class.
 */
package res;

import branoro.de.wearmedia.R;

/**
 * Texts of the rating dialog.
 */
public final class RatingStrings {
    /**
     * Two title and message pairs, one for low ratings and one for high ones.
     */
    public static final int lowRatingTitle = R.string.low_rating_title;
    public static final int lowRatingMessage = R.string.low_rating_message;
    public static final int highRatingTitle = R.string.high_rating_title;
    public static final int highRatingMessage = R.string.high_rating_message;
    public static final int submit = R.string.submit;
    public static final int rateOnStore = R.string.rate_on_store;
}
