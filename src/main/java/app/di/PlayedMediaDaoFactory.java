package app.di;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import app.media.db.PlayedMediaDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves PlayedMediaDao from the shared SongsDatabase; the getter used is getStreamInfoDao, not
 * a same-named one.
 */
final class PlayedMediaDaoFactory extends l_2<PlayedMediaDao> implements p_2<wg.a_2, tg.a_2, PlayedMediaDao> {

    public static final PlayedMediaDaoFactory instance = new PlayedMediaDaoFactory();

    PlayedMediaDaoFactory() {
        super(2);
    }

    @Override
    public final PlayedMediaDao D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        PlayedMediaDao streamInfoDao = ((SongsDatabase) $this$single.g(z_2.b(SongsDatabase.class), null, null)).getStreamInfoDao();

        return streamInfoDao;
    }
}
