/*
 * Holds two fixed int constants that other code reads by name.
 */
package app.resources.drawables;

public final class ImageIds {
    public static final int imageOne = 2131230810;
    public static final int imageTwo = 2131230811;
}
