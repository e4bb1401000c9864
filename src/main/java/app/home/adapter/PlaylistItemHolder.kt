package app.home.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import branoro.de.wearmedia.R

/**
 * Row of item_home_playlist_type_item: a click on the row and a click on its menu icon each hand
 * the holder itself to their callback, so the adapter reads the current position.
 */
class PlaylistItemHolder(
    itemView: View,
    private val callback: (RecyclerView.ViewHolder) -> Unit,
    private val callbackMenu: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The listeners are set once per holder and kept when the holder is reused, so they must not
     * capture bound data.
     */
    init {
        itemView.setOnClickListener {
            callback(this)
        }
        // The layout must contain playListMenuImageView; otherwise the lookup yields null and
        // construction throws.
        itemView.findViewById<ImageView>(R.id.playListMenuImageView).setOnClickListener {
            callbackMenu(this)
        }
    }
}
