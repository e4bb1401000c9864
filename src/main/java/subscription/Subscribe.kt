package subscription

/**
 * Marks a one-parameter method that [wear.transfer.EventBus] calls with every posted event the
 * parameter type accepts.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe
