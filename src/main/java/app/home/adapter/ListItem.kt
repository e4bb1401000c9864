package app.home.adapter

import app.media2.TransferMedia

/**
 * Both variants use the media id as timestamp and start selected.
 */
sealed class ListItem(val timestamp: Long, val payload: TransferMedia, var selected: Boolean) {
    data class HeaderModelItem(private val media: TransferMedia) : ListItem(media.id, media, true)
    data class ItemModelItem(val media: TransferMedia) : ListItem(media.id, media, true)
}
