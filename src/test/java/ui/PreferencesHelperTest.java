package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core2.AndroidKeyStoreProvider;

/** The kept sign-in name, the tenant and the parking reminder settings, until a logout clears them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesHelperTest {

    @Before
    public void keyStore() {
        AndroidKeyStoreProvider.install();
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
}
