package app.logging

import java.util.logging.Level

/**
 * A destination for log lines; app.log.LogcatHandler writes them to logcat.
 */
interface LogSink {
    fun log(level: Level, message: String)

    /**
     * This is the same as log, with the throwable passed along for its stack trace.
     */
    fun logThrowable(level: Level, message: String, t: Throwable)
}
