/*
 * Definition function for the SongsDatabase single in DatabaseModuleBlock, built from the
 * container's Application.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Wraps SongsDatabase.getDatabase with the container's context as a single binding; every song DAO
 * below reads from it.
 */
final class SongsDatabaseFactory extends Lambda<SongsDatabase> implements Function2<Scope, DefinitionParameters, SongsDatabase> {

    public static final SongsDatabaseFactory instance = new SongsDatabaseFactory();

    SongsDatabaseFactory() {
        super(2);
    }

    @Override
    public final SongsDatabase invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidApplication fails if the container was started without an Android context. As a
        // single, this opens the database at most once per container.
        return SongsDatabase.Companion.getDatabase(ModuleExtKt.androidApplication($this$single));
    }
}
