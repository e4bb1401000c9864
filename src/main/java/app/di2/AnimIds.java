/*
 * Holds four fixed int constants that other code reads by name.
 */
package app.di2;

public final class AnimIds {
    public static final int animOne = 2130772007;
    public static final int animTwo = 2130772008;
    public static final int animThree = 2130772009;
    public static final int animFour = 2130772010;
}
