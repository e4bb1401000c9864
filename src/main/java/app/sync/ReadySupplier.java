package app.sync;

import kotlin.jvm.functions.Function0;

/**
 * Represents a supplier of values that may not be immediately ready.
 *
 * @param <T> The type of value supplied.
 */
public interface ReadySupplier<T> extends Function0<T> {

    /**
     * Checks if the value is ready.
     *
     * @return {@code true} if the value is ready to be supplied, {@code false} otherwise.
     */
    boolean isReady();
}
