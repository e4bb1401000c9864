/*
 * Supplies the LocalBillingDb single that the EntitlementDao, SkuDetailsDao and PurchaseDao
 * factories resolve by type with no qualifier.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import branoro.de.wearsync.home.payment.localdb.LocalBillingDb;

/**
 * Wraps LocalBillingDb.getDatabase with the container's context as a single binding used by the
 * billing DAOs.
 */
final class LocalBillingDbFactory extends Lambda<LocalBillingDb> implements Function2<Scope, DefinitionParameters, LocalBillingDb> {

    public static final LocalBillingDbFactory instance = new LocalBillingDbFactory();

    LocalBillingDbFactory() {
        super(2);
    }

    @Override
    public final LocalBillingDb invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Uses androidApplication, so the database is opened against the Application object. As
        // the definition is a single, getDatabase runs at most once per container.
        LocalBillingDb localBillingDb = LocalBillingDb.Companion.getDatabase(ModuleExtKt.androidApplication($this$single));

        return localBillingDb;
    }
}
