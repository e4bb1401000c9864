package wear.transfer

import android.util.Log
import subscription.Subscribe
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A small event bus beside the default greenrobot one. [post] calls, on the posting thread, every
 * registered method annotated with [Subscribe] whose single parameter accepts the event.
 */
class EventBus {

    private class Subscription(val subscriber: Any, val method: Method)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    /** Registering an already registered subscriber again does nothing. */
    @Synchronized
    fun register(subscriber: Any) {
        /**
         * Compared by identity, not equals, so two equal but distinct subscribers are both
         * registered.
         */
        if (subscriptions.any { it.subscriber === subscriber }) return
        var type: Class<*>? = subscriber.javaClass
        while (type != null && !type.name.startsWith("java.") && !type.name.startsWith("android.")
            && !type.name.startsWith("androidx.")
        ) {
            for (method in type.declaredMethods) {
                if (method.isAnnotationPresent(Subscribe::class.java) && method.parameterTypes.size == 1) {
                    // Lets private subscriber methods be invoked.
                    method.isAccessible = true
                    subscriptions.add(Subscription(subscriber, method))
                }
            }
            type = type.superclass
        }
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        subscriptions.removeAll { it.subscriber === subscriber }
    }

    /** An exception thrown by a subscriber is logged, and the remaining subscribers still run. */
    fun post(event: Any) {
        // A CopyOnWriteArrayList iterates a snapshot, so registering or unregistering during post
        // does not disturb this loop.
        for (subscription in subscriptions) {
            if (!subscription.method.parameterTypes[0].isInstance(event)) continue
            try {
                subscription.method.invoke(subscription.subscriber, event)
            } catch (e: InvocationTargetException) {
                Log.e("EventBus", "Could not dispatch ${event.javaClass.name} to ${subscription.method}", e.cause)
            }
        }
    }

    companion object {
        private val defaultInstance = EventBus()

        @JvmStatic
        fun instance(): EventBus = defaultInstance
    }
}
