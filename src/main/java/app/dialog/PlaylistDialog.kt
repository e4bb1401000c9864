/*
 * Creates a playlist, or renames the one passed in. Without one, init builds a Playlist with a
 * random id and the current time. On OK the title is checked on a background thread for emptiness
 * and for use by another playlist. Then the title and the checkbox's stream or song type are
 * written into playlist, which is inserted or updated, and the resulting id goes to callback.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import app.config.IdResources
import app.config.LayoutResources
import app.config.StringResources
import app.media2.Playlist
import com.simplemobiletools.commons.extensions.setupDialogStuff
import com.simplemobiletools.commons.extensions.showKeyboard
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.extensions.value
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.views.MyEditText
import database.Database

class PlaylistDialog(val activity: Activity, initialPlaylist: Playlist?, val callback: (newPlaylistId: Int) -> Unit) {

    var playlist: Playlist? = initialPlaylist
        private set

    /**
     * Fixed from the argument, so it stays true after init puts a fresh Playlist into playlist.
     */
    val isNew = initialPlaylist === null

    init {
        if (playlist === null) {
            playlist = Playlist()
            // Random id drawn from the inclusive range 4 to 999999999.
            playlist!!.id = (4..999999999).random()
            playlist!!.dateAdded = System.currentTimeMillis()
        }

        val view = activity.layoutInflater.inflate(LayoutResources.newPlaylistDialog, null)

        val title = view.findViewById<MyEditText>(IdResources.newPlaylistTitle)
        val station = view.findViewById<CheckBox>(IdResources.newPlaylistStream)

        title.setText(playlist!!.title)
        title.gravity = Gravity.CENTER_HORIZONTAL
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
            .setPositiveButton(StringResources.ok, null)
            .setNegativeButton(StringResources.cancel, null)
            .create()

        activity.setupDialogStuff(view, builder, if (isNew) StringResources.createPlaylist else StringResources.renamePlaylist) {
            builder.showKeyboard(title)

            val positive = builder.getButton(DialogInterface.BUTTON_POSITIVE)
            val negative = builder.getButton(DialogInterface.BUTTON_NEGATIVE)

            val layoutParams = positive?.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.START

            val layoutParams2 = negative?.layoutParams as LinearLayout.LayoutParams
            layoutParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams2.gravity = Gravity.END

            positive.setLayoutParams(layoutParams)
            negative.setLayoutParams(layoutParams2)

            positive.setOnClickListener {
                // The text is read on the click's thread before the work moves to the background.
                val newTitle = title.value
                ensureBackgroundThread {
                    // A result of -1 is treated as no playlist having this title.
                    val finalId = Database.findPlaylistId(activity, newTitle)
                    val alreadyExistsNewId = isNew && finalId != -1
                    // For a rename, finding the playlist's own id is allowed. Renaming id 7 to its
                    // current title gives finalId 7 and passes, while a title held by id 9 gives 9
                    // and is refused.
                    val alreadyExistsRename = if (isNew) false else playlist!!.id != finalId && finalId != -1

                    val titleIsEmpty = newTitle.isEmpty()
                    // The empty-title check comes first, so it wins even when a match was found.
                    when {

                        titleIsEmpty -> activity.toast(StringResources.emptyName)
                        alreadyExistsNewId || alreadyExistsRename -> activity.toast(StringResources.playlistNameTaken)

                        else -> {
                            playlist?.type = if (station.isChecked) "stream" else "song"
                            playlist?.title = newTitle

                            // A new playlist takes the id returned by insert, while a rename
                            // returns the existing id, so only an insert can yield the -1 failure
                            // value.
                            val newId =
                                if (isNew) Database.playlistDao(activity).insert(playlist!!).toInt()
                                else {
                                    Database.playlistDao(activity).update(playlist!!)
                                    playlist!!.id
                                }

                            // Dismiss and callback run on the background thread started above, not
                            // on the main thread.
                            if (newId != -1) {
                                builder.dismiss()
                                callback(newId)
                            } else activity.toast(StringResources.playlistSaveFailed)
                        }
                    }
                }
            }
        }
    }
}
