package app.core2

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import b0.m_2
import it.nornevel.move.R
import it.nornevel.move.core.push.model.PushMessage
import timber.log.Timber

object PushNotifier {

    fun showPushNotification(context: Context, pushMessage: PushMessage) {
        val deserializedObj = pushMessage.deserializePayload()
        Timber.d("Notification for $deserializedObj")
        // Silent pushes are logged but never shown.
        if (deserializedObj?.silent == true) {
            Timber.d("Not showing silent push")
            return
        }

        // Nothing is shown when the payload or its shortMessage is null.
        deserializedObj?.content?.shortMessage?.let {
            val mBuilder = m_2(context, "BASIC_CHANNEL_ID")
            mBuilder.s.icon = R.drawable.ic_notification
            mBuilder.d(context.getString(R.string.app_name))
            mBuilder.c(it)
            mBuilder.j = Notification.PRIORITY_HIGH
            val builderNotification = mBuilder.s
            builderNotification.defaults = Notification.DEFAULT_ALL
            // Adds the lights flag on top of DEFAULT_ALL.
            builderNotification.flags = builderNotification.flags or Notification.FLAG_SHOW_LIGHTS
            // auto cancel
            mBuilder.e(Notification.FLAG_AUTO_CANCEL, true)

            val notification = mBuilder.a()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Messages with the same generated id replace each other's notification instead of
            // stacking.
            notificationManager.notify(deserializedObj.generateNotificationId(), notification)
        }
    }
}
