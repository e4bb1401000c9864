package branoro.de.corelibrary.home.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import i6.r_2
import i6.v_2
import logging.Logger
import resources.Drawables

abstract class WearMediaService : v_2() {

    companion object {
        var node: r_2? = null
    }

    @SuppressLint("NewApi")
    protected fun setupFakeNotification() {
        Logger.debug("setupFakeNotification: ")

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel("music_player_channel", "WearMedia", NotificationManager.IMPORTANCE_LOW)
        channel.enableLights(false)
        channel.enableVibration(false)
        notificationManager.createNotificationChannel(channel)

        NotificationCompat.Builder(applicationContext, "music_player_channel")
            .k("").j("")
            .t(Drawables.notificationIcon).x(1).q(2)
            .h("music_player_channel")
            .g("service")
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debug("onCreate: ")
    }
}
