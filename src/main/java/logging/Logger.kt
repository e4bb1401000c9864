package logging

import timber.log.Timber

/**
 * App-wide log facade; every call is written through Timber, so the trees planted in MobileApp
 * decide where the lines go.
 */
object Logger {
    /**
     * log, debug and d all write at debug level, and e and error both write at error level. Only i
     * logs at info.
     */
    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun d(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun i(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun e(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun error(message: String) {
        Timber.e(message)
    }
}

/**
 * Logs this string through [Logger.log].
 */
fun String.log() {
    Logger.log(this)
}
