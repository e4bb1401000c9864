package app.sync;

import kotlin.jvm.functions.Function1;

/**
 * Represents a function that can also test a value and return a boolean.
 *
 * @param <P> The input type of the function.
 * @param <R> The output type of the function.
 */
public interface PredicateFunction<P, R> extends Function1<P, R> {
    /**
     * Tests a value.
     *
     * @param value The value to test.
     * @return The result of the test.
     */
    boolean test(P value);
}
