/*
 * Value holder pairing an item name with an image id, with equality, hashing and text form over
 * both fields.
 */
package app.wear;

import kotlin.jvm.internal.Intrinsics;

public final class WearMenuItemModel {
    private String itemName;
    private int imageId;

    public final int getImageId() {
        return imageId;
    }

    public final String getItemName() {
        return itemName;
    }

    public WearMenuItemModel(String itemName, int imageId) {
        this.itemName = itemName;
        this.imageId = imageId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WearMenuItemModel)) return false;
        WearMenuItemModel wearMenuItemModel = (WearMenuItemModel) other;
        // Intrinsics.areEqual compares null-safely, so two null names count as equal.
        if (!Intrinsics.areEqual(this.itemName, wearMenuItemModel.itemName)) return false;
        return this.imageId == wearMenuItemModel.imageId;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when itemName is null; for example, name "a" (hash 97) and
        // id 2 give 97 * 31 + 2 = 3009.
        return this.itemName.hashCode() * 31 + this.imageId;
    }

    @Override
    public String toString() {
        return "PlayerWearMenuItemModel(itemName=" + this.itemName + ", imageId=" + this.imageId + ")";
    }
}
