package app.wear

import androidx.recyclerview.widget.RecyclerView
import app.ui.CardTextBinding

/**
 * Row of the watch player menu. Rows 1 to 3 (favorite, repeat, shuffle) draw their icon dimmed
 * while their flag in MenuValues is off.
 */
class MenuItemHolder(
    private val binding: CardTextBinding,
    onClick: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The holder itself is passed, so the receiver reads its current position at click time.
        binding.root.setOnClickListener { onClick(this) }
    }

    fun bind(item: WearMenuItemModel, settings: MenuValues, position: Int) {
        binding.titleText.text = item.itemName
        binding.icon.setImageResource(item.imageId)
        // Position 0 and anything above 3 always count as on.
        val enabled = when (position) {
            1 -> settings.isFavorite
            2 -> settings.repeatSong
            3 -> settings.isShuffleEnabled
            else -> true
        }
        // Off rows get 0.4 alpha, and on rows get full opacity.
        binding.icon.alpha = if (enabled) 1f else 0.4f
    }
}
