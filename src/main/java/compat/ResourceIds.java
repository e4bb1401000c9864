/*
 * Holds one Android resource identifier as a compile-time int constant.
 */
package compat;

public final class ResourceIds {
    public static final int resourceId = 2131230804;
}
