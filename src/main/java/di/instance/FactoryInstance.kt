/*
 * Delegates each create to get without keeping a result, so onClose can only hand the close
 * callback null.
 */
package di.instance

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition

class FactoryInstance<T>(koin: Koin, beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(koin, beanDefinition) {

    override fun onClose() {
        val onClose = beanDefinition.callbacks.onClose
        onClose?.invoke(null as T)
    }

    override fun create(context: InstanceContext) = get(context)

}
