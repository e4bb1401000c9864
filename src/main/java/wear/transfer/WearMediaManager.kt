/*
 * Keeps the app's song, playlist, play-history and transfer tables in step with the device's
 * MediaStore and the file system, and queues media for copying to the watch. Songs belong to
 * playlists by a numeric playlistId, and the ids 1, 2 and 3 used here match the rows seeded as all
 * songs, favorites and last played. Songs are read from MediaStore in batches of paths and are
 * then stored through the song DAO. Transfer requests are stored as TransferMedia rows: one header
 * row with isGroupItem = 1, then item rows that share its random groupId. Many methods run their
 * work on BackgroundExecutor and report back through a callback on that thread, while others block
 * the caller.
 */
package wear.transfer

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import background.BackgroundExecutor

import branoro.de.wearmedia.R

import database.Database

import com.simplemobiletools.commons.models.FileDirItem

import logging.Logger

import app.media2.AudioBook
import app.media2.Genre
import app.media2.PlayedMedia
import app.media2.Playlist
import app.media2.Song
import app.media2.StreamInfo
import app.media2.StreamPlaylist
import app.media2.TransferMedia
import app.media2.MediaBuilderKt

import prefs.Prefs

import branoro.de.corelibrary.home.service.IncomingPhoneService
import filebrowser.FileLister

import utils.FileUtils
import utils.MediaTypeMapper
import util.PathFilter
import util.RandomUtils
import com.simplemobiletools.commons.extensions.getIntValue
import com.simplemobiletools.commons.extensions.getLongValue
import com.simplemobiletools.commons.extensions.getStringValue

import java.io.File
import kotlin.math.max

/**
 * Holds only the Context; every call reaches the database or MediaStore afresh, so one instance
 * can be shared across calls.
 */
class WearMediaManager(val context: Context) {

    /**
     * Clears all tracks and all playlists on the background executor, so it returns before the
     * rows are gone.
     */
    fun resetDatabase() {
        BackgroundExecutor.execute {
            Database.songDao(context).deleteAllTracks()
            Database.playlistDao(context).deleteAll()
        }
    }

    /**
     * Runs on the caller's thread. The fixed ids 1, 2 and 3 are the ones markAsLastPlayed,
     * toggleFavoriteSong and refreshDeviceSongs write to.
     */
    fun seedDefaultPlaylists() {
        Database.playlistDao(context).insert(Playlist().apply {
            id = 1
            title = context.resources.getString(R.string.playlist_all_songs)
            dateAdded = System.currentTimeMillis()
        })
        Database.playlistDao(context).insert(Playlist().apply {
            id = 2
            title = context.resources.getString(R.string.playlist_favorites)
            dateAdded = System.currentTimeMillis()
        })
        Database.playlistDao(context).insert(Playlist().apply {
            id = 3
            title = context.resources.getString(R.string.playlist_last_played)
            dateAdded = System.currentTimeMillis()
        })
    }

    /**
     * Blocking. It first deletes the playlist's rows and then inserts the given songs with
     * whatever playlistId they already hold; it does not set that field itself.
     */
    fun replacePlaylistSongs(currentSongs: List<Song>, playlistId: Int) {
        val newTracks = currentSongs.toList()
        Database.songDao(context).deleteByPlaylist(playlistId)
        Database.songDao(context).insertTracks(newTracks)
    }

    /**
     * The playlistId change on the caller's Song objects happens on the background thread, so the
     * caller should not rely on it right after the call returns.
     */
    fun setSongsPlaylistId(songs: List<Song>, playlistId: Int) {
        BackgroundExecutor.execute {
            songs.forEach { it.playlistId = playlistId }
            Database.songDao(context).insertTracks(songs)
        }
    }

