/*
 * Contract for looking up a key's value, given a block that can produce it.
 */
package app.sync;

import kotlin.jvm.functions.Function0;

public interface ComputingMap<K, V> {

    V getOrCompute(K key, Function0<? extends V> block);
}
