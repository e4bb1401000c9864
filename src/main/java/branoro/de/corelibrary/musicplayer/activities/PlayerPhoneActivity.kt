/*
 * Screen that shows MusicService's current song and passes button presses on to the service.
 * onCreate finds the views, wires three buttons to Database.sendAction, registers on the EventBus
 * and draws once. Each FlagHolder event then redraws from MusicService's static state until
 * onDestroy unregisters.
 */
package branoro.de.corelibrary.musicplayer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.media2.FlagHolder
import branoro.de.corelibrary.musicplayer.services.MusicService
import branoro.de.wearmedia.R
import database.Database
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the song MusicService is on, with play/pause, next and previous. The buttons only send
 * the actions; the screen is refreshed when the service posts a FlagHolder.
 */
class PlayerPhoneActivity : AppCompatActivity() {

    companion object {
        /**
         * adFree is the caller's ad-free flag, passed on as the AD_FREE extra.
         */
        fun start(activity: Context, adFree: Boolean) {
            // Only the AD_FREE extra is put on the Intent before the activity is started from the
            // given context.
            Intent(activity, PlayerPhoneActivity::class.java).apply {
                putExtra("AD_FREE", adFree)
            }.also { activity.startActivity(it) }
        }
    }

    private lateinit var titleView: TextView
    private lateinit var artistView: TextView
    private lateinit var playPauseButton: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_phone)
        titleView = findViewById(R.id.playerPhoneTitle)
        artistView = findViewById(R.id.playerPhoneArtist)
        playPauseButton = findViewById(R.id.playerPhonePlayPause)

        // The buttons only send actions; the icon changes once the service posts a FlagHolder and
        // songStateChanged redraws.
        playPauseButton.setOnClickListener {
            Database.sendAction(this, "branoro.de.corelibrary.musicplayer.action.PLAYPAUSE")
        }
        findViewById<ImageButton>(R.id.playerPhoneNext).setOnClickListener {
            Database.sendAction(this, "branoro.de.corelibrary.musicplayer.action.NEXT")
        }
        findViewById<ImageButton>(R.id.playerPhonePrevious).setOnClickListener {
            Database.sendAction(this, "branoro.de.corelibrary.musicplayer.action.PREVIOUS")
        }

        // Registration comes after the views are assigned, because an event delivered before that
        // would touch uninitialised lateinit fields.
        EventBus.getDefault().register(this)
        updatePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the EventBus from keeping this destroyed activity alive and calling
        // into its views.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, whichever thread posted the event, so updating
     * views here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun songStateChanged(event: FlagHolder) {
        updatePlayer()
    }

    private fun updatePlayer() {
        // With no current song, the title and artist are cleared to empty text.
        val song = MusicService.currentSong
        titleView.text = song?.title
        artistView.text = song?.artist
        playPauseButton.setImageResource(
            if (MusicService.isPlaying()) R.drawable.ic_pause_vector else R.drawable.ic_play_vector
        )
    }
}
