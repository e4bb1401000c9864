/*
 * Lists artists whose songs carry a podcast or speech genre, one row each with a song count, in a
 * vertical list, and opens the detail screen for a tapped row. loadPodcasts replaces the observer
 * on the song table's artist LiveData, and each emission runs buildPodcastList. That method
 * filters by genre, merges rows by artist name, sorts by mSortOrder and submits the result to the
 * adapter. Swipe-to-refresh and the sort menu reload through the same path with the remembered
 * order, while the shared BillingViewModel's premium state drives the banner.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseAdFragment
import app.databinding.PodcastFragmentBinding
import app.home.adapter.ArtistListAdapter
import app.media.Artist
import app.media.ArtistKt.artistDateAdded
import app.media.ArtistKt.artistName
import app.media2.PlayedMedia
import app.billing.BillingViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import menu.ContextMenuItem
import branoro.de.wearmedia.R
import database.Database
import logging.Logger
import java.util.Comparator
import java.util.Locale

class PodcastFragment : BaseAdFragment(R.layout.fragment_podcast) {

    /**
     * Assigned in onCreateView; the lifecycle callbacks and every view helper read it.
     */
    private lateinit var binding: PodcastFragmentBinding
    private lateinit var artistAdapter: ArtistListAdapter
    /**
     * Current artist LiveData, kept so loadPodcasts can remove its observer before swapping in a
     * new query.
     */
    private var artists: LiveData<List<Artist>>? = null
    /**
     * Shared with the host activity's other fragments through Koin; NONE skips locking because it
     * is first read on the main thread in onViewCreated.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<BillingViewModel>()
    }
    /**
     * Order reused by swipe-to-refresh; only setDescendingSort and sortByRecentlyAdded change it.
     */
    private var mSortOrder = ArtistSortOrder.NAME_ASCENDING

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PodcastFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyAdBanner(binding.coordinator)
    }

    override fun onPause() {
        super.onPause()
        pauseAdBanner(binding.coordinator)
    }

    override fun onResume() {
        super.onResume()
        resumeAdBanner(binding.coordinator)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshSettings.firebaseAnalytics.setCurrentScreen(
            getCurrentActivity(),
            PodcastFragment::class.java.simpleName,
            null
        )

        setRefreshListener(binding.podcastSwipeRefreshLayout) {
            loadPodcasts(mSortOrder)
        }

        setupRecycler()

        viewModel.premiumState.observe(viewLifecycleOwner) {
            showBanner(it)
        }

        // The initial load runs after setupRecycler, because buildPodcastList submits to
        // artistAdapter, which is lateinit.
        loadPodcasts(mSortOrder)
    }

    /**
     * Builds a podcast PlayedMedia keyed by artist name, which also serves as title; unlike
     * openAlbum, no subtitle is set.
     */
    private fun openPodcast(artist: Artist) {
        val playedMedia = PlayedMedia()
        playedMedia.type = "podcast"
        playedMedia.value = artist.artist
        playedMedia.title = artist.artist
        playedMedia.imagePath = artist.imagePath
        val bundle = bundleOf(
            "EXTRA_PLAYED_MEDIA" to playedMedia
        )
        findNavController().navigate(R.id.action_library_to_detail, bundle)
    }

    private fun submitPodcasts(list: List<Artist>?) {
        artistAdapter.setArtists(list)
    }

    /**
     * Matches are grouped by exact artist name, and the first match supplies path, image and date.
     * For example, rows (A, Podcast), (B, Rock), (A, Speech) give [A with 2]. Rows with a null
     * genre are dropped.
     */
    private fun buildPodcastList(order: ArtistSortOrder, songs: List<Artist>?) {
        val songList = songs as ArrayList<Artist>
        Logger.log(" artists?.observe: artists: ${songList.size}")
        val list = arrayListOf<Artist>()
        songList.forEach {
            // Locale.ROOT keeps lowercasing independent of the device language, so "SPEECH" or
            // "Audio Podcasts" still match on a Turkish locale.
            val genre = it.genre?.lowercase(Locale.ROOT)
            if (genre != null) {
                // Only entries whose genre mentions podcast or speech are listed
                if (genre.contains("podcast") || genre.contains("speech")) {
                    val artist = Artist().apply {
                        artist = it.artist
                        path = it.path
                        imagePath = it.imagePath
                        dateAdded = it.dateAdded
                    }
                    val existingArtist: Artist? = list.find {
                        it.artist == artist.artist
                    }
                    if (existingArtist != null) {
                        // New entries start at 1 below, so every entry found here already has a
                        // count to increment.
                        existingArtist.songAmount = existingArtist.songAmount?.plus(1)
                        val index = list.indexOf(existingArtist)
                        list.set(index, existingArtist)
                    } else {
                        artist.songAmount = 1
                        list.add(artist)
                    }
                }
            }
        }
        // Comparators sort ascending, and the reverse turns that into descending names or
        // newest-first dates; null names or dates, sorted first, finish last in those orders.
        // Lists with one entry or none skip the sort.
        when (order) {
            ArtistSortOrder.NAME_ASCENDING -> {
                if (list.size > 1)
                    list.sortWith(ArtistNameAscComparator())
            }
            ArtistSortOrder.NAME_DESCENDING -> {
                if (list.size > 1)
                    list.sortWith(ArtistNameDescComparator())
                list.reverse()
            }
            ArtistSortOrder.RECENTLY_ADDED -> {
                if (list.size > 1)
                    list.sortWith(ArtistDateComparator())
                list.reverse()
            }
            else -> {}
        }
        Logger.log("load: list.size: ${list.size}")
        // Observers run on the main thread, so runOnUiThread executes the submit immediately.
        getCurrentActivity().runOnUiThread {
            submitPodcasts(list)
        }
    }

    /**
     * Scrolls to the top, drops the previous observer and observes a fresh artist query. The order
     * value is captured by the lambda, so changing mSortOrder alone does not re-sort.
     */
    private fun loadPodcasts(order: ArtistSortOrder) {
        Logger.log("load: ")
        binding.podcastRecyclerView.smoothScrollToPosition(0)
        artists?.removeObservers(viewLifecycleOwner)
        artists = Database.songDao(getCurrentActivity()).observeArtists()
        artists?.observe(viewLifecycleOwner) { buildPodcastList(order, it) }
    }

    private fun setDescendingSort(value: Boolean) {
        mSortOrder = if (value)
            ArtistSortOrder.NAME_DESCENDING else ArtistSortOrder.NAME_ASCENDING
        loadPodcasts(mSortOrder)
    }

    private fun sortByRecentlyAdded() {
        mSortOrder = ArtistSortOrder.RECENTLY_ADDED
        loadPodcasts(mSortOrder)
    }

    private fun setupRecycler() {
        // Row taps call openPodcast.
        artistAdapter = ArtistListAdapter(this::openPodcast)
        binding.podcastRecyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            // Single vertical column, first item at the top.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = artistAdapter
        }
    }

    /**
     * Passes the raw premiumState value; handleAdBanner decides what visible means for the banner.
     */
    private fun showBanner(visible: Boolean) {
        handleAdBanner(
            visible,
            binding.coordinator,
            binding.podcastSwipeRefreshLayout,
            "YOUR_PODCAST_BANNER_AD_UNIT_ID",
            Gravity.TOP
        )
    }

    /**
     * Maps the podcast sort menu ids to orders; any other id changes nothing.
     */
    fun onSortMenuItem(menuItem: ContextMenuItem) {
        when (menuItem.id) {
            21 -> setDescendingSort(false)
            22 -> setDescendingSort(true)
            23 -> sortByRecentlyAdded()
        }
    }

    /**
     * Compares by artistName; compareValues orders a null name before any other.
     */
    class ArtistNameAscComparator : Comparator<Artist> {

        override fun compare(first: Artist?, second: Artist?): Int {
            return compareValues(
                first?.let { artistName(it) },
                second?.let { artistName(it) }
            )
        }
    }

    /**
     * Same comparison as ArtistNameAscComparator; buildPodcastList reverses the sorted list to get
     * descending names.
     */
    class ArtistNameDescComparator : Comparator<Artist> {

        override fun compare(first: Artist?, second: Artist?): Int {
            return compareValues(
                first?.let { artistName(it) },
                second?.let { artistName(it) }
            )
        }
    }

    /**
     * Orders by artistDateAdded, with nulls first.
     */
    class ArtistDateComparator : Comparator<Artist> {

        override fun compare(first: Artist?, second: Artist?): Int {
            return compareValues(
                first?.let { artistDateAdded(it) },
                second?.let { artistDateAdded(it) }
            )
        }
    }

}
