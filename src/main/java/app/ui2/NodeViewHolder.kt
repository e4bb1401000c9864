/*
 * Shows a wearable Node's display name in a row and passes the tapped holder to the callback.
 */
package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WatchSelectionBinding
import com.google.android.gms.wearable.Node

class NodeViewHolder<K>(
        private val binding: WatchSelectionBinding,
        private val callback: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {

    init {
        itemView.setOnClickListener {
            callback(this)
        }
    }

    fun bind(item: K) {
        // Throws ClassCastException for any item that is not a Node.
        item as Node
        binding.watchTextView.text = item.displayName
    }
}
