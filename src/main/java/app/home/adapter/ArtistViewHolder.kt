/*
 * Binds an Artist into a list row with the same layout as the album row, minus an album title. It
 * shows the name, a song count, and circle-cropped art with a FallbackArt drawable on error. It
 * also shows a badge for artists added less than three days ago. Clicks pass this holder to the
 * adapter's callback.
 */
package app.home.adapter

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArtistItemBinding
import app.media.Artist
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import image.FallbackArt
import java.util.concurrent.TimeUnit
import branoro.de.wearmedia.R

class ArtistViewHolder<K>(private val binding: ArtistItemBinding, private val callback: (viewHolder: RecyclerView.ViewHolder) -> Unit): RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            onItemClicked(this)
        }
    }

    private fun onItemClicked(holder: ArtistViewHolder<K>) {
        callback(holder)
    }

    fun bind(item: K) {
        with(binding) {
            // Any item other than an Artist throws ClassCastException here.
            item as Artist
            val artist = item
            artistName.text = artist.artist

            // Set amount of songs correctly
            val number = artist.songAmount
            // 1 gives the singular label; every other count, 0 included, gives the plural.
            songAmount.text = if (number == 1) {
                number.toString() + " " + songAmount.context.getString(R.string.song)
            } else {
                number.toString() + " " + songAmount.context.getString(R.string.songs)
            }

            Glide.with(itemView.context)
                .load(Uri.parse(artist.imagePath))
                .apply(RequestOptions.circleCropTransform())
                .error(FallbackArt(itemView.context).forImage(artist.imagePath))
                .into(artistArt)

            // Show new item view if item was added within 3 days
            val timeDiff = System.currentTimeMillis() - artist.dateAdded
            // A dateAdded in the future makes timeDiff negative, so the badge stays visible.
            artistNewImageView.visibility = if (timeDiff >= TimeUnit.DAYS.toMillis(3)) View.GONE else View.VISIBLE
        }
    }
}
