/*
 * Holds two fixed int constants that other code reads by name.
 */
package app.resources.ids;

public final class StringIds {
    public static final int stringOne = 2131952562;
    public static final int stringTwo = 2131952563;
}
