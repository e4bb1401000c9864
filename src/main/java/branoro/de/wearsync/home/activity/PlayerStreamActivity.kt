/*
 * Shows a list of stream URLs, plays the one chosen and records plays as played media. The list
 * comes from one of five sources, picked by a start type in the launching intent. `start` packs
 * the intent extras and `onCreate` reads them back under the same keys, then sets up the UI and
 * loads the list. Branches that touch `Database` run on `BackgroundExecutor` and post list updates
 * through `runOnUiThread`. `currentStream` is shared state: the loading branches and list taps
 * write it, and the save helpers and playlist picker read it.
 */
package branoro.de.wearsync.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.UrlListReader
import app.databinding.PlayerStreamBinding
import app.media2.PlayedMedia
import app.media2.StreamInfo
import app.media2.StreamItemModel
import app.media2.StreamPlaylist
import app.ui2.ContextMenuFragment
import app.ui2.PlaylistSelectionFragment
import com.bumptech.glide.Glide
import background.BackgroundExecutor
import adapter.StreamItemAdapter
import menu.ContextMenuItem
import branoro.de.corelibrary.home.equalizer.EqualizerActivity
import branoro.de.wearmedia.R
import database.Database
import wear.transfer.WearMediaManager

class PlayerStreamActivity : AppCompatActivity() {

    private lateinit var binding: PlayerStreamBinding
    private lateinit var playerStreamAdapter: StreamItemAdapter
    /**
     * The stream last chosen for playback. It is null until a loading branch or a tap sets it, and
     * the playlist picker passes it as it stands, null included.
     */
    private var currentStream: StreamPlaylist? = null
    /**
     * Entries for the overflow context menu, filled once in `onCreate` by `addMenuItems`. The item
     * with id 0 is the one the menu handler acts on.
     */
    private val streamItems = ArrayList<ContextMenuItem>()
    /**
     * Read from the AD_FREE extra and forwarded unchanged to `EqualizerActivity`.
     */
    private var adFree = false

    /**
     * Clear then insert, so the stored streams always equal the list just shown. Callers run this
     * off the main thread via BackgroundExecutor.
     */
    private fun replaceStreams(items: List<StreamPlaylist>) {
        Database.streamPlaylistDao(this).clearStreams()
        Database.streamPlaylistDao(this).insertStreams(items)
    }

