package app.parking4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.AndroidKeyStoreProvider;
import ui.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class ParkingNotifierTest {

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void cancellingTheReminderRemovesTheScheduledParkingExpiryAlarm() {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PreferencesHelper.INSTANCE.scheduleParkingExpiry(context, System.currentTimeMillis() + 60_000L, "P1");
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        ParkingNotifier.cancelReminder("P1");
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
