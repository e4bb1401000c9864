/*
 * Process-wide Room database for songs, playlists, played media, streams and transfers, stored in
 * songs.db. Callers get the single instance through getDatabase. On first use, getDatabase builds
 * it with the shared query executor, the two schema migrations and a creation callback that seeds
 * default playlists. Every later call reuses that instance, and each DAO comes from it.
 */
package branoro.de.corelibrary.musicplayer.databases

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.media.db.StreamInfoDao
import app.media.db.PlayedMediaDao
import app.media.db.StreamPlaylistDao
import app.media.db.PlaylistDao
import app.media.db.SongDao
import app.media.db.TransferMediaDao
import executor.DatabaseExecutor
import wear.transfer.WearMediaManager
import java.util.concurrent.Executors

abstract class SongsDatabase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: SongsDatabase? = null
        /**
         * Takes a version 1 database to version 2: adds a nullable type column to playlists and
         * creates the three stream tables, with IF NOT EXISTS so a create does not fail where the
         * table already exists.
         */
        private val Migration1To2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE playlists ADD COLUMN type TEXT")
                database.execSQL("CREATE TABLE IF NOT EXISTS stream_info (id INTEGER NOT NULL, name TEXT NOT NULL, info TEXT NOT NULL, website TEXT NOT NULL, genre TEXT NOT NULL, url_count INTEGER NOT NULL, play_amount INTEGER NOT NULL, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS stream_url (id INTEGER NOT NULL, stream_info_id INTEGER NOT NULL, url TEXT NOT NULL, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS stream_playlist (id INTEGER NOT NULL, stream_info_id INTEGER NOT NULL, name TEXT NOT NULL, url TEXT NOT NULL, playlist_id INTEGER NOT NULL, playlist_name TEXT NOT NULL, genre TEXT NOT NULL, last_played_item INTEGER NOT NULL, last_played_list INTEGER NOT NULL, PRIMARY KEY(id))")
            }
        }
        /**
         * Adds three nullable INTEGER columns to transfer_media; existing rows get NULL in them.
         */
        private val Migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE transfer_media ADD COLUMN is_group INTEGER")
                database.execSQL("ALTER TABLE transfer_media ADD COLUMN last_progress INTEGER")
                database.execSQL("ALTER TABLE transfer_media ADD COLUMN new_progress INTEGER")
            }
        }

        fun warmUp() {}

        /**
         * The whole check-and-build runs under the companion's lock, so concurrent first calls
         * produce one instance; later calls still take the lock and return the cached one.
         */
        fun getDatabase(context: Context): SongsDatabase {
            return synchronized(this) {
                instance ?: Room
                    .databaseBuilder(context.applicationContext, SongsDatabase::class.java, "songs.db")
                    .setQueryExecutor(DatabaseExecutor.queryExecutor)
                    .addCallback(object : Callback() {
                        // Room calls this only when it creates the database file fresh, not after
                        // a migration; seeding runs on its own thread so the thread building the
                        // database is not blocked.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            val seeder = Executors.newSingleThreadExecutor()
                            seeder.execute {
                                WearMediaManager(context).seedDefaultPlaylists()
                            }
                            // Its thread ends once the seeding is done.
                            seeder.shutdown()
                        }
                    })
                    .addMigrations(Migration1To2)
                    .addMigrations(Migration2To3)
                    .build()
                    .also {
                        instance = it
                    }
            }
        }
    }
    /**
     * DAO getters are implemented by SongsDatabase_Impl, which Room.databaseBuilder loads by
     * name; each returns one DAO instance per database.
     */
    abstract fun getSongDao(): SongDao

    abstract fun getPlaylistDao(): PlaylistDao

    abstract fun getPlayedMediaDao(): PlayedMediaDao

    abstract fun getStreamInfoDao(): StreamInfoDao

    abstract fun getStreamPlaylistDao(): StreamPlaylistDao

    abstract fun getTransferMediaDao(): TransferMediaDao

}
