package reporting

import timber.log.Timber

/**
 * Records errors that the app survives. There is no crash-report service here: each one is
 * written to the log, with its stack trace.
 */
class CrashReporter {

    private val client = Client()

    fun client(): Client = client

    class Client {
        fun record(throwable: Throwable) {
            // Passing the throwable, not only a message, makes Timber log its full stack trace.
            Timber.e(throwable, "Non-fatal error recorded")
        }
    }
}
