/*
 * Serves as the initializer of HomeFragment's repository lazy. The container is queried only when
 * the SongDao is first needed, which is in the fragment's onCreate.
 */
package branoro.de.wearsync.home.fragment;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import app.media.db.SongDao;

/**
 * Lazily looks up the SongDao instance from the dependency container, using the given qualifier
 * and parameters.
 */
public final class MusicRepositoryProvider extends Lambda implements Function0 {
    final ComponentCallbacks componentCallbacks;
    final Qualifier qualifier;
    final Function0 parameters;


    public MusicRepositoryProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // The lookup uses the root scope, so the component only serves to reach the Koin instance.
        return ComponentCallbackExtKt.getKoin(this.componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SongDao.class), this.qualifier, this.parameters);
    }
}
