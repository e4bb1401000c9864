/*
 * Definition function behind the SongDao single in DatabaseModuleBlock; DetailViewModelFactory
 * resolves its result.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.media.db.SongDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Returns the song DAO (SongDao, getSongDao) of the shared SongsDatabase, which must be bound in
 * the same container.
 */
final class SongDaoFactory extends Lambda<SongDao> implements Function2<Scope, DefinitionParameters, SongDao> {

    public static final SongDaoFactory instance = new SongDaoFactory();

    SongDaoFactory() {
        super(2);
    }

    @Override
    public final SongDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast is safe only because SongsDatabase is bound by type with no qualifier; each DAO
        // factory here reads the same instance.
        return ((SongsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, null)).getSongDao();
    }
}
