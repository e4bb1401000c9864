/*
 * Holds two integer resource ids as int constants that callers compile in.
 */
package app.res;

/**
 * Integer resource ids.
 */
public final class IntegerIds {
    public static final int firstIntegerId = 0x7f0b000a;
    public static final int secondIntegerId = 0x7f0b000b;
}
