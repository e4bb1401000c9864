/*
 * Koin definition lambda that returns a new AnalyticsTracker on each invoke; CoreModuleDefinition
 * registers its shared INSTANCE as Kind.Single, so Koin runs it once per root scope.
 */
package app.di2;

import analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AnalyticsFactory extends Lambda<AnalyticsTracker> implements Function2<Scope, DefinitionParameters, AnalyticsTracker> {
    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    @Override
    public final AnalyticsTracker invoke(Scope $this$single, DefinitionParameters it) {
        return new AnalyticsTracker();
    }

    AnalyticsFactory() {
        super(2);
    }

}
