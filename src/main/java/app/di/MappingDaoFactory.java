package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.media.db.MappingDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves MappingDao from the shared SongsDatabase through getStreamInfoDao; the DAO type and
 * getter name differ.
 */
final class MappingDaoFactory extends Lambda<MappingDao> implements Function2<Scope, DefinitionParameters, MappingDao> {

    public static final MappingDaoFactory instance = new MappingDaoFactory();

    MappingDaoFactory() {
        super(2);
    }

    @Override
    public final MappingDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((SongsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, null)).getStreamInfoDao();
    }
}
