/*
 * Resolves, from the Koin container MobileApp starts for each test, every type the app injects; a
 * get that cannot build its type or one of its dependencies throws and fails the test, so no
 * assertions are needed.
 */
package app.di

import ads.AdManager
import analytics.Analytics
import app.billing.BillingViewModel
import app.detail.DetailViewModel
import app.media.db.SongDao
import app.media2.PlayedMedia
import branoro.de.corelibrary.home.observer.ContentObserver
import branoro.de.corelibrary.home.service.MediaCopyManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import reporting.CrashReporter
import services.AppService
import settings.RefreshSettings
import viewmodel.ContextMenuViewModel

/** MobileApp, the manifest's application, starts Koin; every definition the app injects resolves. */
@RunWith(RobolectricTestRunner::class)
class KoinModulesTest {
    /** Each test starts MobileApp anew, and with it Koin. */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun everyInjectedDefinitionResolves() {
        val koin = GlobalContext.get()
        koin.get<AppService>()
        koin.get<Analytics>()
        koin.get<ContextMenuViewModel>()
        koin.get<BillingViewModel>()
        koin.get<MediaCopyManager>()
        // The content observer is looked up under the qualifier AppModules supplies.
        koin.get<ContentObserver>(AppModules.getContentObserverQualifier())
        koin.get<RefreshSettings>()
        koin.get<AdManager>()
        koin.get<CrashReporter>()
        koin.get<SongDao>()
        // DetailViewModel takes a PlayedMedia when resolved; a playlist with value "1" is passed
        // here.
        koin.get<DetailViewModel> { parametersOf(PlayedMedia(type = "playlist", value = "1")) }
    }
}