    /**
     * Keys are song years. Within one year an entry is skipped if its value matches one already
     * present. For example, songs from 1999, 2005 and 2001 come back keyed 2005, 2001, 1999,
     * because toMap keeps the sorted order.
     */
    fun groupSongsByAlbum(): Map<Int, List<PlayedMedia>> {
        val songs = Database.songDao(context).getAllTracks()
        val grouped = HashMap<Int, MutableList<PlayedMedia>>()

        songs.forEach { song ->
            val album = MediaBuilderKt.fillAlbum(PlayedMedia(), song)

            if (grouped.containsKey(song.year)) {
                grouped[song.year]?.let { list ->
                    if (list.find { it.value == album.value } == null) {
                        list.add(album)
                    }
                }
            } else {
                grouped[song.year] = mutableListOf<PlayedMedia>().apply { add(album) }
            }
        }
        // Highest year first
        return grouped.toList().sortedBy { it.first }.reversed().toMap()
    }

    /**
     * Moves the song into playlist 3, the seeded last-played list, by re-inserting it with that
     * id.
     */
    fun markAsLastPlayed(song: Song) {
        song.playlistId = 3
        Database.songDao(context).insertSong(song)
    }

    /**
     * Reverses the DAO list in place, so the row stored last comes first; loadPlayedMediaSongs
     * depends on that head element.
     */
    fun getPlayedMediaList(): ArrayList<PlayedMedia> {
        val items = Database.playedMediaDao(context).getAll() as ArrayList<PlayedMedia>
        items.reverse()
        return items
    }

    /**
     * Shuffles in place on every call, so two calls with the same type give different orders.
     */
    fun getShuffledPlayedMediaByType(type: String): ArrayList<PlayedMedia> {
        return (Database.playedMediaDao(context).getByType(type) as ArrayList<PlayedMedia>).apply { shuffle() }
    }

    fun getShuffledPlayedMedia(): ArrayList<PlayedMedia> {
        return (Database.playedMediaDao(context).getAll() as ArrayList<PlayedMedia>).apply { shuffle() }
    }

    /**
     * Collects artist entries from recent tracks in the DAO's order, dropping repeats by value and
     * stopping additions once there are 10. For example, artists A, B, A, C give [A, B, C].
     */
    fun getRecentPlayedMedia(): ArrayList<PlayedMedia> {
        val recentSongs = Database.songDao(context).getRecentTracks()
        val unique = ArrayList<PlayedMedia>()

        recentSongs.forEach { song ->
            val media = MediaBuilderKt.fillArtist(PlayedMedia(), song)
            if (unique.find { it.value == media.value } == null && unique.size < 10) {
                unique.add(media)
            }
        }

        return unique
    }

    /**
     * If an entry with the same value exists, it is deleted and inserted again with id 0 and the
     * new songPath, so the old playAmount carries over. The count then goes up by one, for example
     * 4 becomes 5. The re-inserted entry is stored as the newest row.
     */
    fun savePlayedMedia(playedMedia: PlayedMedia) {
        BackgroundExecutor.execute {
            val existing = Database.playedMediaDao(context).findByValue(playedMedia.value)
            val item = if (existing == null) {
                playedMedia
            } else {
                Database.playedMediaDao(context).deleteByValue(existing.value)
                existing.id = 0L
                existing.songPath = playedMedia.songPath
                existing
            }

            item.playAmount++
            Database.playedMediaDao(context).insert(item)
        }
    }

    /**
     * Only the songs' rows are deleted, by path; the played-media entry itself is only logged, not
     * removed.
     */
    fun deletePlayedMedia(playedMedia: PlayedMedia, songs: ArrayList<Song>) {
        Logger.log("deletePlayedMedia: type: ${playedMedia.type} | path: ${playedMedia.songPath}")

        BackgroundExecutor.execute {
            songs.forEach {
                Database.songDao(context).deleteByPath(it.path)
            }
        }
    }

    fun getSongsByPlaylistId(id: Int): ArrayList<Song> {
        return Database.songDao(context).getByPlaylist(id) as ArrayList<Song>
    }

