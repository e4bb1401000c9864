/*
 * Runs the phone app's main screen: a bottom navigation over several navigation graphs, a mini
 * player bar for the current song or stream, a phone/watch mode switch and a panel for confirming
 * file transfers to the watch. The companion's watchMode flag decides which bottom menu is
 * inflated, which label the mode button shows and where a sync request goes. onCreate builds the
 * binding and registers on both event buses before initViews wires the views, and onDestroy
 * unregisters. Favorite lookups and toggles run on BackgroundExecutor and post their results to
 * the UI thread, while bus events refresh the mini player or open dialogs.
 */
package branoro.de.wearsync.home.activity

import analytics.Analytics
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import background.BackgroundExecutor
import base.BaseActivity
import app.billing.BillingViewModel
import com.bumptech.glide.Glide
import database.Database
import databinding.MainMobileBinding
import app.ui2.ButtonDialogFragment
import app.ui2.MessageDialog
import app.ui2.MessageDialogFragment
import app.common.MessageHolder
import events.RateDialogEvent
import app.common.WatchVersionInfo
import events.WearConnectedEvent
import com.simplemobiletools.commons.models.FileDirItem
import images.PlaceholderProvider
import app.media.ListItem
import logging.Logger
import app.media2.FlagHolder
import app.media2.PermissionsGrantedEvent
import media.PhoneModeEvent
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import app.permission.PermissionHelper
import branoro.de.corelibrary.home.service.IncomingPhoneService
import branoro.de.corelibrary.musicplayer.activities.PlayerPhoneActivity
import branoro.de.corelibrary.musicplayer.services.MusicService
import branoro.de.wearmedia.R
import rating.RateDialogHelper
import setup.ActivitySetup
import subscription.Subscribe
import wear.transfer.EventBus
import wear.transfer.WearMediaManager
import app.view.showSnackbar
import viewmodel.ContextMenuViewModel

class MainMobileActivity : BaseActivity() {

    /**
     * Holds the current tab's NavController as returned by setupWithNavController; while it or its
     * value is null, back and up navigation fall through to the default handling.
     */
    private var navControllerData : LiveData<NavController>? = null
    /**
     * Assigned in onCreate before initViews; any view access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding : MainMobileBinding

    /**
     * Updated by the billing connection-state observer registered at the end of onCreate.
     */
    private var connected:Boolean = false

    /**
     * Koin resolves these lazily, on first access rather than at construction.
     */
    private val analytics: Analytics by inject()
    private val contextMenuViewModel: ContextMenuViewModel by inject()
    private val billingViewModel: BillingViewModel by inject()

    companion object
    {
        // true while the bottom navigation shows the watch menu instead of the phone menu
        private var watchMode = false

        // The flag sits in the companion, so it is shared by every instance in the process and
        // keeps its value when the activity is recreated.
        fun isWatchMode() = watchMode
    }

    /**
     * Reads the current song on the calling thread, then toggles it in WearMediaManager on a
     * background thread; the returned flag, true when the song is now liked, picks both the icon
     * and the snackbar text.
     */
    private fun toggleLikeCurrentSong()
    {
        val currentSong = MusicService.currentSong()
        BackgroundExecutor.execute (
            {
                        val isLiked = WearMediaManager (this).toggleFavoriteSong(currentSong)
                        // Views may only be changed on the UI thread, so the result is posted back
                        // there.
                        runOnUiThread {
                                           updateFavoriteIcon(isLiked)

                                           val addString = getString (R.string.player_added_to_liked_songs)
                                           val removeString = getString (R.string.player_removed_from_liked_songs)
                                           if (isLiked)
                                           {
                                               showSnackbar(addString)
                                           }
                                           else
                                           {
                                               showSnackbar(removeString)
                                           }
                                       }
            }
        )
    }

