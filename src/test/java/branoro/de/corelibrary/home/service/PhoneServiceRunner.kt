package branoro.de.corelibrary.home.service

import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** Starts the phone service on the intents the app sent it, as Android would, while the main looper runs. */
class PhoneServiceRunner {
    private val app = RuntimeEnvironment.getApplication()
    var service: ServiceController<IncomingPhoneService>? = null

    private fun deliver() {
        // The sequence ends at the first null, once no started service is left.
        generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == IncomingPhoneService::class.java.name }
            .forEach { intent ->
                val s = service ?: Robolectric.buildService(IncomingPhoneService::class.java, intent).create().also { service = it }
                s.withIntent(intent).startCommand(0, 1)
            }
    }

    /** Delivers and idles until [until] holds, for three seconds at most. */
    fun settle(until: () -> Boolean = { false }) {
        // 60 rounds of 50 ms sleep give the three seconds, plus the time spent idling.
        repeat(60) {
            deliver()
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }
}
