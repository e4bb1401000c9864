package config

import android.content.Context

/**
 * Process-wide configuration, set once by MobileApp when it constructs this class; the companion
 * keeps the application context and the build flags for static callers.
 */
class AppConfig(context: Context, debug: Boolean, testAds: Boolean) {
    init {
        // The application context is kept, so the static field never holds an activity.
        Companion.context = context.applicationContext
        Companion.debug = debug
        Companion.testAds = testAds
    }

    companion object {
        /**
         * Reading it before an AppConfig is constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
            private set
        private var debug = false
        private var testAds = false

        @JvmStatic
        fun isDebug(): Boolean = debug

        @JvmStatic
        fun isTestAds(): Boolean = testAds
    }
}
