package app.collections;

import kotlin.reflect.jvm.internal.impl.utils.SmartList;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionSetsKt {
    // Adds collection to base, reusing base itself when it is already a LinkedHashSet
    public static final <T> Collection<T> union(Collection<? extends T> base, Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        // When collection is empty the first argument comes back unchanged, even if it is null.
        if (collection.isEmpty()) {
            return (Collection<T>) base;
        }
        // collection itself is returned, so the result and the argument are the same object.
        if (base == null) {
            return (Collection<T>) collection;
        }
        // The caller's set is mutated in place here, not copied.
        if (base instanceof LinkedHashSet) {
            ((LinkedHashSet) base).addAll(collection);
            return (Collection<T>) base;
        }
        // The copy keeps first-seen order and drops duplicates: [a,b] with [b,c] gives [a,b,c].
        Collection<T> merged = new LinkedHashSet<>(base);
        merged.addAll(collection);
        return merged;
    }

    // Keeps only the scopes that are neither null nor the empty scope
    public static final SmartList<MemberScope> filterScopes(Iterable<? extends MemberScope> scopes) {
        Intrinsics.checkNotNullParameter(scopes, "scopes");
        SmartList<MemberScope> scopeSet = new SmartList<>();
        for (MemberScope scope : scopes) {
            // The check is by identity, so only the shared EMPTY instance is skipped.
            if (scope != null && scope != MemberScope.Empty.INSTANCE) {
                scopeSet.add(scope);
            }
        }
        return scopeSet;
    }
}
