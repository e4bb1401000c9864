/*
 * Opens the SQLite file behind SongsDatabase through Room. createOpenHelper gives Room a delegate
 * that creates, drops and validates the seven tables. Room uses it to build a new file, to check a
 * migrated file with onValidateSchema, and on each open to compare the hash kept in
 * room_master_table. createInvalidationTracker names the same seven tables, so LiveData queries
 * such as StreamPlaylistDaoImpl.observeByPlaylist re-run after writes. Every DAO getter passes
 * this instance to the DAO it creates.
 */
package branoro.de.corelibrary.musicplayer.databases;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.media.db.SongDao;
import app.media.db.SongDaoImpl;
import app.media.db.PlaylistDao;
import app.media.db.PlaylistDaoImpl;
import app.media.db.PlayedMediaDao;
import app.media.db.PlayedMediaDaoImpl;
import app.media.db.StreamInfoDao;
import app.media.db.StreamInfoDaoImpl;
import app.media.db.StreamPlaylistDao;
import app.media.db.StreamPlaylistDaoImpl;
import app.media.db.TransferMediaDao;
import app.media.db.TransferMediaDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of [SongsDatabase], schema version 3: songs, playlists, played_media, the
 * three stream tables and transfer_media. The stream tables are created with the same SQL as
 * Migration1To2, so a migrated file and a new one pass the same schema check. Each DAO is created
 * lazily, at most once per database instance.
 */
public final class SongsDatabase_Impl extends SongsDatabase {
  /**
   * Each DAO field is volatile so a DAO published inside the synchronized block is fully visible
   * to threads that read it without locking.
   */
  private volatile SongDao _songDao;

  private volatile PlaylistDao _playlistDao;

  private volatile PlayedMediaDao _playedMediaDao;

  private volatile StreamInfoDao _streamInfoDao;

  private volatile StreamPlaylistDao _streamPlaylistDao;

  private volatile TransferMediaDao _transferMediaDao;

