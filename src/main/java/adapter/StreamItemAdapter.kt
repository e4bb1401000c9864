package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPlayerStreamBinding
import app.media2.StreamItemModel

/**
 * The stream list of the stream player: one row per URL, the selected row marked by its radio
 * icon. A tap reports the row's item, then moves the selection to it.
 */
class StreamItemAdapter(
    private val callback: (StreamItemModel) -> Unit
) : RecyclerView.Adapter<StreamItemAdapter.StreamItemHolder>() {

    private var items: List<StreamItemModel> = ArrayList()
    /**
     * Row 0 is marked until a tap or setSelectedPosition moves it. The value is never checked
     * against the item count, so a position past the end marks no row.
     */
    private var selectedPosition = 0

    fun updateItems(list: List<StreamItemModel>) {
        // The list is kept as given, not copied. The whole list rebinds because no diff is made.
        items = list
        notifyDataSetChanged()
    }

    /**
     * Does not call notify, so the marked row only changes on the next rebind; -1 marks none.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamItemHolder {
        val binding = ItemPlayerStreamBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StreamItemHolder(binding)
    }

    override fun onBindViewHolder(holder: StreamItemHolder, position: Int) {
        val item = items[position]
        holder.binding.headlineTextView.text = item.name
        holder.binding.subTextView.text = item.url
        // INVISIBLE, not GONE, keeps the icon's space, so the texts do not shift when the mark
        // moves.
        holder.binding.phoneImageView.visibility =
            if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
    }

    private fun onItemClick(holder: StreamItemHolder) {
        val position = holder.adapterPosition
        // -1: the holder has no position, as during a removal
        if (position == RecyclerView.NO_POSITION) return
        // The callback runs before the mark moves. The full rebind then redraws both the old and
        // the new marked row.
        callback(items[position])
        selectedPosition = position
        notifyDataSetChanged()
    }

    inner class StreamItemHolder(val binding: ItemPlayerStreamBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder. The position is read at tap time, because a holder is rebound
            // to other rows.
            itemView.setOnClickListener { onItemClick(this) }
        }
    }
}
