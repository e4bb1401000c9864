package app.imageoptions;

import java.security.MessageDigest;

/**
 * An immutable class associating a unique String key with a single value.
 *
 * @param <T> The type of the value.
 */
public final class Option<T> {
  /**
   * Updater that does nothing.
   */
  private static final Option.Updater<Object> EMPTY_UPDATER =
          new Updater<Object>() {
            @Override
            public void update(
                    byte[] keyBytes, Object value, MessageDigest messageDigest) {
              // Intentionally do nothing.
            }
          };
  private final String key;
  private final T value;
  private final Updater<T> updater;
  /**
   * The field is volatile so a lazily built array is seen across threads. Racing threads may each
   * build an equal copy.
   */
  private volatile byte[] keyBytes;
  private Option(String key, T value, Updater<T> updater) {
    this.key = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
  }

  /**
   * One shared no-op updater serves every T. The cast never fails in use because update ignores
   * its arguments.
   */
  @SuppressWarnings("unchecked")
  private static <T> Updater<T> emptyUpdater() {
    return (Updater<T>) EMPTY_UPDATER;
  }

  /**
   * Returns a new Option with the given String key, value and updater.
   */
  public static <T> Option<T> of(
          String key, T value, Updater<T> updater) {
    return new Option<>(key, value, updater);
  }

  /**
   * Returns a new Option with the given String key, a null value and an updater that does nothing.
   */
  public static <T> Option<T> keyOnly(String key) {
    return new Option<>(key, null /* value */, Option.<T>emptyUpdater());
  }

  /**
   * Returns a new Option with the given String key and value and an updater that does nothing.
   */
  public static <T> Option<T> withValue(String key, T value) {
    return new Option<>(key, value, Option.<T>emptyUpdater());
  }

  public T getValue() {
    return value;
  }

  public void update(T value, MessageDigest messageDigest) {
    // The digest uses the value passed in, not this.value. This lets an Options bundle supply its
    // stored value.
    updater.update(getKeyBytes(), value, messageDigest);
  }

  private byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(CacheKey.CHARSET);
    }
    return keyBytes;
  }

  /**
   * Equality and hash use only the key. Options with the same key but different defaults or
   * updaters count as one map entry.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    // The value is left out of the text.
    return "Option{"
            + "key='"
            + key
            + '\''
            + '}';
  }

  /**
   * Updates a digest with an option's key bytes and value.
   *
   * @param <T> The type of the value.
   */
  public interface Updater<T> {
    void update(
            byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
