package notification

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import branoro.de.wearmedia.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Tells the user, with a notification, that every pending file has been copied to the watch.
 * The context is the application context from Koin.
 */
class TransferNotifier : KoinComponent {

    fun show() {
        // Context is fetched from Koin on each call, so Koin must be started before show runs.
        val context: Context = get()
        val manager = NotificationManagerCompat.from(context)
        // Runs on every show; for an existing channel with this id, only the name can change, not
        // its importance.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.title_transfer))
                .build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_check_circle_outline_white_18dp)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("The transfer to the watch has finished.")
            .setAutoCancel(true)
            .build()
        // Without the notification permission (Android 13 and later) the system drops it.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL_ID = "transfer_channel"
        /**
         * A fixed id, so each new finish notice replaces the previous one rather than stacking.
         */
        private const val NOTIFICATION_ID = 2001
    }
}
