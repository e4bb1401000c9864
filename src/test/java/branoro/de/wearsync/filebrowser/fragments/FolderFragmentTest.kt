package branoro.de.wearsync.filebrowser.fragments

import adapters.FolderAdapter
import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.ActionMenuItemView
import app.media2.PlayedMedia
import app.media2.TransferMedia
import app.ui2.ButtonDialogFragment
import app.ui2.ContextMenuFragment
import branoro.de.corelibrary.musicplayer.activities.PlayerPhoneActivity
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import branoro.de.wearsync.home.activity.PlayerStreamActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.simplemobiletools.commons.views.Breadcrumbs
import com.simplemobiletools.commons.views.MyRecyclerView
import database.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import menu.ContextMenuItem
import prefs.Prefs
import settings.AppSettings
import testing.views
import testing.fragments
import testing.waitFor
import testing.musicService
import branoro.de.corelibrary.musicplayer.services.MusicService

/** Writes a tiny valid WAV file (16-bit mono, 8 kHz, [samples] silent samples). */
private fun writeWav(file: File, samples: Int = 80) {
    // 16-bit mono takes 2 bytes per sample: 80 samples make 160 bytes, 10 ms at 8 kHz.
    val data = samples * 2
    // The header is 44 bytes, in little-endian order as RIFF requires.
    val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
        // The RIFF size counts everything after this field: 36 + 160 = 196, the 204-byte file
        // minus 8.
        put("RIFF".toByteArray()); putInt(36 + data); put("WAVE".toByteArray())
        // A 16-byte fmt chunk: PCM (1), 1 channel, 8000 Hz, byte rate 8000 × 2 = 16000, block
        // align 2, 16 bits.
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(data)
    }
    file.parentFile!!.mkdirs()
    // Zero samples are silence.
    file.writeBytes(header.array() + ByteArray(data))
}

