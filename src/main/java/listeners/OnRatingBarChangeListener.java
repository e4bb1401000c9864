package listeners;

/**
 * Told the star count, 1 to 5, each time the user picks one on the rating bar.
 */
public interface OnRatingBarChangeListener {
    /**
     * rating is 1 for the first star up to 5 for the fifth.
     */
    void onChange(int rating);
}
