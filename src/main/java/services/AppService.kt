package services

import android.content.Context
import java.io.File

/**
 * The app-wide service MobileApp starts: it keeps the app's log file, which every Timber line is
 * also written to.
 */
class AppService(private val context: Context) {

    class FileLogger(private val file: File) {
        /**
         * Synchronized, so lines written from several threads are appended whole and never
         * interleaved.
         */
        @Synchronized
        fun write(line: String) {
            file.appendText("${System.currentTimeMillis()} $line\n")
        }
    }

    private lateinit var logger: FileLogger

    fun initialize() {
        logger = FileLogger(File(context.filesDir, "app.log"))
    }

    /**
     * Throws UninitializedPropertyAccessException until initialize() has run.
     */
    fun logger(): FileLogger = logger
}
