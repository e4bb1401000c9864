package app.di;

import jc.p_2;

import kc.j_2;
import kc.l_2;
import kc.z_2;

import app.media.db.HistoryDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves HistoryDao from the shared SongsDatabase through getTransferMediaDao, so names do not
 * match.
 */
final class HistoryDaoFactory extends l_2<HistoryDao> implements p_2<wg.a_2, tg.a_2, HistoryDao> {

    public static final HistoryDaoFactory instance = new HistoryDaoFactory();

    HistoryDaoFactory() {
        super(2);
    }

    @Override
    public final HistoryDao D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        HistoryDao transferMediaDao = ((SongsDatabase) $this$single.g(z_2.b(SongsDatabase.class), null, null)).getTransferMediaDao();

        return transferMediaDao;
    }
}
