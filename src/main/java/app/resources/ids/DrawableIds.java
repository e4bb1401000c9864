/*
 * Holds two fixed int constants that other code reads by name.
 */
package app.resources.ids;

public final class DrawableIds {
    public static final int drawableOne = 2131231135;
    public static final int drawableTwo = 2131231136;
}
