/*
 * Implements ValueApi with an empty body and declares no fields or methods.
 */
package app.wearable;

import wear.ValueApi;

public final class ValueApiImpl implements ValueApi {}