    private fun requestWatchSync() {

        if (watchMode)
        {
            // In watch mode, sending an empty ListItem asks for a sync. In phone mode, a
            // PhoneModeEvent is posted on the default event bus instead.
            Database.sendItem(this, ListItem())
        }
        else
        {
            org.greenrobot.eventbus.EventBus.getDefault().post (
                PhoneModeEvent()
                         )
        }
    }

    /**
     * Each graph id backs one bottom item; the returned LiveData follows whichever tab's
     * NavController is current. It runs from initViews and again from onRestoreInstanceState, so a
     * recreated activity rebuilds its controllers after the saved state is restored.
     */
    private fun setupBottomNavigation() {

        val navGraphIds = listOf (
                                     R.navigation.home,
                                     R.navigation.library,
                                     R.navigation.transfer,
                                     R.navigation.premium,
                                     R.navigation.playlist,
                                     R.navigation.folder,
                                     R.navigation.watch
                                 )

        val bottomNavigationView = binding.mainBottomNavigationView
        val intent = getIntent()

        navControllerData = bottomNavigationView.setupWithNavController (
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.mainFragmentContainerView,
            intent = intent,
            onItemSelected =
            {
                Logger.log("### setupBottomNavigationBar: " + it)
            }
                                                   )
    }

    /**
     * The final updateMiniPlayer call fills the bar once at startup; later refreshes come from
     * songStateChanged.
     */
    private fun setupClickListeners() {
        binding.miniPlayer.setOnClickListener { onMiniPlayerClick(it) }
        binding.miniPlayPauseButton?.setOnClickListener { onPlayPauseClick(it) }
        binding.miniFavoriteCardView?.setOnClickListener { onFavoriteClick(it) }
        updateMiniPlayer()
    }

    /**
     * Navigation is set up first so the bottom view has its controllers before updateBottomMenu
     * replaces its menu; with watchMode false this ends on the phone menu with the home tab
     * selected.
     */
    private fun initViews() {
        setupBottomNavigation()
        loadBlurredAlbumArt()
        setupClickListeners()

        binding.mainPhoneWatchButton.visibility = View.VISIBLE
        binding.mainPhoneWatchButton.setOnClickListener { onWatchButtonClick(it) }
        binding.mainWatchInfoButton.setOnClickListener { onWatchInfoClick(it) }

        updateWatchButton()
        updateBottomMenu(false)
    }

    /**
     * watchMode is flipped first because the label, the menu and the sync request all read it;
     * passing true marks the transfer item checked before the tab selection.
     */
    private fun onWatchButtonClick(view : View) {
        watchMode = !watchMode
        updateWatchButton()
        updateBottomMenu(true)
        requestWatchSync()
    }

    private fun showSnackbar(text: String) {
        binding.mainCoordinatorLayout.showSnackbar(text)
    }

    /**
     * Public so other screens can dismiss the panel; confirm and cancel also call it.
     */
    fun hideTransferLayout() {
        binding.mainTransferLayout.visibility = View.GONE
    }

    /**
     * The file browser's selection changed; the options menu is rebuilt to match it.
     */
    fun updateSelectionMenu() {
        invalidateOptionsMenu()
    }

    /**
     * Queues the files and folders for the watch, then shows the transfer tab.
     */
    fun sendFilesToWatch(files: java.util.ArrayList<FileDirItem>) {
        WearMediaManager(this).addFolderToTransfer(files) {
            runOnUiThread {
                selectTransferTab()
            }
        }
    }

    /**
     * Hides the panel first, then queues the captured paths; the tab switch is posted with
     * runOnUiThread so it lands on the UI thread whichever thread runs the queuing callback.
     */
    private fun onTransferConfirm(sourcePaths: java.util.ArrayList<FileDirItem>, view : View) {

        Logger.log("transferFolder: watchPath: " + IncomingPhoneService.getCurrentDirectory())

        hideTransferLayout()

        WearMediaManager(this).addFolderToTransfer(sourcePaths) {
            runOnUiThread {
                selectTransferTab()
            }
        }
    }

    private fun onTransferCancel(view : View) {
        hideTransferLayout()
    }

