package it.nornevel.move.core.push

import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core2.PushNotifier
import it.nornevel.move.core.push.model.PushMessage

/**
 * This is the component that takes the work queued with job id 1 by GMSPushService.
 */
class PushReceiverService : JobIntentService()
{
    // Each queued push goes the same way as BluLinesParkingExpiringReceiver's local message: a
    // "broadcast_push" to the screen in front, or a notification when no receiver took it.
    override fun onHandleWork(intent: Intent) {
        val message = PushMessage.unpackIntent(intent) ?: return
        val localIntent = Intent("broadcast_push").putExtra("key message", message)
        if (!LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent)) {
            PushNotifier.showPushNotification(this, message)
        }
    }
}
