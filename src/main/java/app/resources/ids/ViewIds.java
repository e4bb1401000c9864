/*
 * Holds four fixed int constants that other code reads by name.
 */
package app.resources.ids;

public final class ViewIds {
    public static final int viewOne = 2131296275;
    public static final int viewTwo = 2131296276;
    public static final int viewThree = 2131296277;
    public static final int viewFour = 2131296278;
}
