/*
 * Shows one played-media item in a list under a header that shrinks as the list scrolls. The item
 * can be a song playlist, a stream playlist, a single stream, or any other song set such as an
 * album. From this screen the user can play, transfer to a watch, share, delete or reorder its
 * entries. onCreate reads the PlayedMedia argument, and its type string drives everything after
 * it: the context menu, which DetailViewModel LiveData observeData subscribes to, and which branch
 * startPlayback and startTransfer take. Each observer turns the loaded songs or streams into
 * DetailItemModel rows for detailAdapter and picks a default selectedSong or selectedStream, which
 * a row tap then replaces. Ad banner pause, resume and destroy follow the fragment lifecycle, and
 * the billing ad-free state decides whether a banner is shown.
 */
package branoro.de.wearsync.home.fragment

import app.home.adapter.DetailAdapter
import app.home.adapter.DetailItemModel
import ads.AdManager
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BaseAdFragment
import app.billing.BillingViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import com.simplemobiletools.commons.extensions.deleteFiles
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.models.FileDirItem
import com.simplemobiletools.commons.views.MyRecyclerView
import images.PlaceholderProvider
import app.databinding.DetailBinding
import app.detail.DetailViewModel
import app.dialog.DescriptionDialog
import app.dialog.PlaylistDialog
import kotlin.math.max
import logging.Logger as WearLogger
import wear.transfer.WearMediaManager
import menu.ContextMenuItem
import app.media2.PlayedMedia
import app.media2.Playlist
import app.media2.Song
import app.media2.StreamPlaylist
import app.media2.TransferMapperKt
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import branoro.de.corelibrary.musicplayer.activities.PlayerPhoneActivity
import branoro.de.corelibrary.musicplayer.services.MusicService
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import branoro.de.wearsync.home.activity.PlayerStreamActivity
import app.recycler.DataAdapter
import recycler.DragSwipeHelper
import app.recycler.EmptyStateListener
import app.recycler.GestureTouchListener
import app.recycler.SimpleTapListener
import share.ShareHelper
import database.Database
import tools.PlaybackLauncher
import background.BackgroundExecutor
import app.ui2.ButtonDialogFragment
import app.ui2.ContextMenuFragment
import app.ui2.PlaylistSelectionFragment
import app.permission.DensityUtils

class DetailFragment : BaseAdFragment(R.layout.fragment_detail) {

