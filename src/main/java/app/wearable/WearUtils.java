/*
 * Declares a final class with an empty body and no fields or methods.
 */
package app.wearable;

public final class WearUtils {}
