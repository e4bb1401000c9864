/*
 * Abstract two-value pair whose left and right values also serve as a Map.Entry key and value.
 * Equality and hashing follow the Map.Entry rules, so a pair can equal any entry with equal key
 * and value, while ordering compares left values first and then right values.
 */
package app.pair;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.CompareToBuilder;

public abstract class AbstractPair<L, R> implements Map.Entry<L, R>, Comparable<AbstractPair<L, R>>, Serializable {
    public abstract L getLeft();

    @Override // java.util.Map.Entry
    public final L getKey() {
        return getLeft();
    }

    public abstract R getRight();

    @Override // java.util.Map.Entry
    public R getValue() {
        return getRight();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map.Entry can match, not just another pair, so equality works in both directions
        // with map entries.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        L key = getKey();
        int valueHash = 0;
        int keyHash = key == null ? 0 : key.hashCode();
        R value = getValue();
        if (value != null) {
            valueHash = value.hashCode();
        }
        // XOR of the two hashes, with null counted as 0, is the Map.Entry hash rule; a key and
        // value with equal hashes give 0.
        return keyHash ^ valueHash;
    }

    @Override // java.lang.Comparable
    public int compareTo(AbstractPair<L, R> other) {
        // The right values are only consulted when the left values compare equal.
        return new CompareToBuilder().append(getLeft(), other.getLeft()).append(getRight(), other.getRight()).toComparison();
    }

    @Override
    public String toString() {
        return "(" + getLeft() + "," + getRight() + ")";
    }
}