    /**
     * Clears and re-inflates the menu for the current mode, then selects a tab. Example: watchMode
     * true and checkTransferItem false gives the watch menu with R.id.watch selected; watchMode
     * false gives the phone menu with R.id.home selected.
     */
    private fun updateBottomMenu(checkTransferItem: Boolean) {
        val menu = binding.mainBottomNavigationView.getMenu()
        menu.clear()

        if (watchMode)
        {
            binding.mainBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation_watch)
            if (checkTransferItem)
            {
                menu.findItem(R.id.transfer).isChecked = true
            }

            binding.mainBottomNavigationView.setSelectedItemId(R.id.watch)
        }
        else
        {
            binding.mainBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation_phone)
            if (checkTransferItem)
            {
                menu.findItem(R.id.transfer).isChecked = true
            }

            binding.mainBottomNavigationView.setSelectedItemId(R.id.home)
        }
    }

    /**
     * Shows the favorite card at once, then asks on a background thread whether the current song
     * is stored; a stored song is shown with the filled heart.
     */
    private fun showFavoriteButton() {
        binding.miniFavoriteCardView.visibility = View.VISIBLE
        val currentSong = MusicService.currentSong()
        BackgroundExecutor.execute (
            {
                val isLiked = WearMediaManager(this).isSongStored(currentSong)
                runOnUiThread {
                                   updateFavoriteIcon(isLiked)
                               }
            }
                             )
    }

    private fun updateFavoriteIcon(isLiked: Boolean) {
        if (isLiked) {
            binding.miniFavoriteButton.setBackgroundResource(R.drawable.ic_favorite_24px)
        } else {
            binding.miniFavoriteButton.setBackgroundResource(R.drawable.ic_favorite_border_24px)
        }
    }

    /**
     * A fixed blurred drawable serves as the screen background; DiskCacheStrategy.ALL caches both
     * the source and the transformed image.
     */
    private fun loadBlurredAlbumArt() {
        val request = Glide.with(this)
            .load(R.drawable.album_art_1_blurred4)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .centerCrop()
        request.into(binding.mainBackgroundImage)
    }

    /**
     * Fills the bar for one of two cases. When streaming, it shows the stream name and URL, a stop
     * icon and a radio icon in place of the album art, and hides the favorite button. Otherwise it
     * refreshes the favorite and play icons and shows artist, title and a circle-cropped cover. A
     * null stream or song leaves the texts as they were, and any exception is only logged.
     */
    private fun updateMiniPlayer() {
        Logger.log("updateMiniPlayer: ")
        try
        {
            var isStream = MusicService.isStreaming()
            if (isStream)
            {
                val stream = MusicService.currentStream()
                if (stream != null)
                {
                    binding.miniFirstLine?.text = stream.name
                    binding.miniSecondLine?.text = stream.url
                    binding.miniPlayPauseIcon.setImageResource(R.drawable.ic_stop_vector)
                    binding.miniFavoriteCardView.visibility = View.GONE
                    binding.miniStreamImageView.setImageResource(R.drawable.ic_radio_white_18dp)
                    binding.miniStreamImageView.visibility = View.VISIBLE
                    // INVISIBLE keeps the album art's space in the layout, so the radio icon does
                    // not shift the texts.
                    binding.miniAlbumArt.visibility = View.INVISIBLE
                }
            }
            else
            {
                showFavoriteButton()
                updatePlayPauseIcon()

                val track = MusicService.currentSong()
                if (track != null)
                {
                    binding.miniFirstLine?.text = track.artist
                    binding.miniSecondLine?.text = track.title

                    binding.miniStreamImageView.visibility = View.GONE
                    binding.miniAlbumArt.visibility = View.VISIBLE

                    val request = Glide.with(this)
                        .load(Uri.parse(track.imagePath))
                        .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                        .error(PlaceholderProvider(this).forPath(track.imagePath))

                    request.into(binding.miniAlbumArt)
                }
            }
        }
        catch (e: Exception)
        {
            Logger.log("updateMiniPlayer: " + e)
        }
    }

    /**
     * setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom resources, with 0
     * meaning none, so only a top icon is set.
     */
    private fun updateWatchButton() {
        if (watchMode)
        {
            binding.mainPhoneWatchButton.text = getString(R.string.main_watch_button)
            binding.mainPhoneWatchButton.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_watch_24px,0, 0)
        }
        else
        {
            binding.mainPhoneWatchButton.text = getString(R.string.main_phone_button)
            binding.mainPhoneWatchButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_smartphone_24px, 0, 0)
        }
    }

    private fun updatePlayPauseIcon() {
        val iconView = binding.miniPlayPauseIcon
        if (MusicService.isPlaying())
        {
            iconView?.setImageResource(R.drawable.ic_pause_vector)
        }
        else
        {
            iconView?.setImageResource(R.drawable.ic_play_vector)
        }
    }

    /**
     * Public so the queuing callbacks, and code holding this activity, can jump to the transfer
     * tab.
     */
    fun selectTransferTab() {
        binding.mainBottomNavigationView.setSelectedItemId(R.id.transfer)
    }

    fun showTransferFiles(paths: java.util.ArrayList<FileDirItem>) {

        // Sets the mode to watch rather than flipping it, so the watch menu inflated below, the
        // button label and later sync requests agree even when watch mode is already on.
        watchMode = true

        binding.mainTransferLayout.visibility = View.VISIBLE

        updateWatchButton()

        val menu = binding.mainBottomNavigationView.getMenu()
        menu.clear()
        binding.mainBottomNavigationView.inflateMenu(R.menu.main_bottom_navigation_watch)
        binding.mainBottomNavigationView.setSelectedItemId(R.id.folder)

        // The listeners capture this call's path list and replace any set earlier, so confirm
        // always queues the paths of the latest call.
        binding.mainTransferConfirmButton.setOnClickListener { onTransferConfirm(paths, it) }
        binding.mainTransferCancelButton.setOnClickListener { onTransferCancel(it) }
    }

    /**
     * navigateUp on the current tab's controller; when there is no controller or nothing to pop,
     * the default back behaviour runs instead.
     */
    override fun onBackPressed() {
        val navSuccess = navControllerData?.value?.navigateUp() ?: false
        if (!navSuccess) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        analytics.tracker().setCurrentScreen("MainMobileActivity")
        analytics.logAppOpen()

        // The binding must exist before setContentView and before any method touches views.
        binding = MainMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivitySetup.setUp(this, "branoro.de.wearmedia")

        // Both buses are registered before initViews, so events posted during setup already reach
        // this activity; onDestroy undoes both.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        EventBus.instance().register(this)

        initViews()

        // Permissions are requested only on a fresh start, not when the activity is recreated; on
        // grant the same event and INIT action are sent as in onRequestPermissionsResult.
        if (savedInstanceState == null)
        {
            PermissionHelper.instance.requestPermissions(this) {
                org.greenrobot.eventbus.EventBus.getDefault().post(PermissionsGrantedEvent())
                Database.sendAction(this, "branoro.de.corelibrary.musicplayer.action.INIT")
            }
        }

        RateDialogHelper().show(this)

        // showIfNotShown leaves the what's-new dialog out once it has been shown.
        MessageDialog(
            R.string.main_dialog_whats_new_title,
            R.string.main_dialog_whats_new
                      ).showIfNotShown(this)

        // Observing with this activity as owner ties the observer to its lifecycle, so it is
        // removed when the activity is destroyed.
        billingViewModel.connectionState().observe(this) { connected = it }
    }

    /**
     * Without unregistering, the buses would keep a reference to the destroyed activity and keep
     * delivering events to it.
     */
    override fun onDestroy() {
        super.onDestroy()

        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        EventBus.instance().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the dialog can be shown whichever thread
     * posted the message.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event : MessageHolder) {
        Logger.log("### onEvent: TransferError: " + IncomingPhoneService.isConnected())
        val message = event.message
        val helpText = getString(R.string.main_error_help)

        MessageDialogFragment(
            titleRes = R.string.main_error,
            message = message,
            help = helpText
        ).show(this)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event : WatchVersionInfo) {
        val watchVersionName = event.watchVersionName
        Logger.log("### onEvent: WatchVersionInstalledMismatch: " + watchVersionName)

        // The format string gets the watch's reported version name as its first argument and a
        // fixed string as its second.
        val message = String.format(getString(R.string.main_error_version_mismatch), watchVersionName, "3.1.0_31003")
        MessageDialogFragment(
            titleRes = R.string.main_error,
            message = message
        ).show(this)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event : RateDialogEvent) {
        Logger.log("### onEvent: RateDialog:")
        RateDialogHelper().show(this)
    }

    /**
     * Only logs the connection state.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event : WearConnectedEvent) {
        Logger.log("### onEvent: WearConnected: " + IncomingPhoneService.isConnected())
    }

    /**
     * Handles the result of a system permission request; it acts only when the request code
     * matches permissionRequestCode() and the result array is not empty, which Android leaves
     * empty when a request is interrupted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Logger.log("### onRequestPermissionsResult: MainMobileActivity | requestCode : " + requestCode)
        if (requestCode == permissionRequestCode() && grantResults.isNotEmpty())
        {
            Logger.log("### onRequestPermissionsResult: All granted")
            org.greenrobot.eventbus.EventBus.getDefault().post(PermissionsGrantedEvent())
            Database.sendAction(this, "branoro.de.corelibrary.musicplayer.action.INIT")
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigation()
    }

    /**
     * Sends the WEAR_CAPABILITY action to IncomingPhoneService on every resume, so it runs again
     * each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        Database.sendServiceIntent(
            this,
                  "branoro.de.wearmedia.action.WEAR_CAPABILITY",
                  IncomingPhoneService::class.java
                          )
    }

    /**
     * Any song state change redraws the whole mini player, including the play icon and the
     * favorite lookup.
     */
    @Subscribe
    fun songStateChanged(newSongState: FlagHolder) {
        Logger.log("### onEvent: SongStateChanged: " + newSongState)
        updateMiniPlayer()
    }

    /**
     * The action chooses the stream player or the phone player when it runs, not when the click
     * happens, and passes the ad-free flag. If the ad fails, a dialog is shown whose button runs
     * the same action, so the player can still open.
     */
    private fun onMiniPlayerClick(view: View)
    {
        val action : () -> Unit = {
            if (MusicService.isStreaming())
            {
                analytics.logStreamPlayerOpened(this)
                PlayerStreamActivity.start(this, contextMenuViewModel.isAdFree(), 2)
            }
            else
            {
                analytics.logPhonePlayerOpened(this)
                PlayerPhoneActivity.start(this, contextMenuViewModel.isAdFree())
            }
        }
        contextMenuViewModel.showAd(
            activity = this,
            onSuccess = { action.invoke() },
            onError = {
                ButtonDialogFragment(
                    R.string.main_info_button,
                    R.string.main_ad_load_failed,
                    { action.invoke() }
                                    ).show(this)
            }
                           )
    }

    /**
     * The icon is not changed here; it changes when updateMiniPlayer next runs.
     */
    private fun onPlayPauseClick(view: View) {
        Database.sendAction(this, "branoro.de.corelibrary.musicplayer.action.PLAYPAUSE")
    }

    private fun onFavoriteClick(view: View) {
        toggleLikeCurrentSong()
    }

    private fun onWatchInfoClick(view: View) {
        ButtonDialogFragment (
            R.string.main_info_button,
            R.string.main_connected_info_text
                             ).show(this)
    }

    /**
     * Up navigation uses the same controller as back; returning false leaves the up event
     * unhandled when there is no controller.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navControllerData?.value?.navigateUp() ?: false
    }
}
