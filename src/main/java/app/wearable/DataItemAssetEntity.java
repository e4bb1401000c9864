/*
 * Detached copy of a data item asset. Its id and key are copied once from another asset in the
 * constructor and returned unchanged by g and t.
 */
package app.wearable;

import i6.l_2;

public final class DataItemAssetEntity implements l_2 {
    private final String assetId;
    private final String assetKey;

    public DataItemAssetEntity(l_2 asset) {
        this.assetId = asset.g();
        this.assetKey = asset.t();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataItemAssetEntity[");
        sb.append("@");
        // The hash is Integer.toHexString of hashCode(), since the class does not override it.
        sb.append(Integer.toHexString(hashCode()));
        String str = this.assetId;
        // For a null id and key k, the result is DataItemAssetEntity[@<hex>,noid, key=k].
        if (str == null) {
            sb.append(",noid");
        } else {
            sb.append(",");
            sb.append(str);
        }
        sb.append(", key=");
        sb.append(this.assetKey);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final Object Y0() {
        // Already detached, so it returns itself.
        return this;
    }

    @Override
    public final String g() {
        return this.assetId;
    }

    @Override
    public final String t() {
        return this.assetKey;
    }
}
