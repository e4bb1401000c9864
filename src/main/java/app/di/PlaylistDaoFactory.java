/*
 * Definition function behind the PlaylistDao single in DatabaseModuleBlock, which
 * DetailViewModelFactory later resolves.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.media.db.PlaylistDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves PlaylistDao from the shared SongsDatabase through getPlaylistDao.
 */
final class PlaylistDaoFactory extends Lambda<PlaylistDao> implements Function2<Scope, DefinitionParameters, PlaylistDao> {

    public static final PlaylistDaoFactory instance = new PlaylistDaoFactory();

    PlaylistDaoFactory() {
        super(2);
    }

    @Override
    public final PlaylistDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The by-type lookup shares the single SongsDatabase with the other song DAOs and fails if
        // it is not bound.
        return ((SongsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, null)).getPlaylistDao();
    }
}
