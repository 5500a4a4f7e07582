/*
 * Turns a push message into a system notification. The payload is decoded first; a silent payload,
 * a missing payload or one without a short message shows nothing. Otherwise a high-priority,
 * auto-cancelling notification with the app name as title and the short message as text is posted
 * under an id taken from the payload.
 */
package app.core2

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import it.nornevel.move.R
import it.nornevel.move.core.push.model.PushMessage
import timber.log.Timber

object PushNotifier {

    fun showPushNotification(context: Context, pushMessage: PushMessage) {
        val deserializedObj = pushMessage.deserializePayload()
        Timber.d("Notification for $deserializedObj")
        if (deserializedObj?.silent == true) {
            Timber.d("Not showing silent push")
            return
        }

        deserializedObj?.content?.shortMessage?.let {
            val mBuilder = NotificationCompat.Builder(context, "BASIC_CHANNEL_ID")
            mBuilder.setSmallIcon(R.drawable.ic_notification)
            mBuilder.setContentTitle(context.getString(R.string.app_name))
            mBuilder.setContentText(it)
            mBuilder.setPriority(Notification.PRIORITY_HIGH)
            // DEFAULT_ALL includes the lights, so the lights flag is set as well.
            mBuilder.setDefaults(Notification.DEFAULT_ALL)
            // auto cancel
            mBuilder.setAutoCancel(true)

            val notification = mBuilder.build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting again with an id already in use replaces the notification shown under that
            // id.
            notificationManager.notify(deserializedObj.generateNotificationId(), notification)
        }
    }
}
