/*
 * Creates a SettingsStore from the value in AppContextHolder.instance. This is the only definition
 * marked for creation at start, so the holder is read when Koin starts rather than on first
 * lookup.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import settings.SettingsStore;

final class SettingsStoreFactory extends Lambda<SettingsStore> implements Function2<Scope, DefinitionParameters, SettingsStore> {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    @Override
    public final SettingsStore invoke(Scope $this$single, DefinitionParameters it) {
        return new SettingsStore(AppContextHolder.instance.get());
    }

    SettingsStoreFactory() {
        super(2);
    }

}
