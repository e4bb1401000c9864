/*
 * Declares an empty final class with no fields or methods.
 */
package app.media2;

public final class MediaUtils {
}
