/*
 * Holds three fixed int constants that other code reads by name.
 */
package app.di2;

public final class LayoutIds {
    public static final int layoutOne = 2131558481;
    public static final int layoutTwo = 2131558493;
    public static final int layoutThree = 2131558636;
}
