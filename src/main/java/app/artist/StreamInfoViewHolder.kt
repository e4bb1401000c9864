/*
 * Shows one stream row with its name and URL count, and forwards taps on the whole row to callback
 * with this holder as argument.
 */
package app.artist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemStreamPhoneBinding
import app.media2.StreamInfo

class StreamInfoViewHolder<K>(
    private val binding: ItemStreamPhoneBinding,
    private val callback: (RecyclerView.ViewHolder) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener { onItemClick(view = it) }
    }

    /**
     * model must be a StreamInfo, since the cast throws otherwise.
     */
    fun bind(model: K, position: Int, selectedPosition: Int) {
        val item = model as StreamInfo
        binding.headlineTextView.text = item.name
        binding.subTextView.text = "${item.urlCount} Urls"
    }

    private fun onItemClick(view: View) {
        callback(this@StreamInfoViewHolder)
    }
}
