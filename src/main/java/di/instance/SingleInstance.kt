/*
 * Keeps the first value made by the inherited get and reuses it. onClose hands it to the close
 * callback and clears it, so a later request builds anew.
 */
package di.instance

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition

class SingleInstance<T>(koin: Koin, beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(koin, beanDefinition) {

    private var instance: T? = null

    /**
     * Locking on this instance keeps concurrent first calls from building twice.
     */
    override fun get(context: InstanceContext): T = synchronized(this) {
        instance ?: super.get(context).also { instance = it }
    }

    override fun onClose() {
        beanDefinition.callbacks.onClose?.invoke(instance as T)
        instance = null
    }

    override fun create(context: InstanceContext): T {
        if (!isCreated()) {
            instance = get(context)
        }

        return instance ?: error("Single instance created couldn't return value")
    }

    fun isCreated(): Boolean = instance != null
}
