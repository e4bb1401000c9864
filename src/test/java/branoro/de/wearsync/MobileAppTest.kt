package branoro.de.wearsync

import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** J1: the manifest's application starts Koin and the app service, whose log gets every Timber line. */
@RunWith(RobolectricTestRunner::class)
class MobileAppTest {
    /** Each test starts MobileApp anew, and with it Koin. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun startLogsThroughTheAppService() {
        // Robolectric builds the manifest's application, so its onCreate ran before this line.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MobileApp)
        // The app service writes this file in filesDir.
        val log = File(app.filesDir, "app.log").readText()
        assertTrue(log, log.contains("### onCreate"))
    }
}
