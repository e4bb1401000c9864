package app.di;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import app.media.db.MappingDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves MappingDao from the shared SongsDatabase through getPlaylistDao; the DAO type and
 * getter name differ.
 */
final class MappingDaoFactory extends l_2<MappingDao> implements p_2<wg.a_2, tg.a_2, MappingDao> {

    public static final MappingDaoFactory instance = new MappingDaoFactory();

    MappingDaoFactory() {
        super(2);
    }

    @Override
    public final MappingDao D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        MappingDao playlistDao = ((SongsDatabase) $this$single.g(z_2.b(SongsDatabase.class), null, null)).getPlaylistDao();

        return playlistDao;
    }
}
