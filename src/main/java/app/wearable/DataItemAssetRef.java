/*
 * View of one asset row in a DataHolder, reading the asset_id and asset_key columns; Y0 snapshots
 * it into a DataItemAssetEntity.
 */
package app.wearable;

import com.google.android.gms.common.data.DataHolder;

import i6.l_2;

public final class DataItemAssetRef extends o5.d_2 implements l_2 {
    public DataItemAssetRef(DataHolder dataHolder, int i) {
        super(dataHolder, i);
    }

    @Override
    public final Object Y0() {
        return new DataItemAssetEntity(this);
    }

    @Override
    public final String g() {
        return c("asset_id");
    }

    @Override
    public final String t() {
        return c("asset_key");
    }
}
