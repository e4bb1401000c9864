/*
 * Binds an Album into a list row: artist and album names, a song count, circle-cropped art, and a
 * badge for recently added albums. The adapter supplies the click callback, which gets the holder
 * itself rather than the item. Art loads through Glide from the album's image path. If that load
 * fails, Glide shows the drawable that FallbackArt builds for the same path.
 */
package app.home.adapter

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AlbumItemBinding
import app.media.Album
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import image.FallbackArt
import java.util.concurrent.TimeUnit
import branoro.de.wearmedia.R

class AlbumViewHolder<K>(private val binding: AlbumItemBinding, private val callback: (viewHolder: RecyclerView.ViewHolder) -> Unit): RecyclerView.ViewHolder(binding.root) {
    init {
        // The listener is set once, when the holder is created, and stays in place across later
        // bind calls.
        itemView.setOnClickListener {
            onItemClicked(this)
        }
    }

    private fun onItemClicked(holder: AlbumViewHolder<K>) {
        callback(holder)
    }

    fun bind(item: K) {
        with(binding) {
            // The type parameter K is not checked, so an item that is not an Album throws
            // ClassCastException here.
            item as Album
            val album = item
            artistName.text = album.artist
            albumName.text = album.album


            // Set amount of songs correctly
            val number = album.songAmount
            // Only exactly 1 takes the singular string; 0 gets the plural, as in "0 " followed by
            // the plural string.
            songAmount.text = if (number == 1) {
                number.toString() + " " + songAmount.context.getString(R.string.song)
            } else {
                number.toString() + " " + songAmount.context.getString(R.string.songs)
            }

            // The image factory's result for the same path is passed to error() as the fallback for the
            // loaded Uri.
            Glide.with(itemView.context)
                .load(Uri.parse(album.imagePath))
                .apply(RequestOptions.circleCropTransform())
                .error(FallbackArt(itemView.context).forImage(album.imagePath))
                .into(albumArt)

            // Show new item view if item was added within 3 days
            val timeDiff = System.currentTimeMillis() - album.dateAdded
            // dateAdded is compared as epoch milliseconds: two days ago gives 172800000, below the
            // 259200000 limit, so the badge shows; exactly three days hides it.
            albumNewImageView.visibility = if (timeDiff >= TimeUnit.DAYS.toMillis(3)) View.GONE else View.VISIBLE
        }
    }
}
