package data

import androidx.lifecycle.LiveData
import com.android.billingclient.api.SkuDetails

/**
 * The `augmented_sku_details` table; implemented by [SkuDetailsDao_Impl].
 */
interface SkuDetailsDao {
    /**
     * Only rows whose type is "inapp". The list updates whenever the table changes.
     */
    fun inAppSkuDetailsLiveData(): LiveData<List<SkuEntity>>

    fun subsSkuDetailsLiveData(): LiveData<List<SkuEntity>>

    /**
     * Null when the SKU is not stored. Blocking.
     */
    fun findBySku(sku: String): SkuEntity?

    fun setPurchasable(sku: String, canPurchase: Boolean)

    /**
     * Stores the Play details of a SKU; a SKU seen for the first time is purchasable, a known one
     * keeps its purchasable flag.
     */
    fun insert(skuDetails: SkuDetails)
}
