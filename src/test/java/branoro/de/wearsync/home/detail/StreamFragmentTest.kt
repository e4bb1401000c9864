/*
 * A Robolectric test opens the radio search from a stream playlist's detail screen and waits for
 * the station table to be seeded. It then filters the list by typing and taps the single result.
 * Finally it checks the intent that starts the stream player. It reuses openDetail from
 * DetailFragmentTest.kt, waits on the nav host's child manager until StreamFragment is primary,
 * and polls the database and list because seeding and filtering finish asynchronously.
 */
package branoro.de.wearsync.home.detail

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.media2.PlayedMedia
import app.media2.StreamInfo
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import branoro.de.wearsync.home.activity.PlayerStreamActivity
import branoro.de.wearsync.home.fragment.StreamFragment
import database.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.offMain
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class StreamFragmentTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * Robolectric's application, used as the Context for the stream database queries.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** J11: opened from a stream playlist's fab, the radio list seeds from the asset, finds a station and opens it. */
    @Test
    fun radioSeedsFromAssetFindsStationAndOpensStreamPlayer() {
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val detail = openDetail(activity, PlayedMedia(type = "stream_playlist", value = "7201", title = "Radios"))
        detail.requireView().findViewById<android.view.View>(R.id.detailFab).performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is StreamFragment }
        val fragment = host.childFragmentManager.primaryNavigationFragment as StreamFragment
        // The search patterns use SQL LIKE wildcards; the seeded data must hold exactly three
        // stations matching Local.
        waitFor { offMain { Database.streamInfoDao(app).search("%Local%") }.size == 3 }
        // single() fails unless exactly one station matches Jazz.
        val jazz = offMain { Database.streamInfoDao(app).search("%Jazz%") }.single()
        assertEquals(1, jazz.urlCount)

        fragment.requireView().findViewById<EditText>(R.id.streamEditText).setText("Jazz")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.streamRecyclerView)
        // Waits until filtering leaves one row and that row has a bound view holder to tap.
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerStreamActivity::class.java.name, started.component!!.className)
        // The start intent carries START_TYPE 1 and the tapped station as its STREAM_INFO extra.
        assertEquals(1, started.getIntExtra("START_TYPE", -1))
        assertEquals("Local Jazz", (started.getSerializableExtra("STREAM_INFO") as StreamInfo).name)
    }
}
