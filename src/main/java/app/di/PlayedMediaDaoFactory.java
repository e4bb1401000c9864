/*
 * Definition function behind the PlayedMediaDao single in DatabaseModuleBlock; it depends only on
 * the SongsDatabase binding.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.media.db.PlayedMediaDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves PlayedMediaDao from the shared SongsDatabase through getPlayedMediaDao.
 */
final class PlayedMediaDaoFactory extends Lambda<PlayedMediaDao> implements Function2<Scope, DefinitionParameters, PlayedMediaDao> {

    public static final PlayedMediaDaoFactory instance = new PlayedMediaDaoFactory();

    PlayedMediaDaoFactory() {
        super(2);
    }

    @Override
    public final PlayedMediaDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving SongsDatabase by type returns the container's one database, creating it on
        // first use; the lookup fails if SongsDatabase is not bound.
        return ((SongsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, null)).getPlayedMediaDao();
    }
}
