package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core2.AndroidKeyStoreProvider;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.Cliente;
import it.nornevel.move.core.common.user.model.MobUser;

/** The kept sign-in name, the tenant and the parking reminder settings, until a logout clears them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesHelperTest {

    private MobUser earlierUser;

    @Before
    public void keyStore() {
        AndroidKeyStoreProvider.install();
        earlierUser = UserRepository.mobUser;
    }

    @After
    public void restoreUser() {
        UserRepository.mobUser = earlierUser;
    }

    @Test
    public void savedValuesAreReadBackUntilTheLogoutClearsThem() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesHelper prefs = PreferencesHelper.INSTANCE;
        assertEquals("MOVE", prefs.getTenant(context));
        assertTrue(prefs.isEndOfParkingNotifyEnabled(context));
        assertEquals("15", prefs.getEndOfParkingTimer(context));

        prefs.save(new SaveKeepLoggedIn(context, "mario.rossi@example.it")).blockingAwait();
        assertTrue(new SaveTenantMove(context, "UNIPOL").invoke());
        assertEquals("mario.rossi@example.it", prefs.getKeepLoggedIn(context).blockingGet());
        assertEquals("UNIPOL", prefs.getTenant(context));

        // A null name keeps none.
        prefs.save(new SaveKeepLoggedIn(context, null)).blockingAwait();
        assertEquals("", prefs.getKeepLoggedIn(context).blockingGet());

        prefs.save(new SaveKeepLoggedIn(context, "mario.rossi@example.it")).blockingAwait();
        prefs.runAsync(new ClearVehiclePrefs(context)).blockingGet();
        assertEquals("", prefs.getKeepLoggedIn(context).blockingGet());
        assertEquals("MOVE", prefs.getTenant(context));
    }

    @Test
    public void theUsersParkingIdAndGeofenceReminderAreGoneOnceCleared() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesHelper prefs = PreferencesHelper.INSTANCE;
        MobUser user = new MobUser();
        Cliente cliente = new Cliente();
        cliente.setCfPiva("RSSMRA80A01H501U");
        user.setCliente(cliente);
        UserRepository.mobUser = user;
        String parkingKey = prefs.getUserKey("KEY_ACTIVE_PARKING_ID");
        String reminderKey = prefs.getUserKey("KEY_GEOFENCE_REMINDER");

        prefs.scheduleParkingExpiry(context, System.currentTimeMillis() + 3_600_000L, "P-42");
        assertEquals("P-42", prefs.getPreferences(context).getString(parkingKey, null));
        prefs.clearActiveParking(context);
        assertNull(prefs.getPreferences(context).getString(parkingKey, null));

        prefs.getPreferences(context).edit().putString(reminderKey,
                "{\"id\":\"7\",\"latLng\":{\"latitude\":45.46,\"longitude\":9.19},\"radius\":100,\"duration\":60000}").commit();
        assertEquals("7", prefs.getGeofenceReminder(context).getId());
        prefs.clearGeofenceReminder(context);
        assertNull(prefs.getGeofenceReminder(context).getId());
    }
}
