package adapters

import android.text.TextUtils
import android.text.format.Formatter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import app.media.ListItem
import branoro.de.wearmedia.R
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import com.simplemobiletools.commons.models.FileDirItem
import com.simplemobiletools.commons.views.FastScroller
import com.simplemobiletools.commons.views.MyRecyclerView
import extensions.ContextHelpers
import listeners.FileActionsListener
import settings.AppSettings

/**
 * The rows of one folder: name, and below it the number of entries of a folder or the size of a
 * file. A tap hands the item to [itemClick]. In edit mode (started by [startEditMode]) taps
 * select rows instead, and the action bar offers sending the selection to the watch
 * and deleting it, both through [listener].
 */
class FolderAdapter(
    val activity: BaseSimpleActivity,
    var listItems: MutableList<ListItem>,
    val listener: FileActionsListener?,
    val recyclerView: MyRecyclerView,
    val fastScroller: FastScroller?,
    val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {

    /**
     * Selection is kept by path, not by position, so it survives rebinds. The set holds each path
     * once.
     */
    private val selectedPaths = LinkedHashSet<String>()
    private var actMode: ActionMode? = null
    /**
     * Read once here. Later changes arrive only through updateLayoutType.
     */
    private var layoutType = AppSettings.get(activity).layoutType
    private var textColor = ContextHelpers.getTextColor(activity)

    private val actModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.add(Menu.NONE, MENU_TRANSFER, Menu.NONE, R.string.menu_detail_transfer)
                .setIcon(R.drawable.ic_file_copy_white_18dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, "")
                .setIcon(R.drawable.ic_delete_vector)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            return true
        }

        // The menu built in onCreateActionMode never changes, so there is nothing to update.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // With nothing selected a button does nothing, but the tap still counts as handled.
            if (selectedPaths.isEmpty()) {
                return true
            }
            // Copies the selected items in list order before the removal below can drop them.
            val files = ArrayList<FileDirItem>(listItems.filter { selectedPaths.contains(it.path) })
            when (item.itemId) {
                // The listener ends edit mode itself once the files are on their way.
                MENU_TRANSFER -> listener?.transferFiles(files)
                MENU_DELETE -> {
                    listener?.onFilesSelected(files)
                    // Rows leave the list only after the listener has them. finishActMode then
                    // clears the selection and rebinds all rows through onDestroyActionMode.
                    listItems.removeAll { selectedPaths.contains(it.path) }
                    finishActMode()
                }
            }
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Runs however edit mode ends, the back key included, so the selection is cleared in
            // this one place.
            actMode = null
            selectedPaths.clear()
            notifyDataSetChanged()
            listener?.onSelectionChanged()
        }
    }

    /** Starts edit mode, in which taps select rows; does nothing while it is on. */
    fun startEditMode() {
        if (actMode == null) {
            actMode = activity.startSupportActionMode(actModeCallback)
            updateTitle()
        }
    }

    /** Ends edit mode and clears the selection. */
    fun finishActMode() {
        // Clearing is left to onDestroyActionMode. Does nothing while edit mode is off.
        actMode?.finish()
    }

    /** Keeps the list's layout type: 1 (grid) shows the names only, 2 (list) their details too. */
    fun updateLayoutType(layoutType: Int) {
        // Only stored. Rows change on their next bind, such as after refreshLayout.
        this.layoutType = layoutType
    }

    /** Redraws all rows. */
    fun refreshLayout() {
        notifyDataSetChanged()
        // Rows gain or lose their details line, so the scroller measures the list again.
        fastScroller?.measureRecyclerView()
    }

    /** Draws the rows' text in [textColor]. */
    fun updateTheme(textColor: Int) {
        this.textColor = textColor
        notifyDataSetChanged()
    }

    private fun updateTitle() {
        // For example, 3 of 20 rows selected reads "3 / 20".
        actMode?.title = "${selectedPaths.size} / $itemCount"
    }

    private fun toggleSelection(item: ListItem) {
        // remove returns false when the path was not selected, so one call toggles either way.
        if (!selectedPaths.remove(item.path)) {
            selectedPaths.add(item.path)
        }
        notifyItemChanged(listItems.indexOf(item))
        updateTitle()
        listener?.onSelectionChanged()
    }

    override fun getItemCount(): Int = listItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        // 12 dp in pixels, for example 36 px at density 3.0.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // RecyclerView's own LayoutParams. Full width makes the whole row tappable.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val name = TextView(context).apply {
            textSize = 16f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        val details = TextView(context).apply {
            textSize = 12f
            maxLines = 1
        }
        row.addView(name)
        row.addView(details)
        return ViewHolder(row, name, details)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItems[position]
        holder.nameView.text = item.name
        holder.nameView.setTextColor(textColor)
        // Folders show their entry count, files their size as short text such as "1.2 MB".
        holder.detailsView.text = if (item.isDirectory) item.children.toString() else Formatter.formatShortFileSize(activity, item.size)
        holder.detailsView.setTextColor(textColor)
        // GONE, not INVISIBLE, so grid cells lose the details line's height too.
        holder.detailsView.visibility = if (layoutType == 1) View.GONE else View.VISIBLE
        // A selected row is tinted with the accent colour at a quarter of its opacity.
        val selected = selectedPaths.contains(item.path)
        // Keeps the accent's RGB and sets alpha to 0x40 (64 of 255). For example, 0xFF2196F3
        // becomes 0x402196F3. Unselected rows get 0, which is transparent.
        holder.itemView.setBackgroundColor(if (selected) (ContextHelpers.getLinkTextColor(activity) and 0x00FFFFFF) or 0x40000000 else 0)
        holder.itemView.setOnClickListener {
            // actMode is read at tap time, so one listener serves both modes.
            if (actMode != null) toggleSelection(item) else itemClick(item)
        }
    }

    class ViewHolder(view: View, val nameView: TextView, val detailsView: TextView) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Ids only need to differ within this action menu.
         */
        private const val MENU_TRANSFER = 1
        private const val MENU_DELETE = 2
    }
}
