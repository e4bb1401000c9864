/*
 * Holds two fixed int constants that other code reads by name.
 */
package app.resources.ids;

public final class StyleIds {
    public static final int styleOne = 2132018144;
    public static final int styleTwo = 2132018150;
}
