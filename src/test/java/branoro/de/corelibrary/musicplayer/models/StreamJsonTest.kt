/*
 * Parses StreamJson lists with a plain Moshi instance that has no Kotlin reflection factory, so it
 * must use StreamJson's generated adapter.
 */
package branoro.de.corelibrary.musicplayer.models

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamJsonTest {
    private val adapter = Moshi.Builder().build()
        .adapter<List<StreamJson>>(Types.newParameterizedType(List::class.java, StreamJson::class.java))

    @Test
    fun parsesStationsThroughTheGeneratedAdapter() {
        // Unknown keys such as extra are skipped, and a missing name becomes the empty string.
        val list = adapter.fromJson("""[{"name":"Local","urls":["http://127.0.0.1:8000/a"],"extra":1},{"urls":[]}]""")!!
        assertEquals(listOf(StreamJson("Local", listOf("http://127.0.0.1:8000/a")), StreamJson("", listOf())), list)
    }

    @Test
    fun explicitNullNameIsRefused() {
        // A name given explicitly as null is refused, unlike a missing one.
        assertThrows(Exception::class.java) { adapter.fromJson("""[{"name":null}]""") }
    }
}
