/*
 * Sets up the application process: multidex is installed before onCreate, then onCreate starts the
 * Koin container, plants a Timber tree and initializes the injected service, config, analytics,
 * ads, Stetho and preferences. Finally it registers a content observer on the process lifecycle.
 * Order matters, because the service is resolved through Koin and the logging tree writes through
 * that service.
 */
package branoro.de.wearsync

import analytics.AnalyticsHelperImpl
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import config.AppConfig
import app.di.AppModules
import com.facebook.stetho.Stetho
import com.google.android.gms.ads.MobileAds
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import prefs.AppPreferences
import branoro.de.corelibrary.home.di.JsoupModules
import branoro.de.corelibrary.home.di.PhoneModules
import branoro.de.corelibrary.home.observer.ContentObserver
import branoro.de.corelibrary.home.service.IncomingPhoneService
import services.AppService
import timber.log.Timber
import wrappers.FirebaseWrapper

class MobileApp : Application() {

    companion object {
        private val TAG = MobileApp::class.java.simpleName
    }

    /**
     * Resolved lazily by Koin on first access, so it can only be read after startKoin in onCreate
     * has set up the container.
     */
    private val service: AppService by inject()

    private fun initLogging() {
        Log.v(TAG, "initLogging: CrashReportingTree")

        // Every Timber line goes to two sinks: a DebugTree for logcat and the service's logger,
        // written as "tag - message".
        Timber.plant(object : Timber.Tree() {
            private var printer: Timber.Tree? = null

            @SuppressLint("LogNotTimber")
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                try {
                    // The DebugTree is created on the first log call, not when the tree is
                    // planted.
                    if(printer==null){
                        printer = Timber.DebugTree()
                    }
                    // The four-argument log is protected in Tree, so the line goes through the public
                    // log; the message already carries the stack trace of t, and DebugTree sets its
                    // own tag.
                    printer?.log(priority, message)
                    // A null tag becomes an empty string, so such lines start with " - ".
                    service.logger().write("${tag ?: ""} - $message")
                } catch (e: Exception) {
                    // A failure in either sink is swallowed and reported through android.util.Log
                    // instead of Timber, since logging through Timber here would re-enter this
                    // same tree.
                    Log.i("GENERAL LOGGING ERROR", "${e.message ?: ""}")
                }
            }
        })
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here so classes in secondary dex files can be loaded before onCreate uses
        // them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@MobileApp)
            modules(
                    listOf(
                            AppModules.getCoreModule(),
                            AppModules.getDatabaseModule(),
                            AppModules.getBillingModule(),
                            JsoupModules.jsoupModule,
                            PhoneModules.phoneModule
                    )
            )
        }

        // Planted after startKoin because the tree's log method reads the Koin-injected service.
        initLogging()

        service.initialize()

        val context = applicationContext
        AppConfig(context, true, false)

        AnalyticsHelperImpl.init(FirebaseWrapper())
        MobileAds.initialize(context)

        Stetho.initializeWithDefaults(this)

        AppPreferences.getInstance(this).lastUsed(System.currentTimeMillis())
        IncomingPhoneService.setPhoneVersionName("3.1.0_31003")
        IncomingPhoneService.setPhoneVersionCode(31003)
        // The observer is fetched from Koin under a qualifier, so one of the modules above must
        // declare it. Adding it to the process lifecycle lets it follow the whole app moving
        // between foreground and background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(get<ContentObserver>(AppModules.getContentObserverQualifier()))

        Timber.d("### onCreate: ")
    }
}
