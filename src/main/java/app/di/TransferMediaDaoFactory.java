/*
 * Definition function behind the TransferMediaDao single in DatabaseModuleBlock; it depends only
 * on the SongsDatabase binding.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.media.db.TransferMediaDao;

import branoro.de.corelibrary.musicplayer.databases.SongsDatabase;

/**
 * Resolves TransferMediaDao from the shared SongsDatabase through getTransferMediaDao.
 */
final class TransferMediaDaoFactory extends Lambda<TransferMediaDao> implements Function2<Scope, DefinitionParameters, TransferMediaDao> {

    public static final TransferMediaDaoFactory instance = new TransferMediaDaoFactory();

    TransferMediaDaoFactory() {
        super(2);
    }

    @Override
    public final TransferMediaDao invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving SongsDatabase by type returns the same instance the other song DAO factories
        // use, and the lookup fails if it is not bound.
        return ((SongsDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(SongsDatabase.class), null, null)).getTransferMediaDao();
    }
}
