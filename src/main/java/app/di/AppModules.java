package app.di;

import kotlin.jvm.internal.Reflection;

import branoro.de.corelibrary.home.observer.ContentObserver;

import org.koin.core.module.Module;
import org.koin.core.qualifier.TypeQualifier;
import org.koin.dsl.ModuleKt;

/**
 * Holds the three dependency modules and the qualifier the core module uses for its
 * ContentObserver binding.
 */
public final class AppModules {

    private static final TypeQualifier contentObserverQualifier;

    private static final Module coreModule;

    private static final Module databaseModule;

    private static final Module billingModule;

    static {
        // The qualifier has to exist before the core module is built, its block reads it.
        contentObserverQualifier = new TypeQualifier(Reflection.getOrCreateKotlinClass(ContentObserver.class));

        // Each module is built once from its configuration block; the two false flags are the
        // defaults.
        coreModule = ModuleKt.module(false, false, CoreModuleBlock.instance);
        databaseModule = ModuleKt.module(false, false, DatabaseModuleBlock.instance);
        billingModule = ModuleKt.module(false, false, BillingModuleBlock.instance);
    }

    public static final TypeQualifier getContentObserverQualifier() {
        return contentObserverQualifier;
    }

    public static final Module getCoreModule() {
        return coreModule;
    }

    public static final Module getBillingModule() {
        return billingModule;
    }

    public static final Module getDatabaseModule() {
        return databaseModule;
    }
}
