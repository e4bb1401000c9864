/*
 * Immutable pairing of an optional group name with a list of strings.
 */
package app.media2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ItemGroup {
    private final String name;
    private final List<String> items;
    
    public ItemGroup(final String name, final List<String> items) {
        // Only the list is null-checked, so name may be null. The list reference is stored as
        // given, so a caller that later modifies its list changes this group's items too.
        Intrinsics.checkNotNullParameter(items, "items");
        this.name = name;
        this.items = items;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final List<String> getItems() {
        return this.items;
    }
}