    /**
     * A null stream returns at once. Otherwise the stream is tagged with the playlist's id and
     * title, and the playlist's trackAmount goes up by one on the same object the caller holds.
     */
    fun addStreamToPlaylist(stream: StreamPlaylist?, playlist: Playlist) {
        stream ?: return

        BackgroundExecutor.execute {
            Logger.log("addStreamToPlaylist: $stream | playlistId: ${playlist.id}")
            stream.playlistId = playlist.id
            stream.playlistName = playlist.title
            Database.streamPlaylistDao(context).insert(stream)
            playlist.trackAmount = playlist.trackAmount + 1
            Database.playlistDao(context).update(playlist)
        }
    }

    fun getAudioBooks(): List<PlayedMedia> {
        val audioBooks = mutableListOf<PlayedMedia>()
        for (item in Database.songDao(context).getAudioBooks() as ArrayList<AudioBook>) {
            audioBooks.add(MediaBuilderKt.fillAudioBook(PlayedMedia(), item))
        }
        return audioBooks
    }

    fun getGenres(): List<PlayedMedia> {
        val genres = mutableListOf<PlayedMedia>()
        for (item in Database.songDao(context).getGenres() as ArrayList<Genre>) {
            // Genre names containing "(" are left out of the list.
            if (!item.genre.contains("(")) {
                genres.add(MediaBuilderKt.fillGenre(PlayedMedia(), item))
            }
        }
        return genres
    }

    fun getPodcasts(): List<PlayedMedia> {
        val podcasts = mutableListOf<PlayedMedia>()
        // Podcasts are the songs whose genre is exactly "Podcast", each mapped to an album-style
        // entry.
        for (item in Database.songDao(context).getByGenre("Podcast") as ArrayList<Song>) {
            podcasts.add(MediaBuilderKt.fillAlbum(PlayedMedia(), item))
        }
        return podcasts
    }

    /**
     * Returns true only when the song was added. If any row already has its mediaStoreId, every
     * such row is deleted, whatever playlist it is in; otherwise the song is inserted into
     * playlist 2, favorites.
     */
    fun toggleFavoriteSong(song: Song?): Boolean {
        song ?: return false
        var added = false

        if (isSongStored(song)) {
            Database.songDao(context).deleteByMediaStoreId(song.mediaStoreId)
        } else {
            song.playlistId = 2
            Database.songDao(context).insertSong(song)
            added = true
        }
        return added
    }

    /**
     * A null song counts as not stored. Matching is by mediaStoreId alone, not by path.
     */
    fun isSongStored(song: Song?): Boolean {
        song ?: return false
        return (Database.songDao(context).getByMediaStoreId(song.mediaStoreId) as ArrayList<Song>).isNotEmpty()
    }

    /**
     * The input is wrapped in % on both sides to form a contains pattern. The callback runs on the
     * background thread.
     */
    fun searchSongs(input: String, callback: (ArrayList<Song>) -> Unit) {
        BackgroundExecutor.execute {
            val searchQuery = "%${input}%"
            val songs = Database.songDao(context).searchTracks(searchQuery)
            Logger.log("search: size: ${songs.size}")
            callback(songs as ArrayList<Song>)
        }
    }

    /**
     * Same pattern as searchSongs, but against stream info rows.
     */
    fun searchStreams(input: String, callback: (ArrayList<StreamInfo>) -> Unit) {
        BackgroundExecutor.execute {
            val searchQuery = "%${input}%"
            val streams = Database.streamInfoDao(context).search(searchQuery)
            Logger.log("search: size: ${streams.size}")
            callback(streams as ArrayList<StreamInfo>)
        }
    }

    fun getSongsByTable(table: String, value: String): ArrayList<Song> {
        val songs = ArrayList<Song>()

        // Any table name other than playlist, album, artist, podcast or folder is treated as a genre lookup.
        val result = when (table) {
            "playlist" -> Database.songDao(context).getForPlaylist(value)
            "album" -> Database.songDao(context).getTracksByAlbum(value)
            "artist" -> Database.songDao(context).getByArtist(value)
            // A podcast is listed by its artist, as on its detail screen.
            "podcast" -> Database.songDao(context).getByArtist(value)
            "folder" -> getSongsByFolder(value)
            else -> Database.songDao(context).getByGenre(value)
        }

        // Copies the DAO or folder result into a fresh ArrayList so callers get a mutable list.
        result.forEach { songs.add(it) }
        return songs
    }

