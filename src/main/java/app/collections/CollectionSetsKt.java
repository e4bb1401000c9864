package app.collections;

import kotlin.reflect.jvm.internal.impl.utils.SmartList;

import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionSetsKt {
    // Adds collection2 to collection, reusing collection itself when it is already a LinkedHashSet
    public static final <T> Collection<T> union(Collection<? extends T> collection, Collection<? extends T> collection2) {
        Intrinsics.checkNotNullParameter(collection2, "collection");
        // When collection2 is empty the first argument comes back unchanged, even if it is null.
        if (collection2.isEmpty()) {
            return (Collection<T>) collection;
        }
        // collection2 itself is returned, so the result and the argument are the same object.
        if (collection == null) {
            return (Collection<T>) collection2;
        }
        // The caller's set is mutated in place here, not copied.
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return (Collection<T>) collection;
        }
        // The copy keeps first-seen order and drops duplicates: [a,b] with [b,c] gives [a,b,c].
        Collection<T> merged = new LinkedHashSet<>(collection);
        merged.addAll(collection2);
        return merged;
    }

    // Keeps only the scopes that are neither null nor the empty scope
    public static final SmartList<MemberScope> filterScopes(Iterable<? extends MemberScope> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "scopes");
        SmartList<MemberScope> scopeSet = new SmartList<>();
        for (Object obj : iterable) {
            MemberScope scope = (MemberScope) obj;
            // The check is by identity, so only the shared EMPTY instance is skipped.
            if ((scope == null || scope == MemberScope.Empty.INSTANCE) ? false : true) {
                scopeSet.add(scope);
            }
        }
        return scopeSet;
    }
}
