package app.home.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same row when they carry the same media id; their content is the same when the
 * rows are equal, payload included.
 */
class TransferDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    /**
     * The media id is the row identity, so a changed title or progress counts as a content change,
     * not a new row.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.mediaId == newItem.mediaId

    /**
     * Content equality is only as fine as ListItem's equals; with identity equality, every new
     * instance counts as changed.
     */
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