    /**
     * The supported files that FileLister lists for [path] (for a file, the ones beside it), in
     * that order, as the watch-side folder list shows them; a file with no stored song gets a
     * placeholder. Blocking.
     */
    fun getSongsByFolder(path: String): List<Song> {
        // FileLister decides which paths count as supported and in what order; this method only
        // matches them against stored songs.
        val paths = FileLister(context).listSupportedPaths(File(path))
        return resolveSongs(paths, getSongsByPaths(paths))
    }

    // Keeps the order of the paths; a path without a known song gets a placeholder entry.
    private fun resolveSongs(paths: List<String>, allSongs: List<Song>): List<Song> {
        // A placeholder song is titled with the path's last segment, or "file" if there is none,
        // and gets mediaStoreId 0 so it is not taken for a MediaStore track.
        return paths.map { path ->
            allSongs.find { it.path == path } ?: Song(title = Uri.parse(path).lastPathSegment ?: "file", path = path)
                .apply { mediaStoreId = 0L }
        }
    }

    /**
     * find yields null when no song has that path, and indexOf(null) then gives -1.
     */
    fun indexOfSongByPath(songs: ArrayList<Song>, songPath: String): Int {
        return songs.indexOf(songs.find { it.path == songPath })
    }

    fun loadPlayedMediaSongs(callback: (Int, ArrayList<Song>) -> Unit) {
        BackgroundExecutor.execute {
            // getPlayedMediaList is called twice. first() takes the head of the reversed list,
            // which is the row inserted last, the most recent. If the path is not found, the
            // callback gets index -1.
            if (getPlayedMediaList().isNullOrEmpty()) return@execute
            val playedMedia = getPlayedMediaList().first()
            val songs = getSongsByTable(playedMedia.type, playedMedia.value)
            val index = indexOfSongByPath(songs, playedMedia.songPath)
            callback(index, songs)
        }
    }

    /**
     * The playlist list is read on the background thread and passed to the callback there.
     */
    fun loadPlaylists(callback: (List<Playlist>) -> Unit) {
        BackgroundExecutor.execute {
            callback(Database.playlistDao(context).getAll())
        }
    }

    /**
     * Same query and threading as loadPlaylists.
     */
    fun loadAllPlaylists(callback: (List<Playlist>) -> Unit) {
        BackgroundExecutor.execute {
            callback(Database.playlistDao(context).getAll())
        }
    }

    /**
     * Uses playlistId 0, and returns null when MediaStore has no row for the path.
     */
    fun getSongByPath(path: String): Song? {
        return getSongsFromPaths(arrayListOf(path), 0).lastOrNull()
    }

    /**
     * Blocking MediaStore read. Songs come back in cursor order, not in the order of paths, and
     * paths without a MediaStore row are absent from the result.
     */
    fun getSongsFromPaths(paths: List<String>, playlistId: Int): ArrayList<Song> {
        val songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val columns = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.TRACK
        )

        val genreColumns = arrayOf(
            MediaStore.Audio.Genres.NAME,
            MediaStore.Audio.Genres._ID
        )

        // pathSet starts as a copy of the requested paths, and each found path is removed from it.
        val pathSet = HashSet<String>()
        paths.forEach { pathSet.add(it) }

        val songs = ArrayList<Song>(paths.size)

        Database.localStore(context).prepare()

