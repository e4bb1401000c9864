/*
 * Shows a Playlist's title in a row and passes the tapped holder to the callback.
 */
package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddToPlaylistBinding
import app.media2.Playlist

class PlaylistViewHolder<K>(
        private val binding: AddToPlaylistBinding,
        private val callback: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            callback(this)
        }
    }

    fun bind(item: K) {
        // A non-Playlist item throws ClassCastException.
        item as Playlist
        binding.addToPlaylistTextView.text = item.title
    }
}