@RunWith(RobolectricTestRunner::class)
class FolderFragmentTest {
    @After
    fun stopApp() {
        // The screen is closed so its FolderFragment leaves the EventBus before the next test.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // The listing test turns the all-files switch off, so it is set back on for later tests.
        Prefs.putBoolean("PREFS_SETTINGS_ALL_FILES", true)
        stopKoin()
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainMobileActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainMobileActivity>

    /**
     * Only an added FolderFragment counts; detached instances may still be in the manager.
     */
    private fun folder() = fragments(activity.supportFragmentManager).filterIsInstance<FolderFragment>().first { it.isAdded }

    private fun list() = folder().requireView().findViewById<MyRecyclerView>(R.id.folderRecyclerView)

    /**
     * Returns an empty list until the adapter is set, so waitFor can poll it.
     */
    private fun names(): List<String> = (list().adapter as? FolderAdapter)?.listItems?.map { it.name } ?: emptyList()

    private fun crumbs(): List<String> = folder().requireView().findViewById<Breadcrumbs>(R.id.breadcrumbs)
        .let { b -> (0 until b.childCount).map { (b.getChildAt(it) as TextView).text.toString() } }

    /** Taps the row showing [name], as a finger does. */
    private fun tap(name: String) {
        val list = list()
        // Measuring and laying out create the rows; 5000 px is enough to lay out every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { ((it as android.view.ViewGroup).getChildAt(0) as TextView).text == name }.performClick()
        // The tap's effect is posted, so the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the library's menu on the folder tab and picks entry [id], as a tap on its row does. */
    private fun pickLibraryMenu(id: Int) {
        activity.findViewById<View>(R.id.libraryMenuImageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The newest menu is the one just opened; its selection callback is called directly.
        fragments(activity.supportFragmentManager).filterIsInstance<ContextMenuFragment>().last().onSelected.invoke(ContextMenuItem(id, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the app with storage permitted and shows the library's Folder tab once it lists something. */
    private fun openFolderTab() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
        activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.library
        waitFor { names().isNotEmpty() }
    }

    /** J8: the Folder tab browses Music (folder taps, Up, breadcrumbs), plays files, makes a folder, deletes a selection and queues a folder for the watch. */
    @Test
    fun folderTabBrowsesPlaysCreatesDeletesAndTransfers() {
        val music = File(Environment.getExternalStorageDirectory(), "Music")
        // Starts from known contents so that exact list orders can be asserted.
        music.deleteRecursively()
        writeWav(File(music, "Rock/b.wav"))
        writeWav(File(music, "Jazz/c.wav"))
        writeWav(File(music, "a.wav"))
        File(music, "radio.m3u").writeText("#EXTM3U\nhttp://127.0.0.1/radio#Folder FM\n")
        openFolderTab()
        // Folders come first, then files by name.
        assertEquals(listOf("Jazz", "Rock", "a.wav", "radio.m3u"), names())
        // The last breadcrumb is the current folder, with a trailing slash.
        assertEquals("Music/", crumbs().last())

        // Into a folder and back up; the breadcrumbs follow.
        tap("Rock")
        waitFor { names() == listOf("b.wav") }
        assertEquals(listOf("b.wav"), names())
        assertEquals("Rock/", crumbs().last())
        folder().requireView().findViewById<View>(R.id.folderUpButton).performClick()
        waitFor { names().size == 4 }
        assertEquals("Music/", crumbs().last())
        tap("Jazz")
        waitFor { names() == listOf("c.wav") }
        assertEquals("Jazz/", crumbs().last())
        // childCount - 2 is the crumb before the current one, here Music/.
        folder().requireView().findViewById<Breadcrumbs>(R.id.breadcrumbs).let { it.getChildAt(it.childCount - 2).performClick() }
        waitFor { names().size == 4 }
        assertEquals(listOf("Jazz", "Rock", "a.wav", "radio.m3u"), names())

        // An audio file is queued in the music service and the phone player opens.
        generateSequence { shadowOf(app).nextStartedService }.count()
        tap("a.wav")
        val play = shadowOf(app).nextStartedService
        assertEquals("branoro.de.corelibrary.musicplayer.action.PLAY_MEDIA", play.action)
        assertEquals(File(music, "a.wav").absolutePath, (play.getSerializableExtra(Database.EXTRA_PLAYED_MEDIA) as PlayedMedia).songPath)
        // The service queues the folder and plays the tapped file, which MediaStore does not list.
        musicService().withIntent(play).startCommand(0, 1)
        waitFor { MusicService.currentSong()?.path == File(music, "a.wav").absolutePath }
        assertEquals(File(music, "a.wav").absolutePath, MusicService.currentSong()!!.path)
        assertEquals(PlayerPhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The URL-list file opens the stream player with start type 0.
        tap("radio.m3u")
        val stream = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerStreamActivity::class.java.name, stream.component!!.className)
        // Start type 0 is the URL-list start.
        assertEquals(0, stream.getIntExtra("START_TYPE", -1))
        assertEquals(File(music, "radio.m3u").absolutePath, stream.getStringExtra("STREAM_PATH"))

        // New folder: an empty name makes nothing, a name makes the folder on disk and in the list.
        fun newFolder(name: String) {
            folder().requireView().findViewById<View>(R.id.folderCreateButton).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.newFolderTitle)!!.setText(name)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        newFolder("")
        shadowOf(Looper.getMainLooper()).idle()
        // Music still holds exactly Jazz, Rock, a.wav and radio.m3u.
        assertEquals(4, music.list()!!.size)
        newFolder("Fresh")
        waitFor { "Fresh" in names() }
        assertTrue(File(music, "Fresh").isDirectory)
        // The new folder sorts ahead of the other folders by name.
        assertEquals(listOf("Fresh", "Jazz", "Rock", "a.wav", "radio.m3u"), names())

        // Edit mode (menu 40): select the new folder and a.wav, then delete them.
        pickLibraryMenu(40)
        tap("Fresh")
        tap("a.wav")
        val delete = views(activity.window.decorView).filterIsInstance<ActionMenuItemView>().first { it.itemData.itemId == 2 }
        delete.performClick()
        waitFor { !File(music, "a.wav").exists() && !File(music, "Fresh").exists() }
        assertFalse(File(music, "a.wav").exists())
        assertFalse(File(music, "Fresh").exists())
        assertEquals(listOf("Jazz", "Rock", "radio.m3u"), names())

        // Menu 41 queues the current folder for the watch (here no ad fills: the fallback dialog sends it).
        val rows = ArrayList<TransferMedia>()
        // observeForever needs no lifecycle owner, so rows fills while no screen observes.
        Database.transferMediaDao(app).getAllLive().observeForever { rows.clear(); rows.addAll(it) }
        pickLibraryMenu(41)
        waitFor { activity.supportFragmentManager.fragments.any { it is ButtonDialogFragment } }
        activity.supportFragmentManager.fragments.first { it is ButtonDialogFragment }
            .requireView().findViewById<View>(R.id.dialogOkButton).performClick()
        // a.wav is gone, so b.wav, c.wav and radio.m3u, from subfolders too, make 3 rows.
        waitFor { rows.count { it.sourcePath.startsWith(music.absolutePath) } == 3 }
        assertEquals(setOf("b.wav", "c.wav", "radio.m3u"), rows.filter { it.sourcePath.startsWith(music.absolutePath) }.map { it.fileName }.toSet())
        assertTrue(rows.any { it.type == "ITEM_FILE_HEADER" && it.typeName == "Music" })
    }

    /**
     * Listing rules: folders first, then files by name ignoring case; hidden entries are listed but
     * left out of a folder's count; the all-files switch keeps folders and audio/URL-list files
     * only; a folder's own sorting (size, descending) applies when it is listed again.
     */
    @Test
    fun listingSortsFoldersFirstCountsNoHiddenAndTheSwitchHidesOtherFiles() {
        Prefs.putBoolean("PREFS_SETTINGS_ALL_FILES", true)
        // AppSettings keeps the preferences of the app it was first built for (an earlier test's); start it anew.
        AppSettings::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val dir = File(Environment.getExternalStorageDirectory(), "Listing")
        dir.deleteRecursively()
        File(dir, "Alpha").mkdirs()
        File(dir, "beta").mkdirs()
        // The sizes set the order by size later: c 500, notes 300, a 100, .secret 50, x 10.
        File(dir, "beta/x.mp3").writeBytes(ByteArray(10))
        File(dir, "beta/.y.mp3").writeBytes(ByteArray(10))
        File(dir, "c.MP3").writeBytes(ByteArray(500))
        File(dir, "a.ogg").writeBytes(ByteArray(100))
        File(dir, "notes.txt").writeBytes(ByteArray(300))
        File(dir, ".secret.mp3").writeBytes(ByteArray(50))
        openFolderTab()
        folder().openPath(dir.absolutePath + "/")
        waitFor { "notes.txt" in names() }
        // '.' sorts before letters, and case is ignored, so c.MP3 sorts among lower-case names.
        assertEquals(listOf("Alpha", "beta", ".secret.mp3", "a.ogg", "c.MP3", "notes.txt"), names())
        // beta holds x.mp3 and .y.mp3, but the hidden file is not counted.
        assertEquals(1, (list().adapter as FolderAdapter).listItems.first { it.name == "beta" }.children)

        val switch = activity.findViewById<View>(R.id.libraryFileBrowserSwitch)
        switch.performClick()
        waitFor { "notes.txt" !in names() }
        assertFalse(Prefs.getBoolean("PREFS_SETTINGS_ALL_FILES", true))
        // notes.txt is gone, but the hidden .secret.mp3 is an audio file and stays.
        assertEquals(listOf("Alpha", "beta", ".secret.mp3", "a.ogg", "c.MP3"), names())

        // The folder's sorting is stored in the default preferences under its lower-cased absolute
        // path.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putInt("sort_folder_" + dir.absolutePath.lowercase(), 4 or 1024).commit()
        folder().openPath(dir.absolutePath)
        waitFor { names()[2] == "c.MP3" }
        // Folders stay first; the files follow by size, largest first: 500, 100, 50 bytes.
        assertEquals(listOf("Alpha", "beta", "c.MP3", "a.ogg", ".secret.mp3"), names())
    }
}
