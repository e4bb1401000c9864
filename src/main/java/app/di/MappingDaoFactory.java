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
 * Resolves StreamInfoDao from the shared SongsDatabase through getStreamInfoDao; the DAO type and
 * getter name differ.
 */
final class MappingDaoFactory extends Lambda<StreamInfoDao> implements Function2<Scope, DefinitionParameters, StreamInfoDao> {

    public static final MappingDaoFactory instance = new MappingDaoFactory();

    MappingDaoFactory() {
        super(2);
    }

    @Override
    public final StreamInfoDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((SongsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, null)).getStreamInfoDao();
    }
}
