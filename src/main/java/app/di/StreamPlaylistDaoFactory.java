package app.di;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import mediadb.StreamPlaylistDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Returns the StreamPlaylistDao of the shared SongsDatabase, which must be bound in the same
 * container.
 */
final class StreamPlaylistDaoFactory extends l_2<StreamPlaylistDao> implements p_2<wg.a_2, tg.a_2, StreamPlaylistDao> {

    public static final StreamPlaylistDaoFactory instance = new StreamPlaylistDaoFactory();

    StreamPlaylistDaoFactory() {
        super(2);
    }

    @Override
    public final StreamPlaylistDao D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        StreamPlaylistDao streamPlaylistDao = ((SongsDatabase) $this$single.g(z_2.b(SongsDatabase.class), null, null)).getStreamPlaylistDao();

        return streamPlaylistDao;
    }
}
