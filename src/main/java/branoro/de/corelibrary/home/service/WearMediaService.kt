/*
 * Abstract base for wearable listener services. It shares one process-wide node through its
 * companion object and offers a helper that registers a quiet notification channel.
 */
package branoro.de.corelibrary.home.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.WearableListenerService
import logging.Logger
import resources.Drawables

abstract class WearMediaService : WearableListenerService() {

    companion object {
        /**
         * Shared across instances. MediaCopyManager's channel sender reads it and sends nothing
         * while it is null.
         */
        var node: Node? = null
    }

    /**
     * NotificationChannel needs API 26, which this annotation silences the lint check for.
     */
    @SuppressLint("NewApi")
    protected fun setupFakeNotification() {
        Logger.debug("setupFakeNotification: ")

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The same channel id is used for the channel and the builder. Low importance with lights
        // and vibration off keeps the channel silent.
        val channel = NotificationChannel("music_player_channel", "WearMedia", NotificationManager.IMPORTANCE_LOW)
        channel.enableLights(false)
        channel.enableVibration(false)
        notificationManager.createNotificationChannel(channel)

        NotificationCompat.Builder(applicationContext, "music_player_channel")
            .setContentTitle("").setContentText("")
            .setSmallIcon(Drawables.notificationIcon).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setPriority(NotificationCompat.PRIORITY_MAX)
            .setChannelId("music_player_channel")
            .setCategory("service")
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debug("onCreate: ")
    }
}
