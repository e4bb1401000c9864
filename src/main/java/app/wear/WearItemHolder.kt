package app.wear

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.CardDetailBinding

/**
 * Row of the watch player list. The play icon shows only on the selected row.
 */
class WearItemHolder(
    private val binding: CardDetailBinding,
    onClick: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onClick(this) }
    }

    fun bind(item: PlayerItemModel, position: Int, selectedPosition: Int) {
        binding.titleText.text = item.title
        binding.subtitleText.text = item.sub
        // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not the
        // row is selected.
        binding.icon.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
    }
}
