package config

import android.app.Activity
import app.media.ListItem
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.models.FileDirItem
import settings.AppSettings
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Lists and deletes files outside the storage the app may read, through a root shell ("su").
 * Without root every listing is empty and nothing is deleted.
 */
class RootFileHelper(private val activity: Activity) {

    /**
     * Lists [path] with "ls -la" and hands the path and its entries to [callback]; hidden entries
     * (a name starting with ".") only when the settings show hidden files.
     */
    fun getFiles(path: String, callback: (originalPath: String?, items: ArrayList<ListItem>) -> Unit) {
        val items = ArrayList<ListItem>()
        val showHidden = AppSettings.get(activity).showHidden
        // Locale.US, so the date fields parse the same under every locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // The quotes keep a path with spaces as one argument of ls.
        runAsRoot("ls -la \"$path\"").forEach { line ->
            // For example "drwxrwx--x 4 root sdcard_rw 4096 2019-08-05 14:23 Music"; lines with
            // fewer fields, such as "total 24", are skipped.
            val fields = line.trim().split(Regex("\\s+"), 8)
            if (fields.size < 8) {
                return@forEach
            }
            // A symbolic link is shown under its own name, without the "-> target" part.
            val name = fields[7].substringBefore(" -> ")
            if (name == "." || name == ".." || (!showHidden && name.startsWith("."))) {
                return@forEach
            }
            val isDirectory = fields[0].startsWith("d")
            // A size that is not a number gives 0.
            val size = if (isDirectory) 0L else fields[4].toLongOrNull() ?: 0L
            val modified = try {
                // Fields 5 and 6 are date and time. Any other date layout fails to parse and gives
                // 0.
                dateFormat.parse(fields[5] + " " + fields[6])?.time ?: 0L
            } catch (e: ParseException) {
                0L
            }
            // trimEnd keeps "/sdcard/" and "Music" from giving a double slash: "/sdcard/Music".
            items.add(ListItem(path.trimEnd('/') + "/" + name, name, isDirectory, 0, size, modified, false))
        }
        // Runs on the calling thread, after the shell has finished.
        callback(path, items)
    }

    /** Deletes [files], folders with their contents, on a background thread. */
    fun deleteFiles(files: ArrayList<FileDirItem>) {
        ensureBackgroundThread {
            files.forEach {
                runAsRoot("rm -rf \"${it.path}\"")
            }
        }
    }

    /** The output lines of [command] run as root, or none when there is no root shell. */
    private fun runAsRoot(command: String): List<String> = try {
        // su -c runs the whole command string in one root shell.
        val process = Runtime.getRuntime().exec(arrayOf("su", "-c", command))
        val lines = process.inputStream.bufferedReader().readLines()
        // The output is read in full before waiting, so the process never blocks on a full pipe.
        process.waitFor()
        lines
    } catch (e: IOException) {
        // Without an su binary, exec throws an IOException and no lines come back.
        emptyList()
    }
}
