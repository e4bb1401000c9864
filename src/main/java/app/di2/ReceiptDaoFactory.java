/*
 * Returns the ReceiptDao of the LocalBillingDb found in the resolving scope, looked up by class
 * with no qualifier or parameters. Because that database is a Single, every DAO factory here draws
 * from one shared database object.
 */
package app.di2;

import dao.ReceiptDao;

import fds.com.app_fds_core.iap.localdb.LocalBillingDb;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ReceiptDaoFactory extends Lambda<ReceiptDao> implements Function2<Scope, DefinitionParameters, ReceiptDao> {
    public static final ReceiptDaoFactory INSTANCE = new ReceiptDaoFactory();

    @Override
    public final ReceiptDao invoke(Scope $this$single, DefinitionParameters it) {
        return ((LocalBillingDb) $this$single.get(Reflection.getOrCreateKotlinClass(LocalBillingDb.class), null, null))
                .receiptDao();
    }

    ReceiptDaoFactory() {
        super(2);
    }

}
