package app.ui.model;

import kc.Intrinsics;

/**
 * Contract with a recording call and a boolean query.
 */
public interface c_2 {
    void a(String filePath, e_2 position, String scopeFqName, ScopeKind scopeKind, String name);
    boolean b();

    /**
     * No-op singleton: the recording call only null-checks its arguments, and b() always reports
     * false.
     */
    final class a_2 implements c_2 {
        /**
         * Shared instance; the private constructor keeps this the only one.
         */
        public static final c_2.a_2 a = new c_2.a_2();

        private a_2() {
        }

        @Override
        public void a(String filePath, e_2 position, String scopeFqName,
                      ScopeKind scopeKind, String name) {
            Intrinsics.g(filePath, "filePath");
            Intrinsics.g(position, "position");
            Intrinsics.g(scopeFqName, "scopeFqName");
            Intrinsics.g(scopeKind, "scopeKind");
            Intrinsics.g(name, "name");
        }

        @Override
        public boolean b() {
            return false;
        }
    }
}
