package branoro.de.corelibrary.home.di

import analytics.Analytics
import app.media.db.TrackDao2
import branoro.de.corelibrary.musicplayer.databases.SongsDatabase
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
        single<TrackDao2> { get<SongsDatabase>().getSongDao() }
    }
}
