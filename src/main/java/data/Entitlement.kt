package data

/**
 * A row of the `premium` table: the premium entitlement, stored with the fixed id 1.
 */
data class Entitlement(val entitled: Boolean, val id: Int = 1) {
    /**
     * An entitled user cannot buy the premium item again.
     */
    fun canPurchase(): Boolean = !entitled
}
