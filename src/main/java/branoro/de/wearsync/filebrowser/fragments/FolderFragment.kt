/*
 * Shows a folder listing with breadcrumbs, filled from local storage on a phone or from item
 * groups that arrive over EventBus in watch mode. On a phone, openPath normalizes the path and
 * saves the old folder's scroll position. It then lists the new folder on BackgroundExecutor
 * through loadFolder, sorts the result and hands it to showItems on the UI thread, which rebuilds
 * the FolderAdapter and restores that folder's scroll state. In watch mode, navigation, folder
 * creation and file selection go out as requests through Database.sendItem or
 * IncomingPhoneService, and the list only changes when an ItemGroup event arrives. mCurrentPath is
 * the state all of these read and write, and the EventBus handlers are registered only between
 * onResume and onPause.
 */
package branoro.de.wearsync.filebrowser.fragments

import adapters.FolderAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.fragment.BaseAdFragment
import app.billing.BillingViewModel
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import com.simplemobiletools.commons.models.FileDirItem
import com.simplemobiletools.commons.views.Breadcrumbs
import com.simplemobiletools.commons.views.MyLinearLayoutManager
import config.RootFileHelper
import viewmodel.ContextMenuViewModel
import app.databinding.FolderFragmentBinding
import app.ui2.ButtonDialogFragment
import app.ui2.ContextMenuFragment
import app.media2.ItemGroup
import app.media2.MediaDefaults
import app.media2.PermissionsGrantedEvent
import events.MediaRefreshEvent
import com.simplemobiletools.commons.extensions.deleteFiles
import com.simplemobiletools.commons.extensions.toast
import database.Database
import extensions.FileOperations
import extensions.ContextHelpers
import util.PathFilter
import extensions.ViewLayoutHelper
import filebrowser.FileLister
import java.io.File
import listeners.FileActionsListener
import logging.Logger
import menu.ContextMenuItem
import app.media.ListItem
import app.media.FileItemJsonKt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pickers.PathPickerDialog
import playback.addMediaItem
import app.dialog.FolderDialog
import branoro.de.corelibrary.home.service.IncomingPhoneService
import branoro.de.corelibrary.musicplayer.activities.PlayerPhoneActivity
import branoro.de.wearmedia.R
import branoro.de.wearsync.filebrowser.activities.MainSimpleActivity
import branoro.de.wearsync.home.activity.MainMobileActivity
import branoro.de.wearsync.home.activity.PlayerStreamActivity
import branoro.de.wearsync.home.fragment.LibraryFragment
import settings.AppSettings
import app.view.showSnackbar
import background.BackgroundExecutor

/**
 * Serves as both the adapter's FileActionsListener and the breadcrumb listener, so selection
 * changes, deletion, transfers and crumb taps all come back into this class.
 */
class FolderFragment : BaseAdFragment(R.layout.fragment_folder), FileActionsListener, Breadcrumbs.BreadcrumbsListener {
    private val billingViewModel: BillingViewModel by viewModel()

    private val contextMenuViewModel: ContextMenuViewModel by inject()
    /**
     * Holds the single screen built in onCreate; showContextMenu reads index 0, so the menu can
     * only be shown after onCreate has run.
     */
    private val tabs: ArrayList<LibraryFragment.ViewPagerScreen> = ArrayList()

    /**
     * Stays empty until the first openPath or restore; every listing result is compared against it
     * to decide whether it is still current.
     */
    var mCurrentPath: String = ""
        private set

    private lateinit var binding: FolderFragmentBinding

    private var pendingItem: ListItem? = null
    private var mPickMode = false
    private var mShareMode = false
    private var mFirstLoad = true
    private var mShowHidden = false
    private var isLoading = false
    private var wasLoading = false
    private var mLayoutType = 0

