/*
 * Shows the library's artists as a vertical list. Song rows observed from the database are
 * collapsed into one entry per artist with a song count and sorted by the chosen order.
 * onViewCreated sets up pull-to-refresh, the list and a premium-driven ad banner, then runs the
 * first load; refresh and the sort menu re-run loadArtists with the sortOrder field. Tapping an
 * artist opens a detail screen with a PlayedMedia of type "artist".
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
import app.billing.BillingViewModel
import app.databinding.ArtistBinding
import app.home.adapter.ArtistListAdapter
import app.media.Artist
import app.media.ArtistKt.artistDateAdded
import app.media.ArtistKt.artistName
import app.media2.PlayedMedia
import menu.ContextMenuItem
import app.ui.fragment.BaseAdFragment
import app.viewmodel2.getSharedViewModel
import branoro.de.wearmedia.R
import database.Database
import logging.Logger

class ArtistFragment : BaseAdFragment(R.layout.fragment_artist) {
    private lateinit var binding: ArtistBinding
    private lateinit var artistAdapter: ArtistListAdapter
    /**
     * Holds the query currently being observed, so the next load can detach it.
     */
    private var artists: LiveData<List<Artist>>? = null
    /**
     * Created on first access without locking, so it must only be touched from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(BillingViewModel::class, null, null)
    }
    /**
     * Survives reloads, so pull-to-refresh keeps the last order picked from the sort menu.
     */
    private var sortOrder = ArtistSortOrder.NAME_ASCENDING

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ArtistBinding.inflate(layoutInflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is released on the same coordinator layout it was attached to in
        // handleAdBanner.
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
            currentActivity, ArtistFragment::class.java.simpleName, null
        )
        setRefreshListener(binding.swipeRefreshLayout) {
            loadArtists(sortOrder)
        }
        setupRecyclerView()
        viewModel.premiumState.observe(viewLifecycleOwner) { state ->
            handleAdBanner(
                state,
                binding.coordinatorLayout,
                binding.swipeRefreshLayout,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                Gravity.TOP
            )
        }

        loadArtists(sortOrder)
    }

    private fun loadArtists(sortOrder: ArtistSortOrder) {
        Logger.debug("load: ")
        // Each reload scrolls the list back to the top.
        binding.recyclerView.smoothScrollToPosition(0)
        // The previous query's observer goes first, so only the current sort order repaints the list.
        artists?.removeObservers(viewLifecycleOwner)
        artists = Database.songDao(currentActivity).observeArtists()
        artists?.observe(viewLifecycleOwner) { songs ->
            val artistList = songs as ArrayList<Artist>
            Logger.debug(" artists?.observe: artists: " + artistList.size)
            val distinctList = ArrayList<Artist>()
            for (song in artistList) {
                val artist = Artist()
                artist.artist = song.artist
                artist.path = song.path
                artist.imagePath = song.imagePath
                artist.dateAdded = song.dateAdded
                // For rows A, B, A this gives A with songAmount 2 and B with 1. Only the first row
                // seen for an artist supplies its path, imagePath and dateAdded; later rows just
                // raise the count.
                val existingArtist =
                    distinctList.firstOrNull { item: Artist -> item.artist == artist.artist }
                if (existingArtist != null) {
                    // songAmount is always set to 1 when an entry is created, so the null-safe
                    // plus never meets null here.
                    existingArtist.songAmount = existingArtist.songAmount?.plus(1)
                    // existingArtist is already the same object in the list, so this write leaves
                    // the list unchanged.
                    distinctList[distinctList.indexOf(existingArtist)] = existingArtist
                } else {
                    artist.songAmount = 1 // first song of this artist
                    distinctList.add(artist)
                }
            }
            // Sort distinctList by the selected order
            when (sortOrder) {
                ArtistSortOrder.NAME_ASCENDING -> {
                    distinctList.sortBy { artistName(it) }
                }

                ArtistSortOrder.NAME_DESCENDING -> {
                    // Because the sort is stable and then reversed, artists with equal names end
                    // up in the opposite of their first-seen order.
                    distinctList.sortBy { artistName(it) }
                    distinctList.reverse()
                }

                ArtistSortOrder.RECENTLY_ADDED -> {
                    // Orders by artistDateAdded() and then reverses it, so the largest value comes
                    // first.
                    distinctList.sortBy { artistDateAdded(it) }
                    distinctList.reverse()
                }

                else -> {}
            }

            Logger.debug("load: list.size: " + distinctList.size)
            currentActivity.runOnUiThread {
                // The adapter update is posted to the UI thread.
                artistAdapter.setArtists(distinctList)
            }
        }
    }

    private fun setupRecyclerView() {

        // The tap handler wraps the artist in a PlayedMedia and passes it to the detail
        // destination.
        artistAdapter = ArtistListAdapter { clickArtist ->
            val playedMedia = PlayedMedia().apply {
                type = "artist"
                value = clickArtist.artist
                title = clickArtist.artist
                imagePath = clickArtist.imagePath
            }
            // The detail destination receives the PlayedMedia under this key.
            val extra = bundleOf("EXTRA_PLAYED_MEDIA" to playedMedia)
            findNavController().navigate(R.id.action_library_to_detail, extra)
        }
        binding.recyclerView.apply {
            // Tells the RecyclerView that content changes do not resize the list view itself.
            setHasFixedSize(true)
            setItemAnimator(DefaultItemAnimator())
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = artistAdapter
        }
    }

    fun onSortMenuSelected(menu: ContextMenuItem) {
        // Id 21 sorts by name ascending, 22 by name descending and 23 by recently added; any other
        // id is ignored.
        when (menu.id) {
            21 -> setSortByName(false)
            22 -> setSortByName(true)
            23 -> setSortByRecentlyAdded()
        }
    }

    /**
     * Stores the order before reloading, so later refreshes reuse it.
     */
    private fun setSortByName(isDescending: Boolean) {
        sortOrder = if (isDescending)
            ArtistSortOrder.NAME_DESCENDING
        else
            ArtistSortOrder.NAME_ASCENDING
        loadArtists(sortOrder)
    }

    private fun setSortByRecentlyAdded() {
        sortOrder = ArtistSortOrder.RECENTLY_ADDED
        loadArtists(sortOrder)
    }
}
