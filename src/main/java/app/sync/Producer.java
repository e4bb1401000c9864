package app.sync;

import kotlin.jvm.functions.Function0;

/**
 * Represents a simple producer of values.
 *
 * @param <T> The type of value produced.
 */
public interface Producer<T> extends Function0<T> {

}
