package app.home.adapter

import app.media2.TransferMedia

/**
 * Both variants use the media id as timestamp and start selected.
 */
sealed class ListItem(val timestamp: Long, val payload: TransferMedia, var selected: Boolean) {
    data class HeaderModelItem(private val it: TransferMedia) : ListItem(it.id, it, true)
    data class ItemModelItem(val it: TransferMedia) : ListItem(it.id, it, true)
}
