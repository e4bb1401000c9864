package app.home.adapter

import app.media2.TransferMedia

/**
 * Both variants are keyed by the media id and start selected.
 */
sealed class ListItem(val mediaId: Long, val payload: TransferMedia, var selected: Boolean) {
    data class HeaderModelItem(private val media: TransferMedia) : ListItem(media.id, media, true)
    data class ItemModelItem(val media: TransferMedia) : ListItem(media.id, media, true)
}