  /**
   * Called by Room when the database is built; the returned helper opens the file and drives the
   * delegate's callbacks.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // Version 3 is compared with the file's user_version: a lower one makes Room run the
    // registered migrations, and an empty file gets createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the pair (path, playlist_id), so one file path can have one row per playlist.
        // For example, /a.mp3 in playlists 0 and 4 gives two rows, while a second row for /a.mp3
        // in playlist 4 conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `songs` (`media_store_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `track` TEXT NOT NULL, `genre` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `bookmark` INTEGER NOT NULL, `year` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `play_amount` INTEGER NOT NULL, `path` TEXT NOT NULL, `image_path` TEXT NOT NULL, `rating` INTEGER NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`path`, `playlist_id`))");
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted playlists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `custom_image_path` TEXT NOT NULL, `track_amount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `copy_status_to_watch` TEXT NOT NULL, `bookmark_track` INTEGER NOT NULL, `bookmark_second` INTEGER NOT NULL, `bookmark_date` INTEGER NOT NULL, `date_added` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `played_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, `play_amount` INTEGER NOT NULL, `song_path` TEXT NOT NULL, `image_path` TEXT NOT NULL)");
        // These three tables use an INTEGER id with PRIMARY KEY(id), so id is the rowid, and
        // inserting NULL there assigns a new id. StreamPlaylistDaoImpl relies on this with
        // nullif(?, 0).
        _db.execSQL("CREATE TABLE IF NOT EXISTS stream_info (id INTEGER NOT NULL, name TEXT NOT NULL, info TEXT NOT NULL, website TEXT NOT NULL, genre TEXT NOT NULL, url_count INTEGER NOT NULL, play_amount INTEGER NOT NULL, PRIMARY KEY(id))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS stream_url (id INTEGER NOT NULL, stream_info_id INTEGER NOT NULL, url TEXT NOT NULL, PRIMARY KEY(id))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS stream_playlist (id INTEGER NOT NULL, stream_info_id INTEGER NOT NULL, name TEXT NOT NULL, url TEXT NOT NULL, playlist_id INTEGER NOT NULL, playlist_name TEXT NOT NULL, genre TEXT NOT NULL, last_played_item INTEGER NOT NULL, last_played_list INTEGER NOT NULL, PRIMARY KEY(id))");
        // is_group, last_progress and new_progress are the only nullable columns here;
        // onValidateSchema expects exactly these three to allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transfer_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `is_group` INTEGER, `date_added` INTEGER NOT NULL, `type` TEXT NOT NULL, `type_name` TEXT NOT NULL, `item_count` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `source_path` TEXT NOT NULL, `destination_path` TEXT NOT NULL, `is_directory` INTEGER NOT NULL, `file_size` INTEGER NOT NULL, `copy_status` TEXT NOT NULL, `bookmark` INTEGER NOT NULL, `was_interrupted` INTEGER NOT NULL, `last_progress` INTEGER, `new_progress` INTEGER, `song_table_data` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is what Room compares on every later open; a file whose hash differs
        // from the one passed to RoomOpenHelper is not accepted as this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea6dea0b2032704ff7e081dca4bce70b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to destructive migration: every table is dropped, and
        // createAllTables then rebuilds them empty.
        _db.execSQL("DROP TABLE IF EXISTS `songs`");
        _db.execSQL("DROP TABLE IF EXISTS `playlists`");
        _db.execSQL("DROP TABLE IF EXISTS `played_media`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_info`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_url`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `transfer_media`");
        // mCallbacks is null when the builder registered no callbacks, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker
        // creates its triggers through this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration; it removes Room's FTS content-sync triggers, and none of the
      // seven tables here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each expected table is compared with what TableInfo.read finds in the file: columns (name,
      // affinity, NOT NULL, primary-key position, default), foreign keys and indices. The first
      // mismatch returns a failed result naming the table, with the expected and the found shape,
      // and Room then refuses to open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the table's column count, 17.
        final HashMap<String, TableInfo.Column> _columnsSongs = new HashMap<String, TableInfo.Column>(17);
        // The fourth argument is the column's position in the primary key, with 0 meaning it is
        // not part of the key.
        _columnsSongs.put("media_store_id", new TableInfo.Column("media_store_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("album", new TableInfo.Column("album", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("track", new TableInfo.Column("track", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 together with path at position 1 matches PRIMARY KEY(`path`, `playlist_id`)
        // in createAllTables; swapping the order there would fail this check.
        _columnsSongs.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("play_amount", new TableInfo.Column("play_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("lyrics", new TableInfo.Column("lyrics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongs = new TableInfo("songs", _columnsSongs, _foreignKeysSongs, _indicesSongs);
        final TableInfo _existingSongs = TableInfo.read(_db, "songs");
        // TableInfo.equals compares names, columns, foreign keys and indices, so an added column,
        // a changed NOT NULL or a new index all count as a mismatch.
        if (! _infoSongs.equals(_existingSongs)) {
          return new RoomOpenHelper.ValidationResult(false, "songs(app.media2.Song).\n"
                  + " Expected:\n" + _infoSongs + "\n"
                  + " Found:\n" + _existingSongs);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaylists = new HashMap<String, TableInfo.Column>(12);
        _columnsPlaylists.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // type is the only nullable column of playlists, matching its declaration without NOT
        // NULL.
        _columnsPlaylists.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("custom_image_path", new TableInfo.Column("custom_image_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("track_amount", new TableInfo.Column("track_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("copy_status_to_watch", new TableInfo.Column("copy_status_to_watch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("bookmark_track", new TableInfo.Column("bookmark_track", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("bookmark_second", new TableInfo.Column("bookmark_second", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("bookmark_date", new TableInfo.Column("bookmark_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylists = new TableInfo("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
        final TableInfo _existingPlaylists = TableInfo.read(_db, "playlists");
        if (! _infoPlaylists.equals(_existingPlaylists)) {
          return new RoomOpenHelper.ValidationResult(false, "playlists(app.media2.Playlist).\n"
                  + " Expected:\n" + _infoPlaylists + "\n"
                  + " Found:\n" + _existingPlaylists);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayedMedia = new HashMap<String, TableInfo.Column>(8);
        // played_media has a single-column key, so id is at position 1.
        _columnsPlayedMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedMedia.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedMedia.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedMedia.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedMedia.put("sub_title", new TableInfo.Column("sub_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedMedia.put("play_amount", new TableInfo.Column("play_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedMedia.put("song_path", new TableInfo.Column("song_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedMedia.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayedMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayedMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayedMedia = new TableInfo("played_media", _columnsPlayedMedia, _foreignKeysPlayedMedia, _indicesPlayedMedia);
        final TableInfo _existingPlayedMedia = TableInfo.read(_db, "played_media");
        if (! _infoPlayedMedia.equals(_existingPlayedMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "played_media(app.media2.PlayedMedia).\n"
                  + " Expected:\n" + _infoPlayedMedia + "\n"
                  + " Found:\n" + _existingPlayedMedia);
        }
        // stream_info is created with unquoted names, and the check compares names, not how they
        // were written, so this still matches.
        final HashMap<String, TableInfo.Column> _columnsStreamInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsStreamInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("url_count", new TableInfo.Column("url_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamInfo.put("play_amount", new TableInfo.Column("play_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamInfo = new TableInfo("stream_info", _columnsStreamInfo, _foreignKeysStreamInfo, _indicesStreamInfo);
        final TableInfo _existingStreamInfo = TableInfo.read(_db, "stream_info");
        if (! _infoStreamInfo.equals(_existingStreamInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_info(app.media2.StreamInfo).\n"
                  + " Expected:\n" + _infoStreamInfo + "\n"
                  + " Found:\n" + _existingStreamInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsStreamUrl = new HashMap<String, TableInfo.Column>(3);
        // stream_url's id is its only key column; stream_info_id is an ordinary NOT NULL column
        // with no foreign key declared.
        _columnsStreamUrl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamUrl.put("stream_info_id", new TableInfo.Column("stream_info_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamUrl.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamUrl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamUrl = new TableInfo("stream_url", _columnsStreamUrl, _foreignKeysStreamUrl, _indicesStreamUrl);
        final TableInfo _existingStreamUrl = TableInfo.read(_db, "stream_url");
        if (! _infoStreamUrl.equals(_existingStreamUrl)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_url(app.media2.StreamUrl).\n"
                  + " Expected:\n" + _infoStreamUrl + "\n"
                  + " Found:\n" + _existingStreamUrl);
        }
        final HashMap<String, TableInfo.Column> _columnsStreamPlaylist = new HashMap<String, TableInfo.Column>(9);
        _columnsStreamPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPlaylist.put("stream_info_id", new TableInfo.Column("stream_info_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPlaylist.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPlaylist.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // playlist_id is NOT NULL with no default, so every stream_playlist insert has to supply
        // it; StreamPlaylistDaoImpl always binds it as a number.
        _columnsStreamPlaylist.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPlaylist.put("playlist_name", new TableInfo.Column("playlist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPlaylist.put("genre", new TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPlaylist.put("last_played_item", new TableInfo.Column("last_played_item", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStreamPlaylist.put("last_played_list", new TableInfo.Column("last_played_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // There are no foreign keys or indices for stream_playlist, so deleting rows never
        // cascades to other tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamPlaylist = new TableInfo("stream_playlist", _columnsStreamPlaylist, _foreignKeysStreamPlaylist, _indicesStreamPlaylist);
        final TableInfo _existingStreamPlaylist = TableInfo.read(_db, "stream_playlist");
        if (! _infoStreamPlaylist.equals(_existingStreamPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "stream_playlist(app.media2.StreamPlaylist).\n"
                  + " Expected:\n" + _infoStreamPlaylist + "\n"
                  + " Found:\n" + _existingStreamPlaylist);
        }
        final HashMap<String, TableInfo.Column> _columnsTransferMedia = new HashMap<String, TableInfo.Column>(18);
        _columnsTransferMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_group is expected to be nullable, matching `is_group` INTEGER without NOT NULL in
        // createAllTables.
        _columnsTransferMedia.put("is_group", new TableInfo.Column("is_group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("type_name", new TableInfo.Column("type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("item_count", new TableInfo.Column("item_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("source_path", new TableInfo.Column("source_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("destination_path", new TableInfo.Column("destination_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("is_directory", new TableInfo.Column("is_directory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("copy_status", new TableInfo.Column("copy_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("bookmark", new TableInfo.Column("bookmark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("was_interrupted", new TableInfo.Column("was_interrupted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("last_progress", new TableInfo.Column("last_progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("new_progress", new TableInfo.Column("new_progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransferMedia.put("song_table_data", new TableInfo.Column("song_table_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransferMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransferMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransferMedia = new TableInfo("transfer_media", _columnsTransferMedia, _foreignKeysTransferMedia, _indicesTransferMedia);
        final TableInfo _existingTransferMedia = TableInfo.read(_db, "transfer_media");
        // transfer_media is the last table checked; a mismatch here still means the file fails
        // validation as a whole.
        if (! _infoTransferMedia.equals(_existingTransferMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "transfer_media(app.media2.TransferMedia).\n"
                  + " Expected:\n" + _infoTransferMedia + "\n"
                  + " Found:\n" + _existingTransferMedia);
        }
        // Reached only when all seven tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea6dea0b2032704ff7e081dca4bce70b", "ea6dea0b2032704ff7e081dca4bce70b");
    // The helper is configured with the name from the Room builder; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context)
        .name(_configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite implementation is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker watches only the seven listed tables. A LiveData
    // query on any other table name is rejected when it is created.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "songs","playlists","played_media","stream_info","stream_url","stream_playlist","transfer_media");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `songs`");
      _db.execSQL("DELETE FROM `playlists`");
      _db.execSQL("DELETE FROM `played_media`");
      _db.execSQL("DELETE FROM `stream_info`");
      _db.execSQL("DELETE FROM `stream_url`");
      _db.execSQL("DELETE FROM `stream_playlist`");
      _db.execSQL("DELETE FROM `transfer_media`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the deletions back into the main file, so VACUUM can then
      // shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the TypeConverters it needs; Room checks that the builder
    // provides every listed converter. All six lists come from the DAO implementations.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SongDao.class, SongDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistDao.class, PlaylistDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PlayedMediaDao.class, PlayedMediaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StreamInfoDao.class, StreamInfoDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StreamPlaylistDao.class, StreamPlaylistDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TransferMediaDao.class, TransferMediaDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The empty set means the builder needs no AutoMigrationSpec instances.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * There are no auto-migrations; versions 1 to 3 are covered by the migrations SongsDatabase adds.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public SongDao getSongDao() {
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        if(_songDao == null) {
          _songDao = new SongDaoImpl(this);
        }
        return _songDao;
      }
    }
  }

  @Override
  public PlaylistDao getPlaylistDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDaoImpl(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public PlayedMediaDao getPlayedMediaDao() {
    if (_playedMediaDao != null) {
      return _playedMediaDao;
    } else {
      synchronized(this) {
        if(_playedMediaDao == null) {
          _playedMediaDao = new PlayedMediaDaoImpl(this);
        }
        return _playedMediaDao;
      }
    }
  }

  @Override
  public StreamInfoDao getStreamInfoDao() {
    if (_streamInfoDao != null) {
      return _streamInfoDao;
    } else {
      synchronized(this) {
        if(_streamInfoDao == null) {
          _streamInfoDao = new StreamInfoDaoImpl(this);
        }
        return _streamInfoDao;
      }
    }
  }

  @Override
  public StreamPlaylistDao getStreamPlaylistDao() {
    if (_streamPlaylistDao != null) {
      return _streamPlaylistDao;
    } else {
      synchronized(this) {
        if(_streamPlaylistDao == null) {
          _streamPlaylistDao = new StreamPlaylistDaoImpl(this);
        }
        return _streamPlaylistDao;
      }
    }
  }

  @Override
  public TransferMediaDao getTransferMediaDao() {
    if (_transferMediaDao != null) {
      return _transferMediaDao;
    } else {
      synchronized(this) {
        if(_transferMediaDao == null) {
          _transferMediaDao = new TransferMediaDaoImpl(this);
        }
        return _transferMediaDao;
      }
    }
  }
}
