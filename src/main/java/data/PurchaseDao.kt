package data

import com.android.billingclient.api.Purchase

/**
 * The `cached_purchases` table; implemented by [PurchaseDao_Impl].
 */
interface PurchaseDao {
    fun getAll(): List<CachedPurchase>

    /**
     * Each purchase becomes a new row, even if the same purchase is already cached.
     */
    fun insert(vararg purchases: Purchase)
}
