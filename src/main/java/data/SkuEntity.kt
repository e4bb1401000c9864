package data

/**
 * A row of the `augmented_sku_details` table: the Play details of one SKU plus whether it can be
 * bought.
 */
data class SkuEntity(
    private val canPurchase: Boolean,
    private val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    private val originalJson: String?
) {
    fun sku(): String = sku

    /**
     * Mirrors the canPurchase column; a newly stored SKU starts true.
     */
    fun isPurchasable(): Boolean = canPurchase

    fun originalJson(): String? = originalJson
}
