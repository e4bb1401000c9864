/*
 * Definition function behind the StreamInfoDao single in DatabaseModuleBlock; its only dependency
 * is the SongsDatabase binding.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.media.db.StreamInfoDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves StreamInfoDao from the shared SongsDatabase through getStreamInfoDao.
 */
final class StreamInfoDaoFactory extends Lambda<StreamInfoDao> implements Function2<Scope, DefinitionParameters, StreamInfoDao> {

    public static final StreamInfoDaoFactory instance = new StreamInfoDaoFactory();

    StreamInfoDaoFactory() {
        super(2);
    }

    @Override
    public final StreamInfoDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Looks up SongsDatabase by type each time Koin invokes this, which for a single happens
        // at most once per container.
        return ((SongsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, null)).getStreamInfoDao();
    }
}