    /**
     * Keyed by folder path, so returning to a folder restores where the list was scrolled in it.
     */
    private var scrollStates = HashMap<String, Parcelable>()
    /**
     * Backs the current adapter and the fast-scroller bubble text; showItems compares new results
     * against it to skip needless rebuilds.
     */
    private var mItemsCollector = ArrayList<ListItem>()

    /**
     * Copies path, name, directory flag, child count, size and modified time into a ListItem with
     * its last flag set to false, keeping input order; an empty input gives an empty list.
     */
    private fun toListItems(fileDirItems: ArrayList<FileDirItem>): ArrayList<ListItem> {
        val listItems = ArrayList<ListItem>()
        for (fileDirItem in fileDirItems) {
            listItems.add(
                ListItem(
                    fileDirItem.path, fileDirItem.name, fileDirItem.isDirectory, fileDirItem.children,
                    fileDirItem.size, fileDirItem.modified, false
                )
            )
        }
        return listItems
    }

    /**
     * In watch mode a click is only forwarded as a request. On a phone a directory is opened
     * locally, and a file is returned, shared or played depending on the current mode.
     */
    private fun onItemClicked(item: ListItem) {
        if (MainMobileActivity.isWatchMode()) {
            pendingItem = item
            Database.sendItem(currentActivity, item)
        } else {
            if (item.isDirectory) {
                val simpleActivity = activity as? MainSimpleActivity
                if (simpleActivity != null) {
                    isLoading = wasLoading
                    // For directories the host browser is told first, then openPath still runs, so
                    // the folder opens in this fragment either way.
                    simpleActivity.openPathInBrowser()
                }
                openPath(item.path)
            } else {
                val path = item.path
                // Pick mode is checked before share mode, so if both flags are set the path is
                // returned as a pick result and not shared.
                if (mPickMode) {
                    (activity as MainSimpleActivity).addPickResultToIntent(path)
                } else if (mShareMode) {
                    if (PathFilter.isFile(path)) {
                        (activity as MainSimpleActivity).shareFile(path)
                    }
                } else {
                    if (PathFilter.isFile(path)) {
                        // Stream paths go to the stream player; any other file is queued with
                        // addMediaItem before the phone player starts, so the queue already holds
                        // it when the player opens.
                        if (PathFilter.isStreamFile(path)) {
                            Logger.d("### itemClicked: stream")
                            PlayerStreamActivity.start(currentActivity, contextMenuViewModel.isAdFree(), 0, path)
                        } else {
                            currentActivity.addMediaItem(path)
                            PlayerPhoneActivity.start(currentActivity, contextMenuViewModel.isAdFree())
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefers the Music folder under internal storage; for example, if internal storage is
     * /storage/emulated/0 and /storage/emulated/0/Music exists, that folder opens, otherwise the
     * storage root does.
     */
    private fun openInitialPath() {
        val initialPath = ContextHelpers.getInternalStoragePath(currentActivity)
        val musicPath = initialPath + File.separator + "Music"
        val musicPathFile = File(musicPath)
        Logger.d("openViewCreatedPath: $initialPath")
        if (musicPathFile.exists()) {
            openPath(musicPath)
        } else {
            openPath(initialPath)
        }
    }

    private fun refreshActionBar() {
        // The widget action bar and its menu button exist only in watch mode; on a phone the bar
        // is hidden and no click listener is set.
        binding.folderWidgetActionbar.visibility = if (MainMobileActivity.isWatchMode()) View.VISIBLE else View.GONE
        if (MainMobileActivity.isWatchMode()) {
            binding.folderWidgetActionbar.findViewById<CollapsingToolbarLayout>(R.id.widgetCollapsingToolbar).title =
                getString(R.string.library_browser_watch_title)
            binding.folderWidgetActionbar.findViewById<ImageView>(R.id.widgetMenuImageView).setOnClickListener {
                showContextMenu()
            }
        }
    }

    private fun showContextMenu() {
        Logger.d("refreshActionBar: ")
        val screen = tabs[0]
        ContextMenuFragment(screen.title, screen.menu) { menu ->
            onMenuItemSelected(menu)
        }.showInActivity(currentActivity)
    }

    /**
     * In watch mode the service is asked to go up a level and the listing arrives later as an
     * ItemGroup event.
     */
    private fun onNavigateUpClick() {
        if (MainMobileActivity.isWatchMode()) {
            val startServiceIntent: Intent = Intent(currentActivity, IncomingPhoneService::class.java).apply {
                action = "branoro.de.wearmedia.action.ACTION_UP_DIRECTORY"
            }
            currentActivity.startService(startServiceIntent)
        } else {
            // Drops the last path segment, so /storage/emulated/0/Music becomes
            // /storage/emulated/0, and /Music becomes an empty string, which openPath turns into
            // /.
            val newPath = mCurrentPath.substring(0, mCurrentPath.lastIndexOf("/"))
            Logger.d("### onViewCreated: $mCurrentPath | newPath: $newPath")
            openPath(newPath)
        }
    }

    /**
     * Clears isLoading at once but does all view work on the UI thread, because callers may run on
     * a background thread.
     */
    private fun showItems(items: ArrayList<ListItem>, forceRefresh: Boolean) {
        isLoading = false
        activity?.runOnUiThread {
            binding.breadcrumbs.setBreadcrumb(mCurrentPath)
            // Without forceRefresh, a result whose list hash equals the shown list's hash leaves
            // the adapter untouched, apart from the breadcrumb update above.
            if (!forceRefresh && items.hashCode() == mItemsCollector.hashCode()) {
                return@runOnUiThread
            }

            mItemsCollector = items
            val adapter = FolderAdapter(
                activity as BaseSimpleActivity, mItemsCollector, this,
                binding.folderRecyclerView, binding.itemsFastscroller
            ) {
                onItemClicked(it as ListItem)
            }
            binding.folderRecyclerView.adapter = adapter
            binding.itemsFastscroller.setAllowBubbleDisplay(AppSettings.get(requireContext()).showInfoBubble)
            // Bubble text comes from the item at the dragged position, and an empty string is used
            // when the position is outside the list.
            binding.itemsFastscroller.setViews(binding.folderRecyclerView) { position ->
                val listItem = mItemsCollector.getOrNull(position)
                binding.itemsFastscroller.updateBubbleText(listItem?.getBubbleText(requireContext()) ?: "")
            }
            // Restores the state saved by openPath under this path; a folder never visited before
            // has no entry, so null is passed.
            getLayoutManager().onRestoreInstanceState(scrollStates[mCurrentPath])
            // Waits for layout so the scroll offset is known before the fast scroller's thumb is
            // positioned.
            ViewLayoutHelper.onGlobalLayout(binding.folderRecyclerView) {
                binding.itemsFastscroller.setScrollToY(binding.folderRecyclerView.computeVerticalScrollOffset())
            }
        }
    }

    /**
     * Picks a lister based on where the path lives and hands the result to callback, which may
     * therefore run off the main thread.
     */
    private fun loadFolder(path: String, callback: (originalPath: String?, items: ArrayList<ListItem>) -> Unit) {
        isLoading = false
        BackgroundExecutor.execute {
            // The activity is read on the background thread; a null, destroyed or finishing host
            // makes both checks fail, so nothing is listed and callback is never called.
            if (activity?.isDestroyed == false && activity?.isFinishing == false) {
                val config = AppSettings.get(currentActivity)
                // External storage with a granted tree URI is listed through FileOperations. Root
                // paths go through RootFileHelper only when root access is enabled. Everything
                // else uses FileLister.
                if (FileOperations.isExternalPath(currentActivity, path) && config.externalTreeUri.isNotEmpty()) {
                    // sorting flag 4 asks for the real size of each entry
                    val getProperFileSize = (AppSettings.get(currentActivity).getFolderSorting(mCurrentPath) and 4) != 0
                    FileOperations.getExternalItems(currentActivity, path, config.showHidden, getProperFileSize) {
                        callback(path, toListItems(it))
                    }
                } else if (config.enableRootAccess && AppSettings.isRootPath(currentActivity, path)) {
                    RootFileHelper(currentActivity).getFiles(path, callback)
                } else {
                    FileLister(currentActivity).listDirectory(path, callback)
                }
            }
        }
    }

    /**
     * Builds the context-menu screen with a single entry, id 40, which onMenuItemSelected maps to
     * the adapter's edit mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabs.add(
            LibraryFragment.ViewPagerScreen(
                R.string.library_tab_file_browser, FolderFragment(), arrayListOf(
                    ContextMenuItem(
                        40,
                        R.string.library_folder_menu_edit_mode,
                        R.drawable.ic_edit_vector
                    )
                )
            )
        )
    }

    /**
     * Menu ids are matched to actions here; any id other than 40 or 41 does nothing.
     */
    fun onMenuItemSelected(menu: ContextMenuItem) {
        when (menu.id) {
            40 -> getAdapter()?.startEditMode()
            // Id 41 shows an ad and then sends the current folder to the watch as a single
            // FileDirItem built from mCurrentPath.
            41 -> contextMenuViewModel.showAd(currentActivity, {
                val file = File(mCurrentPath)
                val fileDirItem = FileLister(currentActivity).toFileInfo(file, false)
                val files = ArrayList<FileDirItem>()
                files.add(fileDirItem)
                (currentActivity as MainMobileActivity).sendFilesToWatch(files)
            }, {
                // If the ad fails, a dialog offers the same send behind its button, so the
                // transfer still happens after the user confirms.
                ButtonDialogFragment(R.string.main_info_button, R.string.main_ad_load_failed) {
                    val file = File(mCurrentPath)
                    val fileDirItem = FileLister(currentActivity).toFileInfo(file, false)
                    val files = ArrayList<FileDirItem>()
                    files.add(fileDirItem)
                    (currentActivity as MainMobileActivity).sendFilesToWatch(files)
                }.show(activity)
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so any method that reaches it before this point throws.
        binding = FolderFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyAdBanner(binding.coordinator)
    }

    fun openPath(path: String, forceRefresh: Boolean = false) {
        if (!isAdded) return

        // Does nothing while the hosting activity is asking for permissions.
        if ((activity as? BaseSimpleActivity)?.isAskingPermissions == true) {
            return
        }

        Logger.d("openPath: $path")

        // On a watch no local listing is done. An empty ListItem goes to sendItem, and the
        // list is filled later by ItemGroup events.
        if (MainMobileActivity.isWatchMode()) {
            Database.sendItem(currentActivity, ListItem())
            return
        }

        // Trailing slashes are removed before comparison and storage, so /storage/emulated/0/ and
        // /storage/emulated/0 share one scroll state; / alone trims to empty and is put back as /.
        var currentPath = path.trimEnd('/')
        if (currentPath.isEmpty()) currentPath = "/"

        // The outgoing folder's scroll position is saved under the old path before mCurrentPath
        // changes.
        scrollStates[mCurrentPath] = saveScrollState()!!
        mCurrentPath = currentPath
        mShowHidden = AppSettings.get(currentActivity).showHidden
        loadFolder(path = mCurrentPath) { refreshPath, items ->
            if (mCurrentPath == refreshPath && isAdded) {
                // The shared FileDirItem.sorting is set to this folder's sort setting right before
                // items.sort(), so this assignment must stay ahead of the sort.
                FileDirItem.sorting = AppSettings.get(currentActivity).getFolderSorting(mCurrentPath)
                items.sort()

                activity?.runOnUiThread {
                    showItems(items, forceRefresh)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        pauseAdBanner(binding.coordinator)

        // Unregistering while paused means none of the @Subscribe handlers below run until
        // onResume registers again; the isRegistered checks avoid registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume can run before currentActivity is assigned. Reading the property then would
        // throw.
        if (this.currentActivity == null) {
            return
        }

        resumeAdBanner(binding.coordinator)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.itemsFastscroller.resetScrollPositions()
        val layoutType = AppSettings.get(currentActivity).layoutType
        if (mLayoutType != layoutType) {
            // Clearing the collected list makes the next showItems hash differ from the new items
            // unless the new list is empty, so the adapter is rebuilt for the new layout type.
            mItemsCollector = ArrayList()
            getAdapter()?.let {
                it.updateLayoutType(layoutType)
                it.refreshLayout()
            }
            binding.breadcrumbs.updateLayoutType(layoutType)
            mLayoutType = layoutType
        }

        binding.itemsFastscroller.measureRecyclerView()
        binding.itemsFastscroller.setAllowBubbleDisplay(AppSettings.get(currentActivity).showInfoBubble)
        // Reloads the current folder on every resume so changes made elsewhere appear.
        refresh()
        getAdapter()?.updateTheme(ContextHelpers.getTextColor(currentActivity))
        mFirstLoad = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under "path" and read back in onViewStateRestored.
        outState.putString("path", mCurrentPath)
        super.onSaveInstanceState(outState)
    }

    override fun refresh() {
        refreshActionBar()
        openPath(mCurrentPath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshSettings.firebaseAnalytics.setCurrentScreen(currentActivity, FolderFragment::class.java.simpleName, null)
        binding.breadcrumbs.setListener(this)
        // This initial open may be overridden: onViewStateRestored runs after this and replaces
        // mCurrentPath, which makes the initial listing stale so it is dropped, and onResume then
        // opens the restored path.
        openInitialPath()
        binding.run {
            billingViewModel.premiumState.observe(viewLifecycleOwner) { isPremium ->
                handleAdBanner(isPremium, coordinator, itemsWrapper, "ca-app-pub-0000000000000000/0000000000", Gravity.TOP)
            }
            folderUpButton.setOnClickListener { onNavigateUpClick() }
            folderCreateButton.setOnClickListener { onCreateFolderClick() }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Clearing the collected list forces the restored folder's adapter to be rebuilt
            // instead of being skipped by the hash check.
            mCurrentPath = savedInstanceState.getString("path")!!
            mItemsCollector.clear()
        }
    }

    /**
     * In watch mode the selected paths go to IncomingPhoneService. On a phone the selection is
     * deleted, and an empty selection does nothing because sourcePath is null.
     */
    override fun onFilesSelected(files: ArrayList<FileDirItem>) {
        if (MainMobileActivity.isWatchMode()) {
            val incomingPaths = ArrayList<String>()
            files.forEach {
                incomingPaths.add(it.path)
            }

            IncomingPhoneService.start(currentActivity, incomingPaths)
        } else {
            val hasFolder = files.any { it.isDirectory }
            val sourcePath = files.firstOrNull()?.path
            if (sourcePath?.isNotEmpty() == true && context != null) {
                // Only the first file's path decides between root and normal deletion, so the
                // whole selection follows one route.
                if (AppSettings.isRootPath(requireContext(), sourcePath)) {
                    RootFileHelper(requireActivity()).deleteFiles(files)
                } else {
                    (activity as BaseSimpleActivity).deleteFiles(files, hasFolder) { success ->
                        if (!success) {
                            currentActivity.runOnUiThread {
                                currentActivity.toast(R.string.unknown_error_occurred)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun breadcrumbClicked(id: Int) {
        // On a phone the first crumb opens a path picker. Any other crumb, or any crumb in watch
        // mode, opens the FileDirItem stored in that crumb view's tag.
        if (id == 0 && !MainMobileActivity.isWatchMode()) {
            PathPickerDialog(activity as BaseSimpleActivity, mCurrentPath, true) {
                getAdapter()?.finishActMode()
                openPath(it)
            }
        } else {
            val crumbItem = binding.breadcrumbs.getChildAt(id).tag as FileDirItem
            openPath(crumbItem.path)
        }
    }

    override fun transferFiles(files: ArrayList<FileDirItem>) {
        Logger.d("transferFiles: count: ${files.size}")

        // Files go to the watch only while the service reports a connection; otherwise a snackbar
        // is shown on the host's main coordinator layout.
        if (IncomingPhoneService.isConnected()) {
            getAdapter()?.finishActMode()
            (currentActivity as MainMobileActivity).sendFilesToWatch(files)
        } else {
            val msg = getString(R.string.library_folder_no_watch)
            val view = currentActivity.findViewById<View>(R.id.mainCoordinatorLayout)
            view.showSnackbar(msg)
        }
    }

    @Subscribe
    fun onEventMainThread(event: PermissionsGrantedEvent) {
        // After permissions are granted the listing restarts at the internal storage root.
        openPath(ContextHelpers.getInternalStoragePath(currentActivity))
    }

    @Subscribe
    fun onEventMainThread(event: MediaDefaults) {
        openPath(mCurrentPath)
    }

    @Subscribe
    fun onEventMainThread(event: MediaRefreshEvent) {
        refreshActionBar()
        openPath(ContextHelpers.getInternalStoragePath(currentActivity))
    }

    @Subscribe
    fun onEventMainThread(itemGroup: ItemGroup) {
        val items = ArrayList<ListItem>()
        for (jsonItem in itemGroup.items) {
            items.add(FileItemJsonKt.toFileItem(jsonItem))
        }

        mCurrentPath = itemGroup.name ?: ""
        showItems(items, forceRefresh = true)
    }

    private fun getAdapter(): FolderAdapter? = binding.folderRecyclerView.adapter as? FolderAdapter

    /**
     * The cast fails if the RecyclerView uses a different layout manager.
     */
    private fun getLayoutManager() = binding.folderRecyclerView.layoutManager as MyLinearLayoutManager

    private fun onCreateFolderClick() {
        FolderDialog(currentActivity) { newFolder ->
            val newPath = "${mCurrentPath}/${newFolder}"
            Logger.d("### createFolder: currentPath: $mCurrentPath | newFolder: $newFolder | newPath: $newPath")

            if (MainMobileActivity.isWatchMode()) {
                val startServiceIntent: Intent = Intent(currentActivity, IncomingPhoneService::class.java).apply {
                    action = "branoro.de.wearmedia.action.ACTION_CREATE_DIRECTORY"
                    putExtra("/KEY_MESSAGE_CURRENT_PATH", mCurrentPath)
                    putExtra("/KEY_MESSAGE_CREATE_DIRECTORY", newPath)
                }
                currentActivity.startService(startServiceIntent)
            } else {
                val dir = File(newPath)
                // mkdir creates one level only, so the parent must exist; a toast appears only
                // when the folder did not exist and could not be created, and the folder is
                // reopened either way.
                if (!dir.exists() && !dir.mkdir()) currentActivity.toast(R.string.unknown_error_occurred)
                openPath(mCurrentPath)
            }
        }
    }

    fun saveScrollState(): Parcelable? {
        return getLayoutManager().onSaveInstanceState()
    }

    /**
     * These flags are set by the host and read only in onItemClicked.
     */
    fun setPickMode(pickMode: Boolean) {
        mPickMode = pickMode
    }

    fun setShareMode(shareMode: Boolean) {
        mShareMode = shareMode
    }

    /**
     * Forwards adapter selection changes to the host so its menu reflects the selection; this cast
     * requires the host to be MainMobileActivity.
     */
    override fun onSelectionChanged() {
        (currentActivity as MainMobileActivity).updateSelectionMenu()
    }
}
