/*
 * Immutable home-screen section model that pairs a SectionType, a title and a list of PlayedMedia.
 * Its equals and hashCode are value-based, so two sections with equal contents compare equal.
 */
package app.home;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.media2.PlayedMedia;

public final class ParentItem {

    public enum SectionType {
        HEADER(0),
        LIST_SMALL(1),
        LIST_BIG(2);

        SectionType(int value) {}
    }

    private final SectionType type;
    private final String title;
    private final List<PlayedMedia> items;

    /**
     * Throws through Intrinsics if any argument is null. The list is stored by reference, so later
     * changes to it show through getItems.
     */
    public ParentItem(SectionType type, String title, List<PlayedMedia> items) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "startChildren");
        this.type = type;
        this.title = title;
        this.items = items;
    }

    public final List<PlayedMedia> getItems() {
        return items;
    }

    public final String getTitle() {
        return title;
    }

    public final SectionType getType() {
        return type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParentItem)) {
            return false;
        }
        ParentItem parentItem = (ParentItem) other;
        // Enum constants are singletons, so an identity check is enough for type.
        if (this.type != parentItem.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, parentItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, parentItem.items)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same three values that equals compares, using the usual 31 multiplier, so
        // equal sections get equal hashes.
        return ((this.type.hashCode() * 31) + this.title.hashCode()) * 31 + this.items.hashCode();
    }

    public String toString() {
        return "StartParentModel(type=" + this.type + ", title=" + this.title + ", startChildren=" + this.items + ")";
    }
}
