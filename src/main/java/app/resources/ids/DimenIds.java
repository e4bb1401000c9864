/*
 * Holds four fixed int constants that other code reads by name.
 */
package app.resources.ids;

public final class DimenIds {
    public static final int dimenOne = 2131165703;
    public static final int dimenTwo = 2131165705;
    public static final int dimenThree = 2131165708;
    public static final int dimenFour = 2131165746;
}
