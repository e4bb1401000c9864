package branoro.de.wearsync.home.fragment;

import android.content.ComponentCallbacks;

import kc.z_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.media.db.TrackDao2;

/**
 * Lazily looks up the TrackDao2 instance from the dependency container, using the given qualifier
 * and parameters.
 */
public final class MusicRepositoryProvider extends Lambda implements Function0 {
    final ComponentCallbacks componentCallbacks;
    final ug.a_2 qualifier;
    final Function0 parameters;


    public MusicRepositoryProvider(ComponentCallbacks componentCallbacks, ug.a_2 qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks $this$get$iv = this.componentCallbacks;
        ug.a_2 qualifier$iv = this.qualifier;
        Function0 parameters$iv = this.parameters;
        // A new lookup runs on each invoke. The Lazy in HomeFragment ensures that happens only
        // once.
        return fg.a_2.a($this$get$iv).e().j().g(z_2.b(TrackDao2.class), qualifier$iv, parameters$iv);
    }
}
