/*
 * Builds the watch player's settings menu. An equalizer row is always shown, and favorite, repeat
 * and shuffle rows are added only outside stream mode. Clicks are routed purely by row index, so
 * the add order in setupMenu must match both the when branches and the numbers passed to
 * notifyItemChanged. Shuffle and repeat toggles flip the stored config value, copy it back into
 * adapter.settings and redraw one row. The favorite state is looked up and toggled on
 * BackgroundExecutor and pushed to the adapter through runOnUiThread.
 */
package app.wear

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.wear.widget.WearableLinearLayoutManager
import app.config.DrawableResources
import app.config.StringResources
import wear.transfer.WearMediaManager
import androidx.wear.widget.CurvingLayoutCallback
import app.media2.Song
import app.ui.PlayerWearMenuBinding
import branoro.de.corelibrary.home.equalizer.EqualizerActivity
import branoro.de.corelibrary.musicplayer.services.MusicService
import background.BackgroundExecutor
import database.Database

class PlayerWearMenuActivity : AppCompatActivity() {

    private lateinit var binding: PlayerWearMenuBinding
    /**
     * Comes from the IS_STREAM extra and decides whether rows 1 to 3 exist.
     */
    private var isStream = false
    private lateinit var playerWearMenuAdapter: WearSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerWearMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be read before setupMenu, because it controls which rows are built.
        isStream = intent.getBooleanExtra("IS_STREAM", false)
        setupMenu()
    }

    private fun setupMenu() {
        // The row order is fixed as equalizer 0, favorite 1, repeat 2 and shuffle 3. In stream
        // mode the list holds only row 0.
        val options = mutableListOf<WearMenuItemModel>().apply {
            add(WearMenuItemModel(getString(StringResources.wearPlayerMenuEqualizer), DrawableResources.equalizer))
            if (!isStream) {
                add(WearMenuItemModel(getString(StringResources.addFavorite), DrawableResources.favorite))
                add(WearMenuItemModel(getString(StringResources.songRepetitionEnabled), DrawableResources.repeat))
                add(WearMenuItemModel(getString(StringResources.enableShuffle), DrawableResources.shuffle))
            }
        }

        playerWearMenuAdapter = WearSettingsAdapter { item, index ->
            when (index) {
                0 -> startActivity(Intent(this, EqualizerActivity::class.java).apply {
                    // The isWatch extra is passed along to EqualizerActivity.
                    putExtra("isWatch", true)
                })
                1 -> toggleFavorite()
                2 -> toggleRepeat()
                3 -> toggleShuffle()
            }
        }

        // The flags are seeded from config before setItems, so the rows can show the stored
        // shuffle and repeat state.
        playerWearMenuAdapter.settings.apply {
            this.isStream = this@PlayerWearMenuActivity.isStream
            isShuffleEnabled = Database.config(this@PlayerWearMenuActivity).isShuffleEnabled()
            repeatSong = Database.config(this@PlayerWearMenuActivity).isRepeatSong()
        }

        playerWearMenuAdapter.setItems(options)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            val layoutCallback = CurvingLayoutCallback(this@PlayerWearMenuActivity)
            layoutManager = WearableLinearLayoutManager(this@PlayerWearMenuActivity, layoutCallback)
            setEdgeItemsCenteringEnabled(true)
            adapter = playerWearMenuAdapter
            requestFocus()
        }

        // The favorite lookup runs only for songs. The current song is captured on the UI thread
        // before the background work starts.
        if (!isStream) {
            val song = MusicService.getCurrentSong()
            BackgroundExecutor.execute {
                val fav = WearMediaManager(this).isSongStored(song)
                runOnUiThread {
                    playerWearMenuAdapter.settings.isFavorite = fav
                    // Only the favorite row is redrawn.
                    playerWearMenuAdapter.notifyItemChanged(1)
                }
            }
        }
    }

    private fun toggleShuffle() {
        // Inverts the stored value, so stored true becomes false.
        val new = !Database.config(this).isShuffleEnabled()
        Database.config(this).setShuffleEnabled(new)
        // Reads the value back from config instead of using new, so the row shows what config
        // holds after the write.
        playerWearMenuAdapter.settings.isShuffleEnabled = Database.config(this).isShuffleEnabled()
        playerWearMenuAdapter.notifyItemChanged(3)
    }

    private fun toggleRepeat() {
        val new = !Database.config(this).isRepeatSong()
        Database.config(this).setRepeatSong(new)
        // Same read-back pattern as shuffle, then row 2 is refreshed.
        playerWearMenuAdapter.settings.repeatSong = Database.config(this).isRepeatSong()
        playerWearMenuAdapter.notifyItemChanged(2)
    }

    private fun toggleFavorite() {
        val currentSong: Song? = MusicService.getCurrentSong()
        BackgroundExecutor.execute {
            // toggleFavoriteSong returns the new state, which is shown in row 1. The song is
            // captured on the UI thread before the background work starts.
            val fav = WearMediaManager(this).toggleFavoriteSong(currentSong)
            runOnUiThread {
                playerWearMenuAdapter.settings.isFavorite = fav
                playerWearMenuAdapter.notifyItemChanged(1)
            }
        }
    }

    companion object {
        /**
         * Start this activity (the menu) from anywhere.
         * @param context    Context to start from
         * @param isStream   whether you’re in a stream context
         */
        fun start(context: Context, isStream: Boolean) {
            // The IS_STREAM key matches the one read in onCreate.
            Intent(context, PlayerWearMenuActivity::class.java).apply {
                putExtra("IS_STREAM", isStream)
            }.also { context.startActivity(it) }
        }
    }
}
