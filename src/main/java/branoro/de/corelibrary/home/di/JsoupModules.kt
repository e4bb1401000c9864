package branoro.de.corelibrary.home.di

import org.koin.dsl.module

/**
 * Loaded by MobileApp; nothing the app injects comes from it.
 */
object JsoupModules {
    /**
     * Empty module; loading it adds no definitions and overrides none.
     */
    val jsoupModule = module { }
}
