/*
 * Shows a curved, scrollable watch list of playable items, filled from one of four sources chosen
 * by the STREAM_TYPE extra: a stored stream playlist, a URL list file, a music folder or the
 * current playlist. Database and media lookups mostly run on BackgroundExecutor, and their results
 * reach the adapter only through runOnUiThread. A tap either plays the row as a stream through
 * Database.playStream or sends its index to MusicService. It may then also open StreamLauncher.
 * setupRecyclerView must run before any branch, since every branch writes to the lateinit adapter.
 */
package app.wear

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.wear.widget.WearableLinearLayoutManager
import app.config.StringResources
import app.config.UrlListReader
import wear.transfer.WearMediaManager
import androidx.wear.widget.CurvingLayoutCallback
import app.media2.Song
import app.media2.StreamPlaylist
import app.ui.PlayerWearBinding
import background.BackgroundExecutor
import branoro.de.corelibrary.musicplayer.services.MusicService
import database.Database

class PlayerWearActivity : AppCompatActivity() {
    private lateinit var binding: PlayerWearBinding
    private var streamType: String? = null
    private var streamPath: String? = null
    private lateinit var playerWearListAdapter: WearItemAdapter
    private var isStream = false
    /**
     * When true, every tap also calls StreamLauncher.start with this screen's type and path.
     */
    private var startPlayer = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerWearBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before the when block, because each branch uses playerWearListAdapter, and
        // reading it before assignment throws.
        setupRecyclerView()
        streamType = intent.getStringExtra("STREAM_TYPE")
        startPlayer = intent.getBooleanExtra("START_PLAYER", false)
        streamPath = intent.getStringExtra("STREAM_PATH")
        // Only the two stream types set this, so folder, playlist, missing or unknown types all
        // take the MusicService path on tap.
        isStream = streamType == "TYPE_STREAM_PLAYLIST" ||
            streamType == "TYPE_STREAM_FILE"

        // A missing or unknown type matches no branch, so no items are ever set.
        when (streamType) {
            "TYPE_STREAM_PLAYLIST" -> {
                // The DAO query runs off the main thread, and views are touched only inside
                // runOnUiThread.
                BackgroundExecutor.execute {
                    val path = streamPath
                    if (path != null) {
                        val streamList = Database.streamPlaylistDao(this).getByPlaylist(path)
                        val items = streamList.map {
                            // The URL is passed as both the second and third arguments, which the
                            // tap handler reads back as item.sub and item.path.
                            PlayerItemModel(it.name, it.url, it.url)
                        }
                        // getOrNull returns null for an empty playlist, so the title is then set
                        // to null instead of throwing.
                        val firstEntry = streamList.getOrNull(0)
                       runOnUiThread {
                           binding.title.text = firstEntry?.playlistName
                           playerWearListAdapter.setItems(items)
                       }
                    }
                }
            }
            "TYPE_STREAM_FILE" -> {
                // Unlike the other branches, this file read runs directly on the calling thread.
                val path = streamPath
                if (path != null) {
                    val list = UrlListReader.loadUrlEntries(path).map {
                        PlayerItemModel(it.name, it.url, it.url)
                    }
                    playerWearListAdapter.selectedPosition = 0
                    playerWearListAdapter.setItems(list)
                }
            }
            "TYPE_FOLDER" -> {
                binding.title.text = "Folder"
                // The current song is read on the UI thread when the screen opens, so the
                // highlight reflects that moment.
                val currentSong: Song? = MusicService.getCurrentSong()

                BackgroundExecutor.execute {
                    val path = streamPath
                    if (path != null) {
                        val songs = WearMediaManager(this).getSongsByFolder(path).map {
                            PlayerItemModel(it.artist, it.title, it.path)
                        }
                        // For example, paths [a, b, c] with current song b give index 1. No match
                        // gives -1, and row 0 is then highlighted.
                        val index = songs.indexOfFirst { it.path == currentSong?.path }
                        val selected = if (index >= 0) index else 0
                       runOnUiThread {
                           playerWearListAdapter.selectedPosition = selected
                           playerWearListAdapter.setItems(songs)
                       }
                    }
                }
            }
            "TYPE_PLAYLIST" -> {
                binding.title.text = getString(StringResources.playlistTitle)
                val currentSong: Song? = MusicService.getCurrentSong()

                BackgroundExecutor.execute {
                    // The playlist id is read from config inside the background task, so it is the
                    // value at load time.
                    val list = WearMediaManager(this).getSongsByPlaylistId(Database.config(this).getCurrentPlaylist()).map {
                        PlayerItemModel(it.artist, it.title, it.path)
                    }
                    val index = list.indexOfFirst { it.path == currentSong?.path }
                    val selected = if (index >= 0) index else 0
                    runOnUiThread {
                        playerWearListAdapter.selectedPosition = selected
                        playerWearListAdapter.setItems(list)
                    }
                }
            }

        }
    }

    private fun setupRecyclerView() {
        playerWearListAdapter = WearItemAdapter { item, index ->
            if (isStream) {
                // For stream rows, null sub or path fall back to empty strings in the
                // StreamPlaylist.
                Database.playStream(
                    this, StreamPlaylist(
                        name = item.sub ?: "",
                        url = item.path ?: ""
                    )
                )
            } else {
                // For song rows, the list position is sent as song_position with the PLAYPOS
                // action.
                Intent(this, MusicService::class.java)
                    .apply {
                        putExtra("song_position", index)
                        action = "branoro.de.corelibrary.musicplayer.action.PLAYPOS"
                        startService(this)
                    }
            }
            // Runs after either playback branch, for both stream and song rows.
            if (startPlayer) {
                StreamLauncher.start(this, streamType, streamPath)
            }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = WearableLinearLayoutManager(
                this@PlayerWearActivity,
                CurvingLayoutCallback(this@PlayerWearActivity)
            )
            // Pads the list so the first and last rows can scroll to the centre of a round screen.
            setEdgeItemsCenteringEnabled(true)
            adapter = playerWearListAdapter
            requestFocus()
        }
    }

    companion object {
        /**
         * Writes the same three extra keys that onCreate reads. startPlayer defaults to false, so
         * taps then only start playback.
         */
        fun start(
            context: Context,
            streamType: String?,
            streamPath: String?,
            startPlayer: Boolean = false
        ) {
            Intent(context, PlayerWearActivity::class.java).apply {
                putExtra("STREAM_TYPE", streamType)
                putExtra("STREAM_PATH", streamPath)
                putExtra("START_PLAYER", startPlayer)
            }.also { context.startActivity(it) }
        }
    }
}
