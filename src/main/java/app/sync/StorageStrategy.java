/*
 * Marker interface parameterized by key and value types that declares no methods.
 */
package app.sync;

public interface StorageStrategy<K, V> {

}
