package app.payments.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.observers.PagoPAStep1Fragment;
import it.nornevel.move.core.payments.PaymentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The payments screen opens the step that a forwarded action names (PaymentsNavigator). */
@RunWith(RobolectricTestRunner.class)
public class PaymentsNavigatorTest {

    @Test
    public void aForwardedPagoPaActionOpensItsFirstStep() {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_PAGOPA");
        Intent intent = new Intent().putExtra("BUNDLE_FORWARD_KEY", forward);
        PaymentsActivity activity = Robolectric.buildActivity(PaymentsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        Fragment step = activity.getCurrentFragment();
        assertTrue(step instanceof PagoPAStep1Fragment);
        assertEquals(PagoPAStep1Fragment.TAG, step.getTag());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
