/*
 * Takes one lookup record per call: file path, position, qualified scope name, scope kind and
 * name. getRequiresPosition lets callers ask whether a position matters. DoNothing is the single
 * shared instance for callers that record nothing.
 */
package app.ui.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.incremental.components.Position;

public interface LookupTracker {
    void record(String filePath, Position position, String scopeFqName, ScopeKind scopeKind, String name);
    boolean getRequiresPosition();

    /**
     * No-op singleton: the recording call only null-checks its arguments, and getRequiresPosition()
     * always reports false.
     */
    final class DoNothing implements LookupTracker {
        public static final LookupTracker.DoNothing INSTANCE = new LookupTracker.DoNothing();

        /**
         * The private constructor keeps INSTANCE the only DoNothing.
         */
        private DoNothing() {
        }

        @Override
        public void record(String filePath, Position position, String scopeFqName,
                      ScopeKind scopeKind, String name) {
            // Each check throws NullPointerException naming the parameter, so null arguments fail
            // even though nothing is stored.
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(position, "position");
            Intrinsics.checkNotNullParameter(scopeFqName, "scopeFqName");
            Intrinsics.checkNotNullParameter(scopeKind, "scopeKind");
            Intrinsics.checkNotNullParameter(name, "name");
        }

        @Override
        public boolean getRequiresPosition() {
            return false;
        }
    }
}
