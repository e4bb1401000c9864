package app.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMenuBinding
import menu.ContextMenuItem

class MenuViewHolder<K>(
        private val binding: ItemMenuBinding,
        private val callback: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Hands the holder itself to the callback so the adapter can read its current position.
     */
    init {
        itemView.setOnClickListener {
            callback(this)
        }
    }

    fun bind(item: K) {
        // Throws a ClassCastException when the item is not a ContextMenuItem; titleRes must be a string
        // resource.
        item as ContextMenuItem
        binding.menuText.text = binding.root.context.getString(item.titleRes)
        binding.menuIcon.setImageResource(item.iconRes)
    }
}
