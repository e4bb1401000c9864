/*
 * Holds one fixed int constant that other code reads by name.
 */
package app.di2;

public final class StyleResIds {
    public static final int styleResOne = 2132148229;
}
