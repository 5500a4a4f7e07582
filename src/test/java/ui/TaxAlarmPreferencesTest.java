package ui;

import static org.junit.Assert.assertFalse;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaxAlarmPreferencesTest {

    @Before
    public void keyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void alarmsAreAddedDisabledAndRemovedInTheStoredMap() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(new HasTaxAlarm(context, "AB123CD").invoke());

        new AddTaxAlarm(context, "AB123CD").invoke();
        new AddTaxAlarm(context, "EF456GH").invoke();
        assertTrue(new HasTaxAlarm(context, "AB123CD").invoke());
        assertFalse(new IsTaxAlarmDisabled(context, "AB123CD").invoke());

        // A disabled alarm is still known; disabling an unknown key does not create it.
        new DisableTaxAlarm(context, "AB123CD").invoke();
        new DisableTaxAlarm(context, "ZZ000ZZ").invoke();
        assertTrue(new HasTaxAlarm(context, "AB123CD").invoke());
        assertTrue(new IsTaxAlarmDisabled(context, "AB123CD").invoke());
        assertFalse(new IsTaxAlarmDisabled(context, "EF456GH").invoke());
        assertFalse(new HasTaxAlarm(context, "ZZ000ZZ").invoke());
        assertFalse(new IsTaxAlarmDisabled(context, "ZZ000ZZ").invoke());

        // Adding it again enables it; removing the keys forgets every alarm.
        new AddTaxAlarm(context, "AB123CD").invoke();
        assertFalse(new IsTaxAlarmDisabled(context, "AB123CD").invoke());
        new RemoveTaxAlarmKeys(context).invoke();
        assertFalse(new HasTaxAlarm(context, "EF456GH").invoke());
    }
}
