/*
 * Shows a searchable list of songs and adds a tapped song to a playlist, with an ad banner that
 * depends on premium status. Each text change runs a WearMediaManager search; the result is stored
 * in songs and handed to the view model, whose addSongList LiveData feeds the adapter. A tap
 * passes the song and the stored search result to addSongToPlaylist. onCreate must run before
 * onViewCreated, because it reads the PlayedMedia argument. setupViews creates the adapter and
 * binding setup that onPause relies on later.
 */
package branoro.de.wearsync.home.fragment

import app.home.adapter.SongAddAdapter
import ads.AdManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingViewModel
import app.databinding.AddSongBinding
import extensions.hideKeyboard
import extensions.onTextChanged
import logging.Logger
import app.media2.PlayedMedia
import app.media2.Song
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import branoro.de.wearmedia.R
import app.ui.fragment.BaseAdFragment
import app.detail.DetailViewModel
import wear.transfer.WearMediaManager

class AddSongFragment : BaseAdFragment(R.layout.fragment_add_song) {

    /**
     * Holds the latest accepted search result. It stays null until the first search callback
     * passes the staleness check, so a tap before that passes null to addSongToPlaylist.
     */
    private var songs: ArrayList<Song>? = null
    private var playListId: Int = 0
    private var searchHint: CharSequence? = null
    /**
     * Written on each text change and read inside the search callback. Volatile makes the newest
     * write visible to whichever thread runs that callback.
     */
    @Volatile private var searchText = ""

    private lateinit var playedMedia: PlayedMedia
    private lateinit var binding: AddSongBinding

    private lateinit var addSongAdapter: SongAddAdapter
    private lateinit var adManager: AdManager
    /**
     * The view model gets the same serialized PlayedMedia argument that onCreate casts.
     */
    private val songsViewModel: DetailViewModel by viewModel {
        parametersOf(
            arguments?.getSerializable("EXTRA_PLAYED_MEDIA"),
        )
    }

    private val billingViewModel: BillingViewModel by sharedViewModel()

    /**
     * Sets up the UI for this Fragment
     */
    private fun setupViews() {

        // The click lambda reads songs when the tap happens, not when the adapter is built, so it
        // always sees the most recent accepted search.
        addSongAdapter = SongAddAdapter(
            currentActivity.applicationContext
        ) { songsViewModel.addSongToPlaylist(it, songs) }

        with(binding.addSongRecyclerView) {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = addSongAdapter
        }

        // The adapter's rows come only from this LiveData. Both the initial list and later search
        // results reach the screen through here.
        songsViewModel.addSongList.observe(viewLifecycleOwner) { songs ->
            Logger.log("setupViews: ")
            addSongAdapter.setItems(songs)
        }

        // Asks the view model for a list before any text is typed, so the screen is not empty at
        // first.
        songsViewModel.updateAddSongList()

        binding.addSongBackImageView.setOnClickListener {

            findNavController().navigateUp()
        }

        binding.addSongSearchEditText.setOnFocusChangeListener { view, isFocused ->

            if (isFocused) {
                binding.addSongSearchEditText.requestFocus()
                searchHint = binding.addSongSearchEditText.hint
                binding.addSongSearchEditText.hint = ""
            } else {
                // The hint comes back once the field loses focus.
                binding.addSongSearchEditText.hint = searchHint
                hideKeyboard(currentActivity)
            }
        }

        binding.addSongSearchEditText.onTextChanged {
            Logger.log("setupViews: $it")
            searchText = it

            // A new WearMediaManager is built on every text change; a callback whose text is no
            // longer the field's is dropped instead of overwriting the songs of a newer search.
            val wearMediaManager = WearMediaManager(currentActivity)
            wearMediaManager.searchSongs(it) { songs ->
                run {
                    // The text is compared with the newest typed text. For example, if "ab" is
                    // typed and then "abc", a late callback for "ab" finds searchText equal to
                    // "abc" and returns without touching songs.
                    if (it != searchText) return@run

                    this.songs = songs

                    songsViewModel.updateAddSongList(this.songs)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is required. Casting a missing value to the non-null PlayedMedia type
        // throws here.
        playedMedia = arguments?.getSerializable("EXTRA_PLAYED_MEDIA") as PlayedMedia
        playListId = playedMedia.value.toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AddSongBinding.inflate(layoutInflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroyAdBanner(binding.addSongLayout)

        // This removes observers tied to the view lifecycle so a recreated view does not keep
        // stale ones.
        songsViewModel.addSongList.removeObservers(viewLifecycleOwner)
    }

    override fun onPause() {
        super.onPause()
        pauseAdBanner(binding.addSongLayout)

        // Playback started from the list is stopped whenever the fragment leaves the foreground.
        addSongAdapter.stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        resumeAdBanner(binding.addSongLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshSettings.firebaseAnalytics.setCurrentScreen(
            currentActivity, AddSongFragment::class.java.simpleName, null
        )
        // The swipe-to-refresh layout gets a listener that does nothing on refresh.
        setRefreshListener(binding.addSongSwipeRefreshLayout, { })

        adManager = AdManager(currentActivity.applicationContext)

        Logger.log("onViewCreated: playListId: $playListId")

        setupViews()

        // A premiumState value is passed on as isPremium and decides whether the bottom ad banner
        // is shown.
        billingViewModel.premiumState.observe(viewLifecycleOwner) { isPremium ->
            onPremiumStateChanged(isPremium)
        }

    }

    /**
     * The premium flag goes to handleAdBanner together with the bottom placement and the refresh
     * layout. That call decides whether the banner is shown.
     */
    private fun onPremiumStateChanged(isPremium: Boolean) {
        val rootView = binding.addSongLayout
        handleAdBanner(
            isPremium,
            rootView,
            binding.addSongSwipeRefreshLayout,
            "ca-app-pub-0000000000000000/0000000000",
            Gravity.BOTTOM
        )
    }
}
