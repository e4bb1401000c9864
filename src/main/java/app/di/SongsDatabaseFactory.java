package app.di;

import gg.b_2;

import jc.p_2;

import kc.j_2;
import kc.l_2;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Wraps SongsDatabase.getInstance with the container's context as a single binding; every song DAO
 * below reads from it.
 */
final class SongsDatabaseFactory extends l_2<SongsDatabase> implements p_2<wg.a_2, tg.a_2, SongsDatabase> {

    public static final SongsDatabaseFactory instance = new SongsDatabaseFactory();

    SongsDatabaseFactory() {
        super(2);
    }

    @Override
    public final SongsDatabase D(wg.a_2 $this$single, tg.a_2 it) {
        j_2.g($this$single, "$this$single");
        j_2.g(it, "it");
        SongsDatabase songsDatabase = SongsDatabase.Companion.getInstance(b_2.a($this$single));

        return songsDatabase;
    }
}