    companion object {
        /**
         * Each argument becomes an extra under the key `onCreate` reads. With the defaults the
         * start type is 0 and the path is empty. For example, `start(ctx, startType = 2)` ignores
         * the other arguments and shows the streams already stored.
         */
        fun start(
            context: Context,
            adFree: Boolean = false,
            startType: Int = 0,
            path: String = "",
            streamInfo: StreamInfo? = null,
            playlistId: String = "",
            playlist: StreamPlaylist? = null
        ) {
            Intent(context, PlayerStreamActivity::class.java).apply {
                putExtra("AD_FREE", adFree)
                putExtra("START_TYPE", startType)
                putExtra("STREAM_INFO", streamInfo)
                putExtra("STREAM_PATH", path)
                putExtra("PLAYLIST_ID", playlistId)
                putExtra("KEY_STREAM_PLAYLIST", playlist)
            }.also { context.startActivity(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adFree = intent.getBooleanExtra("AD_FREE", false)

        // `setupRecyclerView` must run before the `when` block, because every branch uses the
        // lateinit `playerStreamAdapter`.
        addMenuItems()
        loadArtwork()
        setupRecyclerView()
        bindClickListeners()

        // Start type 0 reads a URL list file at STREAM_PATH, 1 loads the URLs of a `StreamInfo`, 2
        // shows the stored streams, 3 shows stored streams for a playlist and selects STREAM_PATH,
        // and 4 shows one passed `StreamPlaylist`. Any other value leaves the list empty.
        when (intent.getIntExtra("START_TYPE", 0)) {
            0 -> {
                val path = intent.getStringExtra("STREAM_PATH") ?: return
                val urlEntries = UrlListReader.loadUrlEntries(path)
                // An empty file returns before anything is stored or played, so the previously
                // stored streams stay as they were.
                if (urlEntries.isEmpty()) return
                val streamPlaylists = urlEntries.map { StreamPlaylist(name = it.name, url = it.url) }
                BackgroundExecutor.execute { replaceStreams(streamPlaylists) }
                // The first entry is played at once and recorded as played media of type "stream".
                // The list shows the raw `urlEntries`, not the mapped playlists.
                streamPlaylists.firstOrNull()?.let { currentStream = it; saveStream(); Database.playStream(this, it) }
                playerStreamAdapter.updateItems(urlEntries)
            }

            1 -> {
                val info = intent.getSerializableExtra("STREAM_INFO") as? StreamInfo ?: return
                BackgroundExecutor.execute {
                    val items = Database.streamInfoDao(this).getStreamUrls(info.id)
                    val streamPlaylists = items.map {
                        StreamPlaylist(
                            streamInfoId = info.id,
                            name = info.name,
                            url = it.url
                        )
                    }
                    replaceStreams(streamPlaylists)
                    // Every row shares `info.name` in storage, but the list models get empty
                    // names, so rows show only URLs.
                    items.firstOrNull()?.let { currentStream = StreamPlaylist(streamInfoId = info.id, name = info.name, url = it.url); saveStream(); currentStream?.let { stream -> Database.playStream(this, stream) } }
                    val models = items.map { StreamItemModel("", it.url) }
                    runOnUiThread { playerStreamAdapter.updateItems(models) }
                }
            }

            2 -> {
                BackgroundExecutor.execute {
                    // This branch stores nothing. It only shows what an earlier branch saved
                    // through `replaceStreams`.
                    val items = Database.streamPlaylistDao(this).getAllStreams()
                    val models = items.map { StreamItemModel(it.name, it.url) }
                    runOnUiThread { playerStreamAdapter.updateItems(models) }
                }
            }

            3 -> {
                val path       = intent.getStringExtra("STREAM_PATH")  ?: return
                val playlistId = intent.getStringExtra("PLAYLIST_ID")  ?: return
                BackgroundExecutor.execute {
                    val items        = Database.streamPlaylistDao(this).getByPlaylist(playlistId)
                    val streamPlaylists = items.map { StreamPlaylist(url = it.url, name = it.name) }
                    replaceStreams(streamPlaylists)
                    val all          = items.map { StreamItemModel(it.name, it.url) }
                    // The match is exact string equality on the URL, and the first equal entry
                    // wins.
                    val matchedEntry = items.find { it.url == path }
                    matchedEntry?.let {
                        Database.playStream(this, it)
                        currentStream = StreamPlaylist(streamInfoId = it.streamInfoId, playlistId = playlistId.toInt(), name = it.name, url = it.url)
                        savePlaylistStream()
                    }
                    // This is an identity search, so with no match `matchedEntry` is null and the
                    // index is -1, the same "no selection" value the stop button uses. For
                    // example, with items [a, b, c] and a path equal to b.url, the index is 1.
                    val index        = items.indexOfFirst { it === matchedEntry }
                    runOnUiThread {
                        playerStreamAdapter.setSelectedPosition(index)
                        playerStreamAdapter.updateItems(all)
                    }
                }
            }

            4 -> {
                // Display only. Nothing is stored, played or recorded, and `currentStream` stays
                // null.
                val playlist: StreamPlaylist = intent.getSerializableExtra("KEY_STREAM_PLAYLIST") as? StreamPlaylist ?: return
                val urls = arrayListOf<StreamItemModel>()
                urls.add(StreamItemModel(playlist.name, playlist.url))
                playerStreamAdapter.updateItems(urls)
            }
        }
    }

    private fun loadArtwork() {
        // Blurred background art with radius 100. Glide caches both the source and the transformed
        // result on disk.
        Glide.with(this)
            .load(R.drawable.art_1)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .centerCrop()
            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(100)))
            .into(binding.backgroundImageView)
    }

    private fun setupRecyclerView() {
        // A tap plays the item with only its name and URL, with no `streamInfoId` or `playlistId`.
        // It writes no played-media record.
        playerStreamAdapter = StreamItemAdapter { item ->
            currentStream = StreamPlaylist(name = item.name, url = item.url)
            currentStream?.let { Database.playStream(this, it) }
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            layoutManager =
                LinearLayoutManager(this@PlayerStreamActivity, LinearLayoutManager.VERTICAL, false)
            adapter = playerStreamAdapter
        }

        binding.stopButton.setOnClickListener {
            // Position -1 clears the highlight, and the full refresh redraws every row before the
            // PLAYPAUSE action is sent.
            playerStreamAdapter.setSelectedPosition(-1)
            playerStreamAdapter.notifyDataSetChanged()
            Database.sendAction(this, "branoro.de.corelibrary.musicplayer.action.PLAYPAUSE")
        }

        binding.equalizerButton.setOnClickListener {
            Intent(this, EqualizerActivity::class.java).apply {
                putExtra("AD_FREE", adFree)
                startActivity(this)
            }
        }
    }

    private fun bindClickListeners() {
        binding.backImageView.setOnClickListener {
            finish()
        }

        // Only the menu item with id 0 has a handler; selecting any other id does nothing.
        binding.menuImageView.setOnClickListener { view ->
            ContextMenuFragment(R.string.title_streams, streamItems) {
                // add stream to playlist
                if (it.id == 0) {
                    showPlaylistPicker()
                }

            }.showInActivity(this)
        }

        binding.addButton.setOnClickListener {
            showPlaylistPicker()
        }
    }

    /**
     * Records the play as type "stream_playlist" with the playlist id as its value, unlike
     * `saveStream`, which stores the URL. `currentStream` is read when the background task runs,
     * not when this is called.
     */
    private fun savePlaylistStream() {
        BackgroundExecutor.execute {
            currentStream?.let { stream ->
                val playedMedia = PlayedMedia()
                playedMedia.type = "stream_playlist"
                playedMedia.value = stream.playlistId.toString()
                playedMedia.title = stream.name
                playedMedia.songPath = stream.url
                WearMediaManager(this).apply { savePlayedMedia(playedMedia) }
            }
        }
    }

    /**
     * Both `value` and `songPath` hold the URL, so the record identifies the stream by its
     * address.
     */
    private fun saveStream() {
        BackgroundExecutor.execute {
            currentStream?.let { stream ->
                val playedMedia = PlayedMedia()
                playedMedia.type = "stream"
                playedMedia.value = stream.url
                playedMedia.title = stream.name
                playedMedia.songPath = stream.url
                WearMediaManager(this).apply { savePlayedMedia(playedMedia) }
            }
        }
    }

    private fun showPlaylistPicker() {
        // Playlists load asynchronously. The chosen playlist receives whatever `currentStream`
        // holds at the moment of picking.
        WearMediaManager(this).loadAllPlaylists(callback = { playlists ->
            PlaylistSelectionFragment(R.string.menu_player_stream_select_playlist, playlists) {
                WearMediaManager(this).addStreamToPlaylist(currentStream, it)
            }.showInActivity(this)
        })

    }

    private fun addMenuItems() {
        // Id 0 here is the id the menu handler in `bindClickListeners` checks for.
        streamItems.add(ContextMenuItem(0, R.string.menu_player_stream_add_stream_to_playlist, R.drawable.ic_plus_vector))
    }
}
