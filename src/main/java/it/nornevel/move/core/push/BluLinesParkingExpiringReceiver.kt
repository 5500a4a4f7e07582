/*
 * Turns a broadcast sent straight to this receiver into a local push about parking running out. It
 * builds a JSON payload in the shape that PushModel reads and wraps it in a PushMessage. Only when
 * the end-of-parking preference is on, it offers the message as a local "broadcast_push", shows a
 * system notification if nothing took it, then logs to Crashlytics.
 */
package it.nornevel.move.core.push

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import it.nornevel.move.R
import it.nornevel.move.core.MobApplication
import it.nornevel.move.core.push.model.PushMessage
import org.json.JSONObject
import timber.log.Timber
import ui.PreferencesHelper
import app.core2.PushNotifier

class BluLinesParkingExpiringReceiver : BroadcastReceiver() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, parkingId: String?): Intent {
            return Intent().apply {
                component = ComponentName(context, BluLinesParkingExpiringReceiver::class.java)
                data = Uri.parse("move://blulinesParkingExpiring/$parkingId")
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        Timber.d("BluLinesParkingExpiringReceiver - onReceive")

        // notificationType "blulines" has no entry in PushMessage.payloadClasses, so
        // deserializePayload reads this content as a plain PushContentModel whose shortMessage is
        // the localized string.
        val payload = JSONObject().apply {
            put("notificationType", "blulines")
            put("notificationContent", JSONObject().apply {
                put("shortMsg", context?.getString(R.string.string_blulines_expire_notification))
            })
        }

        val message = PushMessage(rawPayload = payload.toString())

        if (PreferencesHelper.isEndOfParkingNotifyEnabled(MobApplication.getInstance())) {
            val localIntent = Intent()
            // The message is put on the incoming intent and then all of that intent's extras are
            // copied to localIntent; with a null intent the local broadcast carries no message.
            intent?.putExtra("key message", message)
            intent?.extras?.let { localIntent.putExtras(it) }
            localIntent.action = "broadcast_push"
            // Show a notification when no local receiver handled the broadcast
            if (!LocalBroadcastManager.getInstance(context!!).sendBroadcast(localIntent)) {
                PushNotifier.showPushNotification(context, message)
            }

            FirebaseCrashlytics.getInstance().apply {
                log("BluLinesParkingExpiringReceiver - onReceive --- message $payload")
                recordException(Exception("Local Push Broadcast Receiver"))
            }
        }
    }
}
