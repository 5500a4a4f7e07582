package it.nornevel.move.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import it.nornevel.move.core.push.model.PushMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServicesTest {

    private static String payload(String shortMsg, boolean silent) {
        return payload("7", shortMsg, silent);
    }

    private static String payload(String id, String shortMsg, boolean silent) {
        return "{\"notificationType\":\"blulines\",\"notificationId\":\"" + id + "\",\"silente\":" + silent
                + ",\"notificationContent\":{\"shortMsg\":\"" + shortMsg + "\"}}";
    }

    @Before
    public void noScreenLeftInFront() throws Exception {
        // One LocalBroadcastManager serves the whole run: screens that earlier tests left resumed would still
        // take "broadcast_push" (BaseActivity's receiver), so each test starts on a fresh one.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void anFcmPushIsQueuedForTheReceiverServiceAndOneWithoutPayloadIsDropped() {
        Context context = ApplicationProvider.getApplicationContext();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        GMSPushService service = Robolectric.buildService(GMSPushService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("move@fcm.googleapis.com").addData("alert", "Sosta").build());
        assertTrue(scheduler.getAllPendingJobs().isEmpty());

        service.onMessageReceived(new RemoteMessage.Builder("move@fcm.googleapis.com")
                .addData("payload", payload("La sosta scade", false)).addData("badge", "2").build());
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(1, jobs.get(0).getId());
        assertEquals(PushReceiverService.class.getName(), jobs.get(0).getService().getClassName());
    }

    @Test
    public void aQueuedPushGoesToTheScreenInFrontElseToANotificationUnlessSilent() {
        Context context = ApplicationProvider.getApplicationContext();
        PushReceiverService service = Robolectric.buildService(PushReceiverService.class).create().get();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> received = new ArrayList<>();
        BroadcastReceiver screen = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(((PushMessage) intent.getParcelableExtra("key message")).getRawPayload());
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        broadcasts.registerReceiver(screen, new IntentFilter("broadcast_push"));

        service.onHandleWork(new PushMessage(null, null, payload("Sosta in scadenza", false), 0, null).packToIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertTrue(received.get(0).contains("Sosta in scadenza"));
        assertEquals(0, shadowOf(notifications).size());

        broadcasts.unregisterReceiver(screen);
        service.onHandleWork(new PushMessage(null, null, payload("Nascosta", true), 0, null).packToIntent());
        assertEquals(0, shadowOf(notifications).size());
        service.onHandleWork(new PushMessage(null, null, payload("Rifornimento finito", false), 0, null).packToIntent());
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("Rifornimento finito",
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
        // A push with the same id replaces its notification; another id adds one.
        service.onHandleWork(new PushMessage(null, null, payload("Rifornimento pagato", false), 0, null).packToIntent());
        assertEquals(1, shadowOf(notifications).size());
        service.onHandleWork(new PushMessage(null, null, payload("8", "Sosta terminata", false), 0, null).packToIntent());
        assertEquals(2, shadowOf(notifications).size());
        assertEquals(1, received.size());
    }
}
