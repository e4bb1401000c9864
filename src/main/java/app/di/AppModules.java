package app.di;

import kc.z_2;

import branoro.de.corelibrary.home.observer.ContentObserver;

import app.key.d_2;

/**
 * Holds the three dependency modules and the qualifier the core module uses for its
 * ContentObserver binding.
 */
public final class AppModules {

    private static final d_2 contentObserverQualifier;

    private static final sg.a_2 coreModule;

    private static final sg.a_2 databaseModule;

    private static final sg.a_2 billingModule;

    static {
        // The qualifier has to exist before the core module is built, its block reads it.
        contentObserverQualifier = new d_2(z_2.b(ContentObserver.class));

        // Each module is built once from its configuration block; the two false flags and mask 3
        // are passed unchanged.
        coreModule = yg.a_2.b(false, false, CoreModuleBlock.instance, 3, null);
        databaseModule = yg.a_2.b(false, false, DatabaseModuleBlock.instance, 3, null);
        billingModule = yg.a_2.b(false, false, BillingModuleBlock.instance, 3, null);
    }

    public static final d_2 getContentObserverQualifier() {
        return contentObserverQualifier;
    }

    public static final sg.a_2 getCoreModule() {
        return coreModule;
    }

    public static final sg.a_2 getBillingModule() {
        return billingModule;
    }

    public static final sg.a_2 getDatabaseModule() {
        return databaseModule;
    }
}
