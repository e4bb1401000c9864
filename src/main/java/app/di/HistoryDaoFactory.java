package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.media.db.HistoryDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves HistoryDao from the shared SongsDatabase through getTransferMediaDao, so names do not
 * match.
 */
final class HistoryDaoFactory extends Lambda<HistoryDao> implements Function2<Scope, DefinitionParameters, HistoryDao> {

    public static final HistoryDaoFactory instance = new HistoryDaoFactory();

    HistoryDaoFactory() {
        super(2);
    }

    @Override
    public final HistoryDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        HistoryDao transferMediaDao = ((SongsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, null)).getTransferMediaDao();

        return transferMediaDao;
    }
}
