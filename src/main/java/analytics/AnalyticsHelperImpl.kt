package analytics

import wrappers.FirebaseWrapper

/**
 * Holds the analytics backend that MobileApp sets up at start.
 */
object AnalyticsHelperImpl {
    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var firebase: FirebaseWrapper
        private set

    @JvmStatic
    fun init(wrapper: FirebaseWrapper) {
        firebase = wrapper
    }
}
