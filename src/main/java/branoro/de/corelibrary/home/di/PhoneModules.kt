package branoro.de.corelibrary.home.di

import analytics.Analytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import services.AppService

/**
 * What the phone app's screens and services inject beside the core, database and billing modules.
 */
object PhoneModules {
    val phoneModule = module {
        single { AppService(androidContext()) }
        single { Analytics(androidContext()) }
    }
}
