/*
 * Koin factory for the LocalBillingDb singleton. It passes the resolving scope to gg.b_2.a and
 * hands the result to LocalBillingDb.Companion.getInstance. The three DAO factories in this
 * package each fetch the resulting instance from the scope.
 */
package app.di2;

import fds.com.app_fds_core.iap.localdb.LocalBillingDb;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class LocalBillingDbFactory extends Lambda<LocalBillingDb> implements Function2<Scope, DefinitionParameters, LocalBillingDb> {
    public static final LocalBillingDbFactory INSTANCE = new LocalBillingDbFactory();

    @Override
    public final LocalBillingDb invoke(Scope $this$single, DefinitionParameters it) {
        return LocalBillingDb.Companion.getInstance(gg.b_2.a($this$single));
    }

    LocalBillingDbFactory() {
        super(2);
    }

}
