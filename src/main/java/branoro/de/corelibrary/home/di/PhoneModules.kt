package branoro.de.corelibrary.home.di

import ads.AdManager
import analytics.Analytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import reporting.CrashReporter
import services.AppService
import settings.RefreshSettings

/**
 * What the phone app's screens and services inject beside the core, database and billing modules.
 */
object PhoneModules {
    /**
     * Each is single, so all injection sites share one instance. androidContext() fails unless a
     * context was set at Koin start.
     */
    val phoneModule = module {
        single { AppService(androidContext()) }
        single { Analytics(androidContext()) }
        single { AdManager(androidContext()) }
        single { CrashReporter() }
        single { RefreshSettings(androidContext()) }
    }
}
