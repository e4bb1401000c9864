package branoro.de.wearsync.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaylistFragmentBinding
import app.home.adapter.PlaylistListAdapter
import app.media2.PlayedMedia
import app.media2.Playlist
import app.ui.fragment.BaseAdFragment
import app.ui2.CreatePlaylistDialog
import background.BackgroundExecutor
import branoro.de.wearmedia.R
import database.Database
import logging.Logger
import menu.ContextMenuItem
import wear.transfer.WearMediaManager

/**
 * Library tab (and the playlist screen of the bottom navigation) listing the playlists, one row
 * each. The button and the menu entry 10 create a playlist through CreatePlaylistDialog; the menu
 * entry 11 deletes every playlist the user made. A row opens the playlist's detail screen.
 */
class PlayListFragment : BaseAdFragment(R.layout.fragment_playlist) {

    private lateinit var binding: PlaylistFragmentBinding
    private lateinit var playlistAdapter: PlaylistListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlaylistFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshSettings.firebaseAnalytics.setCurrentScreen(currentActivity, PlayListFragment::class.java.simpleName, null)
        // A pull reloads the list just as a resume does.
        setRefreshListener(binding.playListSwipeRefreshLayout) {
            loadPlaylists()
        }
        setupRecyclerView()
        binding.playListFab.setOnClickListener { showCreatePlaylistDialog() }
    }

    /**
     * Loads on every resume, so a playlist created, renamed or deleted elsewhere shows on return.
     */
    override fun onResume() {
        super.onResume()
        loadPlaylists()
    }

    private fun setupRecyclerView() {
        // The menu icon of a row leads to the same detail screen, which holds the playlist's menu.
        playlistAdapter = PlaylistListAdapter(this::openPlaylist, this::openPlaylist)
        binding.playListRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = playlistAdapter
        }
    }

    private fun loadPlaylists() {
        // The adapter is updated on the UI thread, whichever thread delivers the list.
        WearMediaManager(currentActivity).loadPlaylists { playlists ->
            Logger.debug("loadPlaylists: " + playlists.size)
            currentActivity.runOnUiThread {
                // The adapter gets its own copy of the list.
                playlistAdapter.replaceItems(ArrayList(playlists))
            }
        }
    }

    /**
     * Stream playlists open as "stream_playlist", all others as "playlist"; the value is the
     * playlist id in both cases.
     */
    private fun openPlaylist(playlist: Playlist) {
        val playedMedia = PlayedMedia().apply {
            type = if (playlist.type == "stream") "stream_playlist" else "playlist"
            value = playlist.id.toString()
            title = playlist.title
        }
        findNavController().navigate(R.id.action_library_to_detail, bundleOf("EXTRA_PLAYED_MEDIA" to playedMedia))
    }

    /**
     * After saving, a song playlist goes on to the add-songs screen with the bundle the dialog
     * gives, and a stream playlist to the stream screen.
     */
    private fun showCreatePlaylistDialog() {
        CreatePlaylistDialog({ bundle ->
            findNavController().navigate(R.id.addSongFragment, bundle)
        }, {
            findNavController().navigate(R.id.streamFragment)
        }).showIn(currentActivity)
    }

    /**
     * Playlists 1 to 3 (all songs, favourites, last played) are kept, as on the detail screen.
     */
    private fun clearAllPlaylists() {
        // The context is read on the main thread, before the task starts.
        val context = currentActivity
        BackgroundExecutor.execute {
            // Ids 1 to 3 are never deleted. A playlist's songs or stream entries are removed
            // before its row.
            Database.playlistDao(context).getAll().filter { it.id > 3 }.forEach {
                if (it.type == "stream") {
                    Database.streamPlaylistDao(context).deleteByPlaylist(it.id)
                } else {
                    Database.songDao(context).deleteByPlaylist(it.id)
                }
                Database.playlistDao(context).deleteById(it.id)
            }
            // Called from the background thread; loadPlaylists posts the adapter update to the UI
            // thread.
            loadPlaylists()
        }
    }

    /**
     * Called by LibraryFragment with the entry picked from this tab's menu: 10 creates a playlist,
     * 11 deletes all of them.
     */
    fun onContextMenuItemSelected(menuItem: ContextMenuItem) {
        when (menuItem.id) {
            10 -> showCreatePlaylistDialog()
            11 -> clearAllPlaylists()
        }
    }
}
