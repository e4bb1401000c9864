/*
 * Shows a transfer list in a RecyclerView as header rows, each followed by its child rows.
 * addHeaderAndSubmitList maps TransferMedia entries to header or child items off the main thread,
 * then submits them on the main thread. Tapping a header calls toggleItem, which flips the
 * selected flag on the child rows that follow it and notifies that range. The rebind lets each
 * TransferViewHolder show or collapse its row. Child rows also get a copy-status icon, and
 * in-progress rows animate their progress view from values stored in Prefs.
 */
package app.home.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTransferBinding
import app.databinding.TransferHeaderBinding
import app.media2.MediaItemType
import app.media2.TransferMedia
import app.permission.DensityUtils
import app.view.ExpandableHeaderViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import branoro.de.wearmedia.R
import logging.Logger
import prefs.Prefs

class TransferAdapter(private val progressListener: ProgressListener) : ListAdapter<ListItem, RecyclerView.ViewHolder>(
    TransferDiffCallback()
) {

    /**
     * Walks forward while rows are playlist, file or stream children, and stops at the end of the
     * list or the first other type, such as the next header. It marks each child selected and
     * rebinds the range. With a header at 3, children at 4 to 6 and a header at 7, it calls
     * notifyItemRangeChanged(4, 3). If no child follows, the count is 0.
     */
    private fun expandItems(startPosition: Int) {
        var position = startPosition
        while (itemCount > position && currentList[position].payload.type == MediaItemType.ITEM_PLAYLIST.name
            || itemCount > position && currentList[position].payload.type == MediaItemType.ITEM_FILE.name
            || itemCount > position && currentList[position].payload.type == MediaItemType.ITEM_STREAM.name
        ) {
            // Mutates the item already held in currentList rather than submitting a new list, so
            // only the range notification makes the rows redraw.
            currentList[position].selected = true
            position++
        }
        notifyItemRangeChanged(startPosition, position - startPosition)
    }

    /**
     * The direction comes from header.selected as handed in by the header holder's callback; this
     * method does not change the header's own flag.
     */
    private fun toggleItem(position: Int, header: ListItem.HeaderModelItem) {
        when {
            header.selected -> collapseItems(position + 1)
            else -> expandItems(position + 1)
        }
    }

    /**
     * Maps the copyStatus string to an icon and progress state. A status not listed leaves the
     * holder unchanged, and the error statuses set only the icon.
     */
    private fun setStatus(holder: TransferViewHolder, position: Int, item: ListItem.ItemModelItem) {
        val copyStatus = item.payload.copyStatus
        Logger.debug("### setStatus: copyStatus: $copyStatus")
        holder.apply {
            when (copyStatus) {
                "PENDING" -> {
                    binding.imageView.setImageResource(R.drawable.ic_content_copy_white_18dp)
                    binding.progressView.progress = 0f
                    binding.progressView.visibility = View.VISIBLE
                }
                "IN_PROGRESS" -> {
                    binding.imageView.setImageResource(R.drawable.ic_update_white_18dp)
                    binding.progressView.visibility = View.VISIBLE
                    // Also replaces the title text with the progress string from Prefs.
                    updateAnimationView(binding, item.payload)
                }
                "DONE" -> {
                    binding.imageView.setImageResource(R.drawable.ic_check_circle_outline_white_18dp)
                    binding.progressView.visibility = View.GONE
                }

                "ERROR",
                "INTERRUPTED",
                "FILE_SIZE_NULL_ERROR" -> {
                    binding.imageView.setImageResource(R.drawable.ic_error_outline_white_18dp)
                }
            }
        }
    }

    /**
     * Mirror of expandItems: the same child-type walk, but it clears selected so the rows collapse
     * on rebind.
     */
    private fun collapseItems(startPosition: Int) {
        var position = startPosition
        while (itemCount > position && currentList[position].payload.type == MediaItemType.ITEM_PLAYLIST.name
            || itemCount > position && currentList[position].payload.type == MediaItemType.ITEM_FILE.name
            || itemCount > position && currentList[position].payload.type == MediaItemType.ITEM_STREAM.name
        ) {
            currentList[position].selected = false
            position++
        }
        notifyItemRangeChanged(startPosition, position - startPosition)
    }

    fun addHeaderAndSubmitList(list: List<TransferMedia>) {
        Logger.debug("### addHeaderAndSubmitList: ")
        // The mapping runs on Dispatchers.Default; submitList is then called on the main thread.
        CoroutineScope(Dispatchers.Default).launch {

            val mutableListFilled = list.map { transferMedia ->
                when {
                    // Only isGroupItem == 1 makes a header; any other value makes a child row.
                    transferMedia.isGroupItem == 1 -> ListItem.HeaderModelItem(transferMedia)
                    else -> ListItem.ItemModelItem(transferMedia)
                }

            }

            // a list with a single entry is submitted as empty
            val resultList = when (list.size) {
                1 -> listOf()
                else -> mutableListFilled
            }

            withContext(Dispatchers.Main) { submitList(resultList) }
        }
    }

    @SuppressLint("BinaryOperationInTimber", "AnimatorKeep")
    fun updateAnimationView(binding: ItemTransferBinding, item: TransferMedia) {
        // The progress values are read from shared Prefs entries, not from the item, so every
        // in-progress row animates between the same two values.
        val lastProgress = Prefs.getFloat("prefs_copy_list_last_progress")
        val newProgress = Prefs.getFloat("prefs_copy_list_new_progress")
        val newDuration = Prefs.getFloat("prefs_copylist_runningtime")
        val interruptionProgress = Prefs.getFloatOrDefault("prefs_copy_list_interruption_progress", 0F)
        val progressString = Prefs.getString("prefs_copylist_item_progress")
        Logger.debug("### updateAnimationView: lastProgress: $lastProgress | newProgress: $newProgress | newDuration: $newDuration | interruptionProgress: $interruptionProgress | progressString: $progressString")
        binding.titleTextView.text = progressString

        // The animator sets the "progress" property by name, so progressView needs a float
        // progress setter. Each bind of an in-progress row starts a new 200 ms animation from
        // lastProgress to newProgress.
        val progressAnimator = ObjectAnimator.ofFloat(binding.progressView, "progress", lastProgress, newProgress).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200L
        }

        progressAnimator.start()

    }


    /**
     * These codes must match the branches in onCreateViewHolder: 0 for a header, 1 for a child.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.HeaderModelItem -> 0
            is ListItem.ItemModelItem -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType picked the holder type from the same item class.
        when (holder) {
            is ExpandableHeaderViewHolder -> holder.bind(getItem(position) as ListItem.HeaderModelItem)
            is TransferViewHolder -> {
                val item = getItem(position) as ListItem.ItemModelItem
                holder.bind(item)
                // Runs after bind, so the status icon and progress settings are applied on top of
                // the data-bound values.
                setStatus(holder, position, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The header holder gets a callback that routes header taps to toggleItem with the
        // header's position and item.
        0 -> ExpandableHeaderViewHolder(TransferHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        { position, item: ListItem.HeaderModelItem ->
            toggleItem(position, item)
        }
        1 -> TransferViewHolder(ItemTransferBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    /**
     * Returns the payload for either row kind.
     */
    fun getTransferItem(position: Int) : TransferMedia = getItem(position).payload

    class TransferViewHolder(val binding: ItemTransferBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A collapsed child is hidden and shrunk to 0x0 so it takes no space in the list. An
         * expanded child fills the width, inset at the start by dpToPx(10).
         */
        private fun resizeContent(itemSelected: Boolean) {
            Logger.debug("resizeContent: $itemSelected")
            // The row's content is looked up by id on each resize, not cached.
            val constraintLayout = itemView.findViewById<ConstraintLayout>(R.id.transferItemConstraintLayout)
            when {
                itemSelected -> {
                    // An expanded row fills the width, with a start margin of dpToPx(10).
                    val marginStartPx = DensityUtils.instance.dpToPx(10)
                    val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply {
                            setMargins(marginStartPx, 0, 0, 0)
                        }
                    constraintLayout.visibility = View.VISIBLE
                    constraintLayout.layoutParams = layoutParams
                }
                else -> {
                    constraintLayout.visibility = View.GONE
                    // Zero-size params together with GONE make a collapsed row take no height in
                    // the list.
                    constraintLayout.layoutParams = FrameLayout.LayoutParams(0, 0)
                }
            }
        }

        fun bind(modelItem: ListItem.ItemModelItem) {
            Logger.debug("bind:")
            binding.setViewModel(modelItem.payload)
            // Applies the binding at once, so resizeContent and the later setStatus work on views
            // that already show this item.
            binding.executePendingBindings()

            resizeContent(modelItem.selected)
        }
    }
}
