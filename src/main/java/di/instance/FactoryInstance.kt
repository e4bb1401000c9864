package di.instance

class FactoryInstance<T>(koin: ng.a_2, beanDefinition: pg.a_2<T>) :
    InstanceFactory<T>(koin, beanDefinition) {

    override fun onClose() {
        val onClose = beanDefinition.a().a()
        // No instance is ever held here, so the close callback always receives null.
        onClose?.invoke(null as T)
    }

    /**
     * Each request builds a fresh value; nothing is cached between calls.
     */
    override fun create(context: InstanceContext) = get(context)

}
