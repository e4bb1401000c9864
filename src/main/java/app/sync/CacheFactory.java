package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Factory for the app.sync value and map wrappers. Suppliers wrap a Function0, while transforms
 * and predicates wrap a Function1. The generic types are chosen per call, not per factory.
 */
public interface CacheFactory {

    <K, V> ComputingMap<K, V> newComputingMap();

    <K, V> StorageStrategy<K, V> newStorageStrategy();

    /**
     * Creates a cache predicate.
     */
    <K, V> PredicateFunction<K, V> newPredicate(Function1<? super K, ? extends V> delegate);

    <T> ReadySupplier<T> newLazy(Function0<? extends T> compute);

    <T> ReadySupplier<T> newWithDefault(Function0<? extends T> compute, T defaultValue);

    <T> ReadySupplier<T> newConditional(Function0<? extends T> compute, Function1<? super Boolean, ? extends T> initial, Function1<? super T, Unit> then);

    /**
     * Creates a new transform function for the given delegate.
     *
     * @param delegate the delegate function.
     * @return the new transform function.
     */
    <K, V> Transform<K, V> newTransform(Function1<? super K, ? extends V> delegate);

    /**
     * Computes a value.
     *
     * @param block the block to compute.
     * @return the computed value.
     */
    <T> T computeNow(Function0<? extends T> block);

    <T> Producer<T> newProducer(Function0<? extends T> compute);

}
