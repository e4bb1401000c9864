/*
 * Holds one fixed int constant that other code reads by name.
 */
package app.di2;

public final class StringResIds {
    public static final int stringResOne = 2132017688;
}
