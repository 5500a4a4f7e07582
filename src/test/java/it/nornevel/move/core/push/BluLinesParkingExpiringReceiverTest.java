package it.nornevel.move.core.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.R;
import it.nornevel.move.core.push.model.PushMessage;
import ui.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The end-of-parking alarm (the app's own application: the receiver reads its preferences through it). */
@RunWith(RobolectricTestRunner.class)
public class BluLinesParkingExpiringReceiverTest {

    @Test
    public void theReminderReachesTheOpenScreenUntilItIsSwitchedOff() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        List<Intent> received = new ArrayList<>();
        BroadcastReceiver screen = new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent intent) { received.add(intent); }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        broadcasts.registerReceiver(screen, new IntentFilter("broadcast_push"));
        try {
            expectTheReminderUntilSwitchedOff(context, received);
        } finally {
            broadcasts.unregisterReceiver(screen);
        }
    }

    private static void expectTheReminderUntilSwitchedOff(Context context, List<Intent> received) throws Exception {
        BluLinesParkingExpiringReceiver receiver = new BluLinesParkingExpiringReceiver();

        receiver.onReceive(context, BluLinesParkingExpiringReceiver.createIntent(context, "P1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        PushMessage message = received.get(0).getParcelableExtra("key message");
        JSONObject payload = message.getPayloadJson();
        assertEquals("blulines", payload.getString("notificationType"));
        assertEquals(context.getString(R.string.string_blulines_expire_notification),
                payload.getJSONObject("notificationContent").getString("shortMsg"));

        // The subscriptions screen's switch stores false under the user's key: no reminder then.
        PreferencesHelper helper = PreferencesHelper.INSTANCE;
        helper.getPreferences(context).edit().putBoolean(helper.getUserKey("KEY_BLULINES_NOTIFY_END_OF_PARKING"), false).apply();
        receiver.onReceive(context, BluLinesParkingExpiringReceiver.createIntent(context, "P1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
