/*
 * Holds two string resource ids as int constants that callers compile in.
 */
package app.res;

/**
 * String resource ids.
 */
public final class StringIds {
    public static final int firstStringId = 0x7f1401be;
    public static final int secondStringId = 0x7f140319;
}
