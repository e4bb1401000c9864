package app.di;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import app.media.db.TrackDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves TrackDao from the shared SongsDatabase; note the getter used is getStreamUrlDao.
 */
final class TrackDaoFactory extends l_2<TrackDao> implements p_2<wg.a_2, tg.a_2, TrackDao> {

    public static final TrackDaoFactory instance = new TrackDaoFactory();

    TrackDaoFactory() {
        super(2);
    }

    @Override
    public final TrackDao D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        TrackDao streamUrlDao = ((SongsDatabase) $this$single.g(z_2.b(SongsDatabase.class), null, null)).getStreamUrlDao();

        return streamUrlDao;
    }
}
