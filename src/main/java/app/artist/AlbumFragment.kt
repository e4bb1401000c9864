/*
 * Shows the device's albums in a two-column grid, built from the song table's album LiveData, and
 * opens the detail screen for a tapped album. loadAlbums swaps in a fresh observer, and each
 * emission runs buildAlbumList. That method merges rows sharing an album title into one entry with
 * a song count, sorts by the stored mSortOrder and hands the result to the adapter. Sort menu
 * choices and swipe-to-refresh both reload through loadAlbums with mSortOrder, while the shared
 * BillingViewModel's premium state drives the banner. setupRecycler must run before the first
 * emission, since submitAlbums uses the lateinit adapter.
 */
package app.artist

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.fragment.BaseAdFragment
import app.databinding.AlbumBinding
import app.home.adapter.AlbumListAdapter
import app.media.Album
import app.media.AlbumKt.albumDateAdded
import app.media.AlbumKt.albumTitle
import app.media2.PlayedMedia
import app.billing.BillingViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import menu.ContextMenuItem
import branoro.de.wearmedia.R
import database.Database
import logging.Logger
import java.util.Comparator

class AlbumFragment : BaseAdFragment(R.layout.fragment_album) {

    /**
     * Assigned in onCreateView and read by the lifecycle callbacks below and by every view helper.
     */
    private lateinit var binding: AlbumBinding
    private lateinit var albumAdapter: AlbumListAdapter
    /**
     * Current LiveData source, kept so loadAlbums can detach its observer before replacing it,
     * leaving one live observer at a time.
     */
    private var albums: LiveData<List<Album>>? = null
    /**
     * Obtained through Koin's getSharedViewModel, so the instance is shared with the host
     * activity's other fragments; NONE skips locking because it is first read in onViewCreated on
     * the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<BillingViewModel>()
    }
    /**
     * Remembered order reused by swipe-to-refresh; it changes only in setDescendingSort and
     * sortByRecentlyAdded.
     */
    private var mSortOrder = ArtistSortOrder.NAME_ASCENDING

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlbumBinding.inflate(layoutInflater, container, false)
        return binding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyAdBanner(binding.coordinatorLayout)
    }

    override fun onPause() {
        super.onPause()
        pauseAdBanner(binding.coordinatorLayout)
    }

    override fun onResume() {
        super.onResume()
        resumeAdBanner(binding.coordinatorLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshSettings.firebaseAnalytics.setCurrentScreen(
            getCurrentActivity(),
            AlbumFragment::class.java.simpleName,
            null
        )

        setRefreshListener(binding.swipeRefreshLayout) {
            loadAlbums(mSortOrder)
        }

        setupRecycler()

        viewModel.premiumState.observe(viewLifecycleOwner) {
            showBanner(it)
        }

        loadAlbums(mSortOrder)
    }

    /**
     * Packs the album into a PlayedMedia of type album, using the album name as both lookup value
     * and title, and passes it under EXTRA_PLAYED_MEDIA to the detail destination.
     */
    private fun openAlbum(album: Album) {
        val playedMedia = PlayedMedia()
        playedMedia.type = "album"
        playedMedia.value = album.album
        playedMedia.title = album.album
        playedMedia.subTitle = album.artist
        playedMedia.imagePath = album.imagePath
        val bundle = bundleOf(
            "EXTRA_PLAYED_MEDIA" to playedMedia
        )

        findNavController().navigate(R.id.action_library_to_detail, bundle)
    }

    private fun submitAlbums(list: ArrayList<Album>) {
        albumAdapter.setAlbums(list)
    }

    /**
     * Groups by exact album title: the first song seen for a title supplies artist, path, image
     * and date, and later songs only raise songAmount. For example, songs in albums [X, Y, X] give
     * [X with 2, Y with 1]. find scans the list for every song, so cost grows with songs times
     * albums.
     */
    private fun buildAlbumList(order: ArtistSortOrder, songs: List<Album>?) {
        val songList = songs as ArrayList<Album>
        Logger.log(" albums?.observe: albums: ${songList.size}")
        val list = arrayListOf<Album>()
        // One entry per album, counting how many songs belong to it
        songList.forEach {
            val album = Album().apply {
                album = it.album
                artist = it.artist
                path = it.path
                imagePath = it.imagePath
                dateAdded = it.dateAdded
            }
            val existingAlbum: Album? = list.find {
                it.album == album.album
            }
            if (existingAlbum != null) {
                // An entry added in the else branch starts at 1, so the increment always has a
                // value to add to.
                existingAlbum.songAmount = existingAlbum.songAmount?.plus(1)
                val index = list.indexOf(existingAlbum)
                list.set(index, existingAlbum)
            } else {
                album.songAmount = 1
                list.add(album)
            }
        }
        // Each comparator sorts ascending, and the descending and recent cases reverse afterwards,
        // so RECENTLY_ADDED ends newest first and null dates, sorted first, end up last. Lists of
        // zero or one entry skip sorting, and reversing them changes nothing.
        when (order) {
            ArtistSortOrder.NAME_ASCENDING -> {
                if (list.size > 1)
                    list.sortWith(AlbumNameAscComparator())
            }
            ArtistSortOrder.NAME_DESCENDING -> {
                if (list.size > 1)
                    list.sortWith(AlbumNameDescComparator())
                list.reverse()
            }
            ArtistSortOrder.RECENTLY_ADDED -> {
                if (list.size > 1)
                    list.sortWith(AlbumDateComparator())
                list.reverse()
            }
            else -> {}
        }
        Logger.log("load: list.size: ${list.size}")
        // LiveData already delivers on the main thread, where runOnUiThread runs the block at
        // once.
        getCurrentActivity().runOnUiThread {
            submitAlbums(list)
        }
    }

    /**
     * Scrolls to the top, detaches any earlier observer and observes a fresh album query. order is
     * captured in the lambda, so a later mSortOrder change needs another call to take effect.
     */
    private fun loadAlbums(order: ArtistSortOrder) {
        Logger.log("load: ")
        binding.recyclerView.smoothScrollToPosition(0)
        albums?.removeObservers(viewLifecycleOwner)
        albums = Database.songDao(getCurrentActivity()).observeAlbums()
        albums?.observe(viewLifecycleOwner) { buildAlbumList(order, it) }
    }

    private fun setDescendingSort(value: Boolean) {
        mSortOrder = if (value)
            ArtistSortOrder.NAME_DESCENDING else ArtistSortOrder.NAME_ASCENDING
        loadAlbums(mSortOrder)
    }

    private fun sortByRecentlyAdded() {
        mSortOrder = ArtistSortOrder.RECENTLY_ADDED
        loadAlbums(mSortOrder)
    }

    private fun setupRecycler() {
        // Tapped grid items call openAlbum.
        albumAdapter = AlbumListAdapter(this::openAlbum)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(getCurrentActivity(), 2)
            adapter = albumAdapter
        }
    }

    /**
     * The visible flag is the raw premiumState value; how it maps to showing or hiding the banner
     * is decided inside handleAdBanner.
     */
    private fun showBanner(visible: Boolean) {
        handleAdBanner(
            visible,
            binding.coordinatorLayout,
            binding.swipeRefreshLayout,
            "YOUR_ALBUM_BANNER_AD_UNIT_ID",
            Gravity.TOP
        )
    }

    /**
     * Maps the album sort menu ids to orders; any other id is ignored and leaves mSortOrder
     * unchanged.
     */
    fun onSortMenuItem(menuItem: ContextMenuItem) {
        when (menuItem.id) {
            32 -> setDescendingSort(false)
            33 -> setDescendingSort(true)
            31 -> sortByRecentlyAdded()
        }
    }

    /**
     * Compares by albumTitle; compareValues orders a null title before any other.
     */
    class AlbumNameAscComparator : Comparator<Album> {

        override fun compare(first: Album?, second: Album?): Int {
            return compareValues(
                first?.let { albumTitle(it) },
                second?.let { albumTitle(it) }
            )
        }
    }

    /**
     * Same comparison as AlbumNameAscComparator; the descending order comes only from the reverse
     * in buildAlbumList.
     */
    class AlbumNameDescComparator : Comparator<Album> {

        override fun compare(first: Album?, second: Album?): Int {
            return compareValues(
                first?.let { albumTitle(it) },
                second?.let { albumTitle(it) }
            )
        }
    }

    /**
     * Orders by albumDateAdded, with nulls first.
     */
    class AlbumDateComparator : Comparator<Album> {

        override fun compare(first: Album?, second: Album?): Int {
            return compareValues(
                first?.let { albumDateAdded(it) },
                second?.let { albumDateAdded(it) }
            )
        }
    }
}
