/*
 * Holds two colour resource ids as int constants that callers compile in.
 */
package app.config;

/**
 * Colour resource ids.
 */
public final class ColorIds {
    public static final int firstColorId = 0x7f0600e3;
    public static final int secondColorId = 0x7f06010e;
}
