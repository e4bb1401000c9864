package data

import androidx.lifecycle.LiveData

/**
 * The `premium` table; implemented by [EntitlementDao_Impl].
 */
interface EntitlementDao {
    /**
     * Emits null while the premium table has no row.
     */
    fun premiumLiveData(): LiveData<Entitlement>

    fun insert(entitlement: Entitlement)

    fun deleteAll()
}
