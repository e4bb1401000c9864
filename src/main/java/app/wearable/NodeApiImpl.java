/*
 * Implements NodeApi with an empty body and declares no fields or methods.
 */
package app.wearable;

import wear.NodeApi;

public final class NodeApiImpl implements NodeApi {}
