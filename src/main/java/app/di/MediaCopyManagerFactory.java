/*
 * Creates the MediaCopyManager single for CoreModuleBlock from the container's Android context.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import branoro.de.corelibrary.home.service.MediaCopyManager;

final class MediaCopyManagerFactory extends Lambda<MediaCopyManager> implements Function2<Scope, DefinitionParameters, MediaCopyManager> {

    public static final MediaCopyManagerFactory instance = new MediaCopyManagerFactory();

    MediaCopyManagerFactory() {
        super(2);
    }

    @Override
    public final MediaCopyManager invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing else is resolved from the container, so this binding works without the database
        // or billing modules loaded.
        return new MediaCopyManager(ModuleExtKt.androidContext($this$single));
    }
}
