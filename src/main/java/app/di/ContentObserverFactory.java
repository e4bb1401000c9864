/*
 * Supplies the ContentObserver single that CoreModuleBlock registers under the TypeQualifier from
 * AppModules, built with the container's Android context.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import branoro.de.corelibrary.home.observer.ContentObserver;

final class ContentObserverFactory extends Lambda<ContentObserver> implements Function2<Scope, DefinitionParameters, ContentObserver> {

    public static final ContentObserverFactory instance = new ContentObserverFactory();

    ContentObserverFactory() {
        super(2);
    }

    @Override
    public final ContentObserver invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Callers must request this type with that same qualifier, because the qualifier is part
        // of the definition's identity.
        return new ContentObserver(ModuleExtKt.androidContext($this$single));
    }
}
