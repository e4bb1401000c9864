package app.sync;

import kotlin.jvm.functions.Function1;

/**
 * Transform a value from one type to another.
 *
 * @param <P> the type of the input value.
 * @param <R> the type of the output value.
 */
public interface Transform<P, R> extends Function1<P, R> {

}