        // MediaStore is queried in batches of 50 paths
        val batchSize = 50
        // For example, 120 paths give batchIndex 0..2, with slices [0,50), [50,100) and [100,120).
        for (batchIndex in 0..paths.size / batchSize) {
            val batch = paths.subList(batchIndex * batchSize, minOf((batchIndex + 1) * batchSize, paths.size))

            // The selection has one ? per path in the batch, so the batch's paths are bound as
            // arguments rather than pasted into the SQL.
            val selection = "${MediaStore.Audio.Media.DATA} IN (${makePlaceholders(batch.size)})"
            var cursor: Cursor? = null
            var genreCursor: Cursor? = null

            // A failure inside one batch is logged, and the loop moves on to the next batch; songs
            // already added are kept.
            try {
                cursor = context.contentResolver.query(songUri, columns, selection, batch.toTypedArray(), null)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val songId = cursor.getLongValue(MediaStore.Audio.Media._ID)
                        val title = cursor.getStringValue(MediaStore.Audio.Media.TITLE)
                        val artist = cursor.getStringValue(MediaStore.Audio.Media.ARTIST)
                        val albumId = cursor.getStringValue(MediaStore.Audio.Media.ALBUM_ID)
                        val album = cursor.getStringValue(MediaStore.Audio.Media.ALBUM)
                        val trackNumber = cursor.getStringValue(MediaStore.Audio.Media.TRACK)
                        val data = cursor.getStringValue(MediaStore.Audio.Media.DATA)
                        // MediaStore stores duration in milliseconds; dividing gives whole
                        // seconds, for example 215400 becomes 215.
                        val duration = cursor.getIntValue(MediaStore.Audio.Media.DURATION) / 1000
                        val size = cursor.getIntValue(MediaStore.Audio.Media.SIZE)
                        val year = cursor.getIntValue(MediaStore.Audio.Media.YEAR)
                        // dateAdded is the import time, not the file's MediaStore date.
                        val dateAdded = System.currentTimeMillis()

                        // A song can belong to several genres, so a separate per-song genre query
                        // runs while the outer cursor is still open.
                        val genreUri = MediaStore.Audio.Genres.getContentUriForAudioId("external", cursor.getStringValue(MediaStore.Audio.Media._ID).toInt())
                        genreCursor = context.contentResolver.query(genreUri, genreColumns, null, null, null)

                        // The last genre of the song wins
                        var genre = ""
                        if (genreCursor != null && genreCursor.moveToFirst()) {
                            do genre = genreCursor.getStringValue(MediaStore.Audio.Genres.NAME)
                            while (genreCursor.moveToNext())
                        }
                        // Closes the genre cursor for each song; the finally block below closes
                        // the last one again if an exception interrupts.
                        genreCursor?.close()

                        val albumArtUri = Uri.parse("content://media/external/audio/albumart")
                        val albumUri = ContentUris.withAppendedId(albumArtUri, albumId.toLong())

                        val song = Song().apply {
                            this.mediaStoreId = songId
                            // Null MediaStore strings become empty strings so Song fields are
                            // never null.
                            this.title = title ?: ""
                            this.artist = artist ?: ""
                            this.album = album ?: ""
                            this.track = trackNumber ?: ""
                            this.genre = genre
                            this.duration = duration
                            this.size = size
                            this.year = year
                            this.playlistId = playlistId
                            this.dateAdded = dateAdded
                            this.path = data ?: ""
                            this.imagePath = albumUri.toString()
                        }

                        songs.add(song)
                        pathSet.remove(data)
                    } while (cursor.moveToNext())
                }
            } catch (exc: Exception) {
                Logger.log("getSongsFromPaths: $exc")
            } finally {
                cursor?.close()
                genreCursor?.close()
            }
        }
        return songs
    }

    /**
     * Runs on the background thread and returns at once; the songs are inserted with the given
     * playlistId.
     */
    fun addSongsToPlaylist(paths: ArrayList<String>, playlistId: Int) {
        BackgroundExecutor.execute {
            val newSongs = getSongsFromPaths(paths, playlistId)
            Logger.log("addSongsToPlaylist: ${newSongs.size}")
            Database.songDao(context).insertTracks(newSongs)
        }
    }

    /**
     * Reconciles playlist 1 with the device. For example, with db paths {a, b, c} and device paths
     * {b, c, d}, song a is deleted and d is queued for insertion.
     */
    fun refreshDeviceSongs() {
        val deviceSongPaths = getDeviceSongPaths()
        val dbSongs = Database.songDao(context).getByPlaylist(1)
        val dbPaths = dbSongs.map { it.path }

        Logger.log("refreshAllDeviceSongsInDb: allDeviceSongs: ${deviceSongPaths.size} | allDbSongs: ${dbSongs.size}")

        val commonPaths = ArrayList(dbPaths)
        commonPaths.retainAll(deviceSongPaths)
        val nonExistingSongs = ArrayList<Song>()
        for (song in dbSongs) {
            if (!commonPaths.contains(song.path)) {
                nonExistingSongs.add(song)
            }
        }
        // Removal is by Song objects from playlist 1 whose paths no longer appear on the device.
        Database.songDao(context).deleteSongs(nonExistingSongs)

        val newSongs = ArrayList(deviceSongPaths)
        newSongs.removeAll(dbPaths)
        // The insertion runs through addSongsToPlaylist, so it happens on the background executor
        // rather than inside this call.
        addSongsToPlaylist(newSongs, 1)

        Logger.log("refreshAllDeviceSongsInDb: nonExistingSongs: ${nonExistingSongs.size} | newSongs: ${newSongs.size}")

        Database.songDao(context).cleanUp()
    }

    /**
     * Only the DATA column is read. Paths in the local store or excluded by PathFilter are
     * skipped, so refreshDeviceSongs neither adds nor keeps them.
     */
    private fun getDeviceSongPaths(): ArrayList<String> {
        val localSongs = Database.localStore(context).getLocalPaths()

        val songUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        val columns = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.TRACK
        )

        val songs = ArrayList<String>()

        var cursor: Cursor? = null

        try {
            cursor = context.contentResolver.query(songUri, columns, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val path = cursor.getStringValue(MediaStore.Audio.Media.DATA)
                    if (path !in localSongs && !PathFilter.isExcluded(path)) songs.add(path)
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }

        return songs
    }

    /**
     * For example, len 3 gives "?,?,?".
     */
    private fun makePlaceholders(len: Int): String {
        return "?" + ",?".repeat(max(len - 1, 0))
    }

    /**
     * One DAO lookup per path; paths with no stored track are skipped, and the order follows
     * paths.
     */
    fun getSongsByPaths(paths: List<String>): ArrayList<Song> {
        val tracks = ArrayList<Song>()

        paths.forEach {
            Database.songDao(context).getTrackByPath(it)?.let { song ->
                tracks.add(song)
            }
        }
        return ArrayList(tracks)
    }

    /**
     * The type-to-folder mapping; types other than the four listed give an empty base path.
     */
    private fun getFolderPath(playedMedia: PlayedMedia): String {
        return when (playedMedia.type) {
            "album" -> "/Music/WearMedia/Album/"
            "artist" -> "/Music/WearMedia/Artist/"
            "playlist" -> "/Music/WearMedia/Playlist/"
            "podcast" -> "/Music/WearMedia/Podcast/"
            else -> ""
        }
    }

    /**
     * Item-row type names for transfers; unknown types give an empty string.
     */
    private fun getItemType(playedMedia: PlayedMedia): String {
        return when (playedMedia.type) {
            "album" -> "ITEM_ALBUM"
            "artist" -> "ITEM_ARTIST"
            "playlist" -> "ITEM_PLAYLIST"
            "podcast" -> "ITEM_PODCAST"
            else -> ""
        }
    }

    /**
     * Header-row type names matching getItemType; unknown types give an empty string.
     */
    private fun getHeaderType(playedMedia: PlayedMedia): String {
        return when (playedMedia.type) {
            "album" -> "ITEM_ALBUM_HEADER"
            "artist" -> "ITEM_ARTIST_HEADER"
            "playlist" -> "ITEM_PLAYLIST_HEADER"
            "podcast" -> "ITEM_PODCAST_HEADER"
            else -> ""
        }
    }

    /**
     * Writes one header row and then one item row per song file that exists, all sharing a random
     * groupId and one timestamp. The callback runs on the background thread after every insert.
     */
    fun addFilesToTransfer(playedMedia: PlayedMedia, songs: List<Song>, callback: () -> Unit) {
        BackgroundExecutor.execute {
            val dateAdded = System.currentTimeMillis()
            val groupId = RandomUtils.randomInt((1..999999999))
            var totalSize = 0

            songs.forEach {
                // The header's fileSize is the sum of the stored song sizes, counted before any
                // file is checked for existence.
                totalSize += it.size
            }

            val firstTransfer = TransferMedia().apply {
                this.type = getHeaderType(playedMedia)
                this.groupId = groupId
                this.isGroupItem = 1
                this.dateAdded = dateAdded
                this.typeName = playedMedia.title
                this.itemCount = songs.size
                this.fileSize = totalSize
                this.copyStatus = "PENDING"
                this.destinationPath = getFolderPath(playedMedia)
            }

            Logger.log("addFilesToTransfer: ${firstTransfer.type} | ${firstTransfer.typeName}")
            Database.transferMediaDao(context).insert(firstTransfer)

            songs.forEach {
                val file = File(it.path)
                if (file.exists()) {
                    // For playlists, the song gets the mapped playlist id and mediaStoreId 0
                    // before it is serialized into songTableData. This changes the caller's Song
                    // objects.
                    if (playedMedia.type == "playlist") {
                        it.playlistId = MediaTypeMapper.toPlaylistId(playedMedia.value)
                        it.mediaStoreId = 0L
                    }

                    val entry = TransferMedia().apply {
                        this.type = getItemType(playedMedia)
                        this.groupId = groupId
                        this.dateAdded = dateAdded
                        this.typeName = playedMedia.title
                        this.itemCount = songs.size
                        this.fileName = file.name
                        this.fileSize = FileUtils.getSize(file, false).toInt()
                        this.sourcePath = it.path
                        this.songTableData = it.toJson()
                        this.copyStatus = "PENDING"
                        // For example, an album titled X goes to /Music/WearMedia/Album/X/.
                        this.destinationPath = getFolderPath(playedMedia) + playedMedia.title + File.separator
                    }
                    Logger.log("addFilesToTransfer: ${entry.type} | ${entry.fileName} | ${entry.fileSize}")
                    Database.transferMediaDao(context).insert(entry)
                }
            }
            callback()
        }
    }

    /**
     * A folder gets its own last segment appended, for example "/sdcard/Rock" under "/Music/"
     * becomes "/Music/Rock/". A file keeps the parent destination unchanged.
     */
    private fun getDestinationPath(fileName: String, destinationPath: String, isFolder: Boolean): String {
        val builder = StringBuilder()
        var subPath = destinationPath
        val name = Uri.parse(fileName).lastPathSegment.toString()
        var finalPath = ""

        if (isFolder) {
            builder.append(subPath)
            builder.append(name)
            builder.append(File.separator)
            finalPath = builder.toString()
        } else {
            finalPath += subPath
        }

        Logger.log("### getDestinationPath: $finalPath")
        return finalPath
    }

    /**
     * Each top-level item gets its own header row and groupId. Directories are walked by
     * collectFiles, and a plain file becomes one ITEM_FILE row. The callback runs on the
     * background thread after all items.
     */
    fun addFolderToTransfer(files: ArrayList<FileDirItem>, callback: () -> Unit) {
        BackgroundExecutor.execute {
            files.forEach {
                // The destination is based on IncomingPhoneService's current directory, read
                // afresh for each item.
                val destination = IncomingPhoneService.getCurrentDirectory() + File.separator
                val filePath = getDestinationPath(it.path, destination, it.isDirectory)
                val dateAdded = System.currentTimeMillis()
                val groupId = RandomUtils.randomInt((1..999999999))

                val firstEntry = TransferMedia().apply {
                    this.groupId = groupId
                    this.isGroupItem = 1
                    this.dateAdded = dateAdded
                    this.type = "ITEM_FILE_HEADER"
                    this.typeName = it.name
                    this.fileSize = it.size.toInt()
                    this.copyStatus = "PENDING"
                    this.destinationPath = filePath
                }

                Logger.log("addFolderToTransfer: ${firstEntry.type} | ${firstEntry.typeName}")
                Database.transferMediaDao(context).insert(firstEntry)

                // For a plain file, listFiles returns null; that value is only used in the
                // directory branch.
                val folderSubFiles = File(it.path).listFiles()

                if (it.isDirectory) {
                    collectFiles(folderSubFiles, groupId, dateAdded, filePath)
                } else {
                    val entry = TransferMedia().apply {
                        this.type = "ITEM_FILE"
                        this.groupId = groupId
                        this.dateAdded = dateAdded
                        this.typeName = it.name
                        this.itemCount = 1
                        this.fileName = it.name
                        this.fileSize = it.size.toInt()
                        this.sourcePath = it.path
                        this.copyStatus = "PENDING"
                        this.destinationPath = filePath
                    }
                    Logger.log("addFolderToTransfer: ${entry.type} | ${entry.fileName} | ${entry.fileSize}")
                    Database.transferMediaDao(context).insert(entry)
                }
            }
            callback()
        }
    }

    /**
     * Recursively adds ITEM_FILE rows under one groupId, and each sub-directory extends the
     * destination path. A null array, such as from an unreadable directory, ends that branch.
     */
    private fun collectFiles(files: Array<File>?, groupId: Int, dateAdded: Long, parentDestination: String) {
        val allFiles = files ?: return

        allFiles.forEach {
            // With the all-files setting on (the default), every entry is taken; otherwise only
            // entries FileUtils treats as supported are taken.
            if (Prefs.getBoolean("PREFS_SETTINGS_ALL_FILES", true) || FileUtils.isSupportedFile(it)) {
                val file = File(it.path)
                val destination = getDestinationPath(it.path, parentDestination, it.isDirectory)

                if (it.isDirectory) {
                    collectFiles(file.listFiles(), groupId, dateAdded, destination)
                } else {
                    val entry = TransferMedia().apply {
                        this.type = "ITEM_FILE"
                        this.groupId = groupId
                        this.dateAdded = dateAdded
                        this.typeName = file.name
                        this.itemCount = 1
                        this.fileName = file.name
                        this.fileSize = file.length().toInt()
                        this.sourcePath = file.path
                        this.copyStatus = "PENDING"
                        this.destinationPath = destination
                    }
                    Logger.log("checkSubFolders: ${entry.type} | ${entry.fileName} | ${entry.fileSize}")
                    Database.transferMediaDao(context).insert(entry)
                }
            }
        }
    }

    /**
     * The log line runs even for a null stream; after that the method returns without calling the
     * callback.
     */
    fun addStreamPlaylistToTransfer(stream: StreamPlaylist?, callback: () -> Unit) {
        Logger.log("### addStreamPlaylistToTransfer: $stream")
        stream ?: return

        BackgroundExecutor.execute {
            val dateAdded = System.currentTimeMillis()
            val groupId = RandomUtils.randomInt((1..999999999))

            val headerEntry = TransferMedia().apply {
                this.groupId = groupId
                this.isGroupItem = 1
                this.dateAdded = dateAdded
                this.type = "ITEM_STREAM_HEADER"
                this.typeName = stream.playlistName
                this.copyStatus = "PENDING"
                // Stream rows carry "db" instead of a folder path, since they transfer table data
                // rather than files.
                this.destinationPath = "db"
            }

            Logger.log("addStreamPlaylistToTransfer: ${headerEntry.type} | ${headerEntry.typeName}")
            Database.transferMediaDao(context).insert(headerEntry)

            // Streams are looked up by the playlist id as a string. Each becomes an item row whose
            // fileName holds the URL and whose songTableData holds the serialized stream info.
            Database.streamPlaylistDao(context).getByPlaylist(stream.playlistId.toString()).forEach { info ->
                val streamEntry = TransferMedia().apply {
                    this.groupId = groupId
                    this.dateAdded = dateAdded
                    this.type = "ITEM_STREAM"
                    this.typeName = info.name
                    this.fileName = info.url
                    this.copyStatus = "PENDING"
                    this.songTableData = info.toJson()
                    this.destinationPath = "db"
                }
                Logger.log("addStreamPlaylistToTransfer: ${streamEntry.type} | ${streamEntry.typeName}")
                Database.transferMediaDao(context).insert(streamEntry)
            }
            callback()
        }
    }
}
