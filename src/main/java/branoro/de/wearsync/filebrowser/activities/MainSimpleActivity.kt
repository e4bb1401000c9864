package branoro.de.wearsync.filebrowser.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import branoro.de.wearsync.filebrowser.fragments.FolderFragment
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import java.io.File

/**
 * Shows the file browser on its own. Started to get content (ACTION_GET_CONTENT or ACTION_PICK)
 * it is in pick mode: a tapped file is returned to the caller. Otherwise it is in share mode: a
 * tapped file is offered to other apps.
 */
class MainSimpleActivity : BaseSimpleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            val pickMode = intent.action == Intent.ACTION_GET_CONTENT || intent.action == Intent.ACTION_PICK
            val fragment = FolderFragment()
            fragment.setPickMode(pickMode)
            // Exactly one of the two modes is on.
            fragment.setShareMode(!pickMode)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    /**
     * The browser opened a folder. This activity has no search field that would have to be
     * closed for it, so nothing is left to do.
     */
    fun openPathInBrowser() {
    }

    /** Returns the file at [path] to the caller and closes. */
    fun addPickResultToIntent(path: String) {
        val resultIntent = Intent()
        resultIntent.setDataAndType(Uri.fromFile(File(path)), getMimeType(path))
        // Lets the receiver read the file URI.
        resultIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /** Lets the user pick an app to share the file at [path] with. */
    fun shareFile(path: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = getMimeType(path)
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(path)))
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // A null title leaves the chooser its default one.
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /** The MIME type of the file's extension, or any type when it is unknown. */
    private fun getMimeType(path: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase()) ?: "*/*"
}
