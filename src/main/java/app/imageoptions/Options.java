package app.imageoptions;

import java.security.MessageDigest;

/**
 * An object mapping String keys to value pairs.
 */
public final class Options implements CacheKey {

  /**
   * The map is keyed by Option, so entries are unique by key string.
   */
  private final androidx.collection.ArrayMap<Option<?>, Object> values =
      new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static <T> void applyUpdate(Option<T> option, Object o,
      MessageDigest digest) {
    option.update((T) o, digest);
  }

  /**
   * Returns the current value in this bundle for the option with the given String key, or the
   * option's value if the current bundle doesn't contain a value for the given option, or null if
   * the Option does not have a default value.
   */
  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // containsKey separates a stored null from an absent entry. A stored null is returned as null,
    // not as the option's default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  /**
   * Puts all values of the given options bundle into this bundle.
   */
  public void putAll(Options other) {
    // Entries from other replace entries here that have the same key.
    values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
  }

  /**
   * Associates a value with a String key in this bundle.
   */
  public <T> Options set(Option<T> option, T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }

    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  @Override
  public void updateDigest(MessageDigest md) {
    // Each option's updater decides what goes into the digest. Options made by keyOnly or
    // withValue add nothing.
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);

      applyUpdate(key, value, md);
    }
  }
}
