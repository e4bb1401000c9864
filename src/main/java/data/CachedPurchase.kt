package data

import com.android.billingclient.api.Purchase

/**
 * A row of the `cached_purchases` table; the purchase is stored as its JSON and signature.
 */
class CachedPurchase(private val data: Purchase, val id: Int = 0) {
    /**
     * Returns the wrapped purchase as given. An id of 0 marks a row not yet stored; the insert
     * binds it as NULL.
     */
    fun purchase(): Purchase = data
}