    /**
     * getSharedViewModel scopes this to the host activity rather than to this fragment, so the
     * ad-free state observed in onViewCreated is shared with the activity's other users.
     */
    private val billingViewModel: BillingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(clazz = BillingViewModel::class)
    }

    /**
     * Taken from the Koin container on first access, not when the fragment is constructed.
     */
    private val adManager: AdManager by lazy(LazyThreadSafetyMode.NONE) { get() }
    private lateinit var binding: DetailBinding

    /**
     * The same serialized PlayedMedia that onCreate reads is passed as a Koin parameter, so the
     * view model is built for the item this screen shows. It is created on first access, in
     * observeData.
     */
    private val detailViewModel: DetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = DetailViewModel::class) {
            parametersOf(arguments?.getSerializable(EXTRA_PLAYED_MEDIA))
        }
    }

    private var isCreated = false

    private lateinit var playedMedia: PlayedMedia
    private var selectedSong: Song? = null
    private var selectedStream: StreamPlaylist? = null
    /**
     * Starts as "" but onCreate overwrites it with playedMedia.type, which may be null. Every
     * screen decision in this class compares against this string.
     */
    private var playlistType: String? = ""

    /**
     * Latest emissions from the view model, replaced as a whole each time. Share, transfer, delete
     * and saveSongOrder read them; on stream screens songs stays empty.
     */
    private var songs: List<Song> = ArrayList()
    private var streams: List<StreamPlaylist> = ArrayList()

    private lateinit var detailAdapter: DetailAdapter

    /**
     * Scroll bookkeeping for the header: scrollOffset is the last reported offset, scrollY the
     * step since then, and translationY the accumulated negated scroll that scaleFactor is derived
     * from.
     */
    private var scrollOffset = 0
    private var translationY = 0F
    private var scaleFactor = 0F
    private var scrollY = 0

    /**
     * Filled once in onCreate. handleMenu dispatches on each entry's id, not on its position in
     * this list.
     */
    private val menuItems = ArrayList<ContextMenuItem>()

    /**
     * Passed to DetailAdapter when it is constructed; true only when the type is "playlist".
     */
    private var isPlaylistScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
        // The argument must be present. If it is missing, casting null to the non-null PlayedMedia
        // throws here.
        playedMedia = arguments?.getSerializable(EXTRA_PLAYED_MEDIA) as PlayedMedia
        playlistType = playedMedia.type

        // Returns early for a single stream, so isPlaylistScreen stays false and menuItems stays
        // empty for that screen.
        if (playlistType == TYPE_STREAM) return

        isPlaylistScreen = playlistType == "playlist"

        buildMenuItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailBinding.inflate(layoutInflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is lateinit and is assigned in onCreateView, which has run by the time the view
        // is destroyed.
        destroyAdBanner(binding.detailCoordinatorLayout)

        // Only the playlist branch removes observers here. All observers are bound to
        // viewLifecycleOwner, and LiveData drops them when that lifecycle is destroyed.
        if (playlistType == "playlist") {
            detailViewModel.playlist.removeObservers(viewLifecycleOwner)
            detailViewModel.songs.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onPause() {
        super.onPause()
        pauseAdBanner(binding.detailCoordinatorLayout)
        // detailAdapter is lateinit and is created in setupViews, so this relies on the view
        // having been set up before the first pause.
        detailAdapter.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        resumeAdBanner(binding.detailCoordinatorLayout)
    }

    override fun onStart() {
        super.onStart()

        // Refreshes the host activity's mini player text each time the fragment starts.
        updateMiniPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshSettings.firebaseAnalytics
            .setCurrentScreen(currentActivity, DetailFragment::class.java.simpleName, null)

        // setupViews must run first: the observers call detailAdapter.setItems, and the adapter is
        // created in updateAdapter inside setupViews.
        setupViews()
        observeData()

        // Each ad-free change re-runs handleAdBanner, so the bottom banner is shown or hidden for
        // the current state.
        billingViewModel.adFreeState.observe(viewLifecycleOwner) {
            onAdStateChanged(it)
        }
    }

    /**
     * Ids mean the same action across types: 1 rename, 2 delete playlist, 3 transfer, 4 share. For
     * example, "playlist" yields ids 0,1,2,3,4; "stream_playlist" yields 9,1,2,3,4; every other
     * type yields 5,6,8,7,4.
     */
    private fun buildMenuItems() {
        if (playlistType == "playlist") {
            menuItems.add(ContextMenuItem(0, R.string.menu_detail_add_songs, R.drawable.ic_plus_vector))
            menuItems.add(
                ContextMenuItem(
                    1,
                    R.string.menu_detail_rename_playlist,
                    R.drawable.ic_rename_new
                )
            )
            menuItems.add(
                ContextMenuItem(
                    2,
                    R.string.menu_detail_delete_playlist,
                    R.drawable.ic_delete_vector
                )
            )
            menuItems.add(ContextMenuItem(3, R.string.menu_detail_transfer, R.drawable.ic_repeat_vector))
        } else if (playlistType == "stream_playlist") {
            menuItems.add(
                ContextMenuItem(
                    9,
                    R.string.library_playlist_dialog_add_streams,
                    R.drawable.ic_plus_vector
                )
            )
            menuItems.add(
                ContextMenuItem(
                    1,
                    R.string.menu_detail_rename_playlist,
                    R.drawable.ic_rename_new
                )
            )
            menuItems.add(
                ContextMenuItem(
                    2,
                    R.string.menu_detail_delete_playlist,
                    R.drawable.ic_delete_vector
                )
            )
            menuItems.add(ContextMenuItem(3, R.string.menu_detail_transfer, R.drawable.ic_repeat_vector))
        } else {
            menuItems.add(
                ContextMenuItem(
                    5,
                    R.string.menu_detail_add_song_to_playlist,
                    R.drawable.ic_plus_vector
                )
            )
            menuItems.add(
                ContextMenuItem(
                    6,
                    R.string.menu_detail_add_all_songs_to_playlist,
                    R.drawable.ic_plus_vector
                )
            )
            menuItems.add(ContextMenuItem(8, R.string.menu_detail_delete_song, R.drawable.ic_delete_vector))
            // playedMedia.type equals playlistType at this point. Album versus anything else
            // changes only the label; both entries use id 7, which deletes every listed song.
            if (playedMedia.type == "album") {
                menuItems.add(
                    ContextMenuItem(
                        7,
                        R.string.menu_detail_delete_album,
                        R.drawable.ic_delete_vector
                    )
                )
            } else {
                menuItems.add(
                    ContextMenuItem(
                        7,
                        R.string.menu_detail_delete_artist,
                        R.drawable.ic_delete_vector
                    )
                )
            }
        }
        menuItems.add(ContextMenuItem(4, R.string.menu_detail_share, R.drawable.ic_share_vector))
    }

    /**
     * Animates alpha from 0 to 1 over 250 ms with a new animator on each call. It does not touch
     * visibility, so the caller must make the view visible first.
     */
    private fun fadeIn(v: View?) {
        val fadeInAnimator = ValueAnimator.ofObject(FloatEvaluator(), 0f, 1f)
        fadeInAnimator.duration = 250
        fadeInAnimator.addUpdateListener { updateFadeInAlpha(v, it) }
        fadeInAnimator.start()
    }

    private fun updateFadeInAlpha(v: View?, animation: ValueAnimator) {
        val value = animation.animatedValue as Float

        v?.alpha = value
    }

    private fun fadeOut(v: View?) {
        val fadeOutAnimator = ValueAnimator.ofObject(FloatEvaluator(), 1f, 0f)
        fadeOutAnimator.duration = 250
        fadeOutAnimator.addUpdateListener { updateFadeOutAlpha(v, it) }
        fadeOutAnimator.start()
    }

    /**
     * Once alpha falls below 0.01 the view is set GONE, so it stops taking layout space. A later
     * fadeIn therefore needs visibility restored beforehand.
     */
    private fun updateFadeOutAlpha(v: View?, animation: ValueAnimator) {
        val value = animation.animatedValue as Float

        v?.alpha = value
        if (value < 0.01f) {
            v?.visibility = View.GONE
        }
    }

    /**
     * Subscribes to one set of view-model LiveData per type. "playlist" observes both the
     * playlist, for its title, and its songs. A single stream observes PlayedMedia entries. Any
     * other type observes songs only.
     */
    private fun observeData() {
        when (playlistType) {
            "playlist" -> {
                detailViewModel.playlist.observe(viewLifecycleOwner) {
                    onPlaylistsChanged(it)
                }
                detailViewModel.songs.observe(viewLifecycleOwner) {
                    onSongsChanged(it)
                }
            }
            TYPE_STREAM -> {
                detailViewModel.streams.observe(viewLifecycleOwner) {
                    onStreamPlayedMediaChanged(it)
                }
            }
            "stream_playlist" -> {
                detailViewModel.streamPlaylistSongs.observe(viewLifecycleOwner) {
                    onStreamsChanged(it)
                }
            }
            else -> {
                detailViewModel.songs.observe(viewLifecycleOwner) {
                    onSongsLoaded(it)
                }
            }
        }
    }

    /**
     * Copies only the title into playedMedia; a null playlist keeps the old title. It then redraws
     * the collapsing toolbar.
     */
    private fun onPlaylistsChanged(playlist: Playlist?) {
        WearLogger.log("setupData: playlists changed")
        playlist?.let {
            playedMedia.title = it.title
        }
        updateTitle()
    }

    /**
     * Same mapping as onSongsLoaded, with one addition: the fresh list is also handed to
     * detailViewModel.updatePlaylistMetadata.
     */
    private fun onSongsChanged(items: List<Song>) {
        WearLogger.log("setupData: songs: ${items.size}")
        songs = items.toMutableList()

        val detailInfoItems = ArrayList<DetailItemModel>(songs.size)
        songs.forEach { song ->
            detailInfoItems.add(
                DetailItemModel.DetailSongItemModel(
                    song.path,
                    song.artist,
                    song.title,
                    song.genre,
                    song.duration,
                    song.imagePath,
                    song
                )
            )
        }

        detailAdapter.setItems(detailInfoItems.toMutableList())
        detailViewModel.updatePlaylistMetadata(songs)

        // The first song becomes the default target for play and single-song actions until the
        // user taps a row; a later reload keeps the earlier selection while it is still listed.
        if (songs.none { it.path == selectedSong?.path }) selectedSong = null
        if (songs.isNotEmpty() && selectedSong == null) {
            selectedSong = songs[0]
        }
    }

    /**
     * Unlike the song handlers, an existing selectedStream is never cleared here. It stays
     * selected even if a later emission no longer lists it.
     */
    private fun onStreamsChanged(items: List<StreamPlaylist>) {
        WearLogger.log("setupData: streams: ${items.size}")
        streams = items.toMutableList()

        val detailInfoItems = ArrayList<DetailItemModel>(streams.size)
        streams.forEach { stream ->
            detailInfoItems.add(
                DetailItemModel.DetailStreamItemModel(
                    stream.url,
                    stream.name,
                    stream.genre,
                    stream
                )
            )
        }

        detailAdapter.setItems(detailInfoItems.toMutableList())

        if (streams.isNotEmpty() && selectedStream == null) {
            selectedStream = streams[0]
        }
    }

    /**
     * Each emitted PlayedMedia becomes a row with an empty genre, but every row carries the same
     * StreamPlaylist, built from this screen's playedMedia. Three items give three rows, and
     * tapping any of them selects that one stream, whose url is playedMedia.songPath.
     */
    private fun onStreamPlayedMediaChanged(items: List<PlayedMedia>) {
        WearLogger.log("setupData: streamPlayedMedia: ${items.size}")
        val stream = StreamPlaylist(url = playedMedia.songPath, name = playedMedia.title)

        val detailInfoItems = ArrayList<DetailItemModel>(items.size)
        items.forEach {
            detailInfoItems.add(
                DetailItemModel.DetailStreamItemModel(
                    it.songPath,
                    it.title,
                    "",
                    stream
                )
            )
        }

        detailAdapter.setItems(detailInfoItems.toMutableList())

        if (selectedStream == null) {
            selectedStream = stream
        }
    }

    /**
     * Used for types other than playlist and the two stream kinds. It maps each Song to a song row
     * and keeps the earlier selection while its path is still listed.
     */
    private fun onSongsLoaded(items: List<Song>) {
        WearLogger.log("setupData: songs: ${items.size}")
        songs = items.toMutableList()

        val detailInfoItems = ArrayList<DetailItemModel>(songs.size)
        songs.forEach { song ->
            detailInfoItems.add(
                DetailItemModel.DetailSongItemModel(
                    song.path,
                    song.artist,
                    song.title,
                    song.genre,
                    song.duration,
                    song.imagePath,
                    song
                )
            )
        }

        detailAdapter.setItems(detailInfoItems.toMutableList())

        if (songs.none { it.path == selectedSong?.path }) selectedSong = null
        if (songs.isNotEmpty() && selectedSong == null) {
            selectedSong = songs[0]
        }
    }

    private fun setupViews() {
        WearLogger.log("setupViews: ")
        // The add button is shown only for the two stream types and "playlist", so onAddClick's
        // song branch is reached from "playlist" screens.
        binding.detailFab.visibility =
            if (playlistType == "stream_playlist" || playlistType == TYPE_STREAM || playlistType == "playlist") View.VISIBLE else View.GONE
        binding.detailFab.setOnClickListener { onAddClick(it) }
        binding.detailBackImageView.setOnClickListener { onBackClick(it) }
        binding.detailTransferButton.setOnClickListener { onTransferClick(it) }

        setupMenu()
        // Creates the adapter before the recycler view is configured below, since it is assigned
        // there as the adapter.
        updateAdapter()
        updateActionBar()

        val recyclerView = binding.detailRecyclerView
        with(recyclerView) {
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            itemAnimator = DefaultItemAnimator()
            adapter = detailAdapter
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(
                    recyclerView.context
                )
        }

        recyclerView.addOnItemTouchListener(GestureTouchListener(object :
            SimpleTapListener<DetailItemModel>() {
            // A stream row sets selectedStream and any other row is cast to a song row.
            // updateActionBar redraws only from playedMedia, so a tap changes which item play and
            // delete act on, not the header.
            override fun onItemSingleTap(item: DetailItemModel, position: Int): Boolean {
                if (item is DetailItemModel.DetailStreamItemModel) {
                    selectedStream = item.streamPlaylist
                } else {
                    selectedSong = (item as DetailItemModel.DetailSongItemModel).song
                }
                updateActionBar()
                return true
            }

            // The double tap is consumed but does nothing; the long press is left free for
            // drag-to-reorder.
            override fun onItemDoubleTap(item: DetailItemModel, position: Int): Boolean {
                return true
            }

            override fun onItemLongPress(
                item: DetailItemModel,
                position: Int
            ) = Unit
        }))

        recyclerView.recyclerScrollCallback = object : MyRecyclerView.RecyclerScrollCallback {
            // The callback reports a running offset, and subtracting the previous one gives the
            // step. For example, offsets 0, 120, 150 give steps 120 then 30, so translationY
            // becomes -150.
            override fun onScrolled(dy: Int) {
                scrollY = dy - scrollOffset
                scrollOffset = dy

                // Header scale follows the accumulated scroll distance, never below 90 %
                translationY += -scrollY
                // With dpToPx(200) = 400 px, translationY -20 gives 0.95. At -150 the computed
                // 0.625 is raised to 0.9.
                scaleFactor = max(0.9F, translationY / DensityUtils.instance.dpToPx(200) + 1)

                // detailToolbarLayout is nullable in the binding, so the scale is applied only
                // where that view exists.
                binding.detailToolbarLayout?.apply {
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
            }
        }

        // Drag up/down and swipe change the adapter order; the listener then persists it through
        // saveSongOrder.
        DragSwipeHelper.Builder(recyclerView)
            .dragEnabled(true)
            .swipeEnabled(true)
            .swipeDirection(12)
            .dragDirection(ItemTouchHelper.DOWN or ItemTouchHelper.UP)
            .longPress(true)
            .build()

        // This button starts playback, as the play action for the whole screen.
        binding.watchOverviewChangeButton.setOnClickListener { onPlayClick(it) }
    }

    private fun onAddClick(v: View) {
        if (playlistType == "stream_playlist" || playlistType == TYPE_STREAM) {
            // Stream screens open the add-stream destination with no arguments. Song screens pass
            // playedMedia so the add-songs destination knows which item to extend.
            findNavController().navigate(R.id.action_detail_to_add_stream)
        } else {
            val params = bundleOf(EXTRA_PLAYED_MEDIA to playedMedia)
            findNavController().navigate(R.id.action_detail_to_add_songs, params)
        }
    }

    private fun onPlayClick(v: View) {
        startPlayback()

        // PlaybackLauncher is shown even when startPlayback did nothing because nothing was
        // selected.
        PlaybackLauncher().show()
    }

    private fun startPlayback() {
        // "stream_playlist" opens the stream player on its playlist; a plain "stream" screen plays
        // its one stream as the home tab does; every other screen plays the selected song.
        val isStream = playlistType == "stream_playlist"

        if (isStream) {
            // Nothing happens without a selected stream. Otherwise the played media is saved and
            // the stream player opens with the selected URL and playedMedia.value as the playlist
            // id.
            selectedStream?.let {
                WearMediaManager(currentActivity).savePlayedMedia(playedMedia)
                PlayerStreamActivity.start(
                    context = currentActivity,
                    adFree = adManager.isPremium(),
                    startType = 3,
                    path = it.url,
                    playlistId = playedMedia.value
                )
            }
        } else if (playlistType == TYPE_STREAM) {
            // The one stream is recorded through Database.playStream and then handed as a whole
            // StreamPlaylist to the stream player.
            selectedStream?.let {
                Database.playStream(currentActivity, it)
                PlayerStreamActivity.start(
                    context = currentActivity,
                    adFree = adManager.isPremium(),
                    startType = 4,
                    playlist = it
                )
            }
        } else {
            selectedSong?.let {
                // The selected song's path is written into playedMedia before saving, so both the
                // saved record and Database.playMedia point at that song.
                playedMedia.songPath = it.path

                WearMediaManager(currentActivity).savePlayedMedia(playedMedia)
                Database.playMedia(currentActivity, 1, playedMedia)

                // The phone player opens only from a showPlayAd callback. It opens either on click
                // or, when no ad fills, after the user confirms the fallback dialog; both paths
                // call registerPlay first.
                adManager.showPlayAd(
                    activity = currentActivity,
                    onClicked = {
                        refreshSettings.registerPlay(currentActivity)

                        PlayerPhoneActivity.start(
                            activity = currentActivity,
                            adFree = adManager.isPremium()
                        )
                    },
                    onNoFillClicked = {
                        ButtonDialogFragment(
                            titleRes = R.string.main_info_button,
                            messageRes = R.string.main_ad_load_failed,
                            onClick = {
                                refreshSettings.registerPlay(currentActivity)

                                PlayerPhoneActivity.start(
                                    activity = currentActivity,
                                    adFree = adManager.isPremium()
                                )
                            },
                        ).show(activity)
                    }
                )
            }
        }
    }

    private fun updateActionBar() {
        WearLogger.log("updateActionBar: ")
        updateTitle()
        // The small title view shows the raw type string, such as "playlist", while the collapsing
        // toolbar shows playedMedia.title.
        binding.detailTitleTextView.text = playedMedia.type

        // Loads the cover circle-cropped. If the load fails, PlaceholderProvider supplies an image
        // chosen from the same path.
        val requestBuilder = Glide.with(currentActivity)
            .load(Uri.parse(playedMedia.imagePath))
            .apply(RequestOptions.circleCropTransform())
        val placeholderProvider = PlaceholderProvider(currentActivity)
        requestBuilder.error(
            placeholderProvider.forPath(
                playedMedia.imagePath
            )
        ).into(binding.detailToolbarImage)
    }

    private fun updateAdapter() {
        WearLogger.log("updateAdapter: ")

        // The adapter is built once per fragment instance, so a recreated view reuses it and its
        // items. Its listeners read the binding property at call time, so they reach the current
        // view.
        if (!this::detailAdapter.isInitialized) {
            WearLogger.log("updateAdapter: isInitialized.not")
            detailAdapter = DetailAdapter(
                currentActivity.applicationContext,
                isPlaylistScreen
            ).apply {
                setItemActionListener(object : DataAdapter.ItemActionListener<DetailItemModel> {
                    override fun onItemMoved(
                        item: DetailItemModel,
                        fromPosition: Int,
                        toPosition: Int
                    ) {
                        // Both a move and a removal save the adapter's current order.
                        // saveSongOrder ignores stream rows.
                        saveSongOrder(item)
                    }

                    override fun onItemRemoved(item: DetailItemModel, position: Int) {
                        saveSongOrder(item)
                    }
                })

                setEmptyStateListener(object : EmptyStateListener {
                    override fun onEmptyStateChanged(isEmpty: Boolean) {
                        if (isEmpty) {
                            // Set VISIBLE before fading in, because an earlier fadeOut may have
                            // left the view GONE and an alpha change alone would not show it.
                            binding.playListRunningEmptyLayout?.visibility = View.VISIBLE
                            fadeIn(binding.playListRunningEmptyLayout)
                        } else {
                            fadeOut(binding.playListRunningEmptyLayout)
                        }
                    }
                })
            }
        }
    }

    private fun updateTitle() {
        // Also called from onPlaylistsChanged, so a renamed playlist's new title shows when the
        // LiveData emits.
        binding.detailCollapsingToolbar.title = playedMedia.title
    }

    private fun startTransfer() {
        // Song screens queue the whole songs list with playedMedia, while stream screens queue
        // only selectedStream. Each completion switches to the transfer tab through runOnUiThread,
        // which requires the host to be MainMobileActivity.
        val transferToWatch: () -> Unit = {
            if (playlistType != "stream_playlist" && playlistType != TYPE_STREAM) {
                WearMediaManager(currentActivity).addFilesToTransfer(playedMedia, songs) {
                    currentActivity.runOnUiThread {
                        (currentActivity as MainMobileActivity).selectTransferTab()
                    }
                }
            } else {
                WearMediaManager(currentActivity).addStreamPlaylistToTransfer(selectedStream) {
                    currentActivity.runOnUiThread {
                        (currentActivity as MainMobileActivity).selectTransferTab()
                    }
                }
            }
        }

        // showTransferAd receives the transfer as its success callback. The second lambda is its
        // fallback, which shows a dialog whose button runs the same transfer.
        adManager.showTransferAd(currentActivity, transferToWatch, {
            ButtonDialogFragment(
                titleRes = R.string.main_info_button,
                messageRes = R.string.main_ad_load_failed,
                onClick = transferToWatch,
            ).show(activity)
        })
    }

    private fun onTransferClick(v: View) {
        startTransfer()
    }

    private fun onOptionsClick(v: View) {
        // Shows the entries built in onCreate and routes the chosen entry to handleMenu by id.
        ContextMenuFragment(R.string.title_detail, menuItems) { handleMenu(it) }
            .showInActivity(currentActivity)
    }

    private fun onBackClick(v: View) {
        findNavController().popBackStack()
    }

    private fun setupMenu() = binding.detailMenuImageView.setOnClickListener { onOptionsClick(it) }

    /**
     * Each id matches one entry from buildMenuItems. An id absent from this screen's list cannot
     * arrive here.
     */
    private fun handleMenu(item: ContextMenuItem) {
        when (item.id) {
            0 -> {
                val params = bundleOf(EXTRA_PLAYED_MEDIA to playedMedia)
                findNavController().navigate(R.id.action_detail_to_add_songs, params)
            }
            // The callback is empty, so a new title reaches this screen only when
            // detailViewModel.playlist emits to onPlaylistsChanged.
            1 -> PlaylistDialog(currentActivity, TransferMapperKt.toPlaylist(playedMedia)) {
            }
            2 -> {
                val playlist = TransferMapperKt.toPlaylist(playedMedia)
                // When the dialog confirms, the playlist is deleted with the dialog's result and
                // the screen pops back, since it would otherwise show a deleted item.
                DescriptionDialog(currentActivity, playlist) {
                    detailViewModel.deletePlaylist(playlist, it)
                    findNavController().popBackStack()
                }
            }
            3 -> {
                startTransfer()
            }
            // Shares the paths of every loaded song; on stream screens the list is empty.
            4 -> ShareHelper.share(currentActivity, songs.mapTo(ArrayList(songs.size)) { it.path })
            5 -> {
                // Without a selected song this returns from handleMenu and no playlist picker is
                // shown.
                val song = selectedSong ?: return
                WearMediaManager(currentActivity).loadPlaylists {
                    PlaylistSelectionFragment(
                        R.string.menu_detail_add_song_to_playlist,
                        it
                    ) { playlist ->
                        WearMediaManager(currentActivity).addSongsToPlaylist(arrayListOf(song.path), playlist.id)
                    }.showInActivity(currentActivity)
                }
            }
            // Loads playlists, and once one is picked assigns every listed song to that playlist
            // id.
            6 -> WearMediaManager(currentActivity).loadPlaylists {
                PlaylistSelectionFragment(
                    R.string.menu_detail_add_all_songs_to_playlist,
                    it
                ) { playlist ->
                    WearMediaManager(currentActivity).setSongsPlaylistId(songs, playlist.id)
                }.showInActivity(currentActivity)
            }
            7 -> {
                // An empty list returns at once. The storage-access prompt is keyed on the last
                // song's path only, before all files are deleted together.
                if (songs.isEmpty()) return
                val safPath = songs.last().path
                (currentActivity as BaseSimpleActivity).handleSAFDialog(safPath) {
                    val fileDirItems = ArrayList<FileDirItem>()
                    songs.forEach { song -> fileDirItems.add(FileDirItem(song.path)) }
                    (currentActivity as BaseSimpleActivity).deleteFiles(fileDirItems, false) { success ->
                        if (success) {
                            // Records are removed only after every file deletion reports success.
                            // On failure a toast is posted on the UI thread, since the callback
                            // thread is not fixed here.
                            WearMediaManager(currentActivity).deletePlayedMedia(
                                playedMedia,
                                songs as ArrayList<Song>
                            )
                        } else {
                            currentActivity.runOnUiThread {
                                currentActivity.toast(R.string.unknown_error_occurred)
                            }
                        }
                    }
                }
            }
            8 -> {
                // Deletes only the selected song's file and then its record, with the same
                // storage-access prompt and failure toast as id 7.
                selectedSong?.let { song ->
                    val safPath = song.path
                    WearLogger.log("handleMenu: safPath : $safPath")
                    (currentActivity as BaseSimpleActivity).handleSAFDialog(safPath) {
                        val fileDirItem = FileDirItem(song.path)
                        (currentActivity as BaseSimpleActivity).deleteFiles(
                            arrayListOf(fileDirItem),
                            false
                        ) { success ->
                            if (success) {
                                WearMediaManager(currentActivity).deletePlayedMedia(
                                    playedMedia,
                                    arrayListOf(song)
                                )
                            } else {
                                currentActivity.runOnUiThread {
                                    currentActivity.toast(R.string.unknown_error_occurred)
                                }
                            }
                        }
                    }
                }
            }
            9 -> {
                // Same destination as the add button on stream screens.
                findNavController().navigate(R.id.action_detail_to_add_stream)
            }
        }
    }

    /**
     * Reads the song that MusicService holds as its current one. Each view is looked up in the
     * host activity and skipped if absent; with no current song both texts are set to null.
     */
    private fun updateMiniPlayer() {
        val headLineTextView = activity?.findViewById<TextView>(R.id.miniHeadlineTextView)
        val subHeadlineTextView = activity?.findViewById<TextView>(R.id.miniSubHeadlineTextView)
        headLineTextView?.text = MusicService.currentSong?.title
        subHeadlineTextView?.text = MusicService.currentSong?.artist
    }

    private fun onAdStateChanged(isAdFree: Boolean) {
        val coordinatorLayout = binding.detailCoordinatorLayout
        // handleAdBanner places or removes the banner at the bottom of the coordinator layout,
        // according to isAdFree.
        handleAdBanner(isAdFree, coordinatorLayout, null, "ca-app-pub-0000000000000000/0000000000", Gravity.BOTTOM)
    }

    // Stores the adapter's current song order for this playlist in the background
    private fun saveSongOrder(item: DetailItemModel) {
        // Rebuilds the order by matching each adapter row's path against songs, and only song rows
        // trigger a save. For example, rows B,A,C over songs A,B,C give B,A,C; a swiped-away row
        // is absent from the adapter, so it drops out of the saved list.
        if (item is DetailItemModel.DetailSongItemModel) {
            val orderedSongs = ArrayList<Song>()
            detailAdapter.items().forEach { model ->
                songs.firstOrNull { song ->
                    song.path == (model as DetailItemModel.DetailSongItemModel).path
                }?.let { orderedSongs.add(it) }
            }
            // The playlist is replaced on a background thread, using playedMedia.value converted
            // with toInt as its id.
            BackgroundExecutor.execute {
                WearMediaManager(currentActivity).replacePlaylistSongs(
                    orderedSongs,
                    playedMedia.value.toInt()
                )
            }
        }
    }

    companion object {
        /**
         * Only the single-stream type has a constant; the other type strings are compared as
         * literals throughout this class.
         */
        private const val TYPE_STREAM = "stream"
        private const val EXTRA_PLAYED_MEDIA = "EXTRA_PLAYED_MEDIA"
    }
}
