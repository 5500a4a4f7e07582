/*
 * Receives FCM data messages and turns each data map into a PushMessage. It then queues that
 * message as work for PushReceiverService, which decides how to show it.
 */
package it.nornevel.move.core.push

import android.content.ComponentName
import androidx.core.app.JobIntentService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import it.nornevel.move.core.push.model.PushMessage
import timber.log.Timber

class GMSPushService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        // The token is not used
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // build throws IllegalArgumentException when the "payload" key is missing; the catch
            // below logs the data and the push is dropped.
            val message = PushMessage.Builder()
                .setData(remoteMessage.data)
                .setFrom(remoteMessage.from)
                .build()

            Timber.d("FCM Received new push: $message")

            // All pushes share job id 1.
            JobIntentService.enqueueWork(
                this,
                ComponentName(this, PushReceiverService::class.java),
                1,
                message.packToIntent()
            )

        } catch (error: IllegalArgumentException) {
            Timber.e(error, "FCM Received bad push format ${remoteMessage.data}")
        }
    }
}
