package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import app.LocalApiServer;
import app.nav.event.HistoryPaymentEventData;
import it.nornevel.move.R;
import it.nornevel.move.core.historyPayment.HistoryPaymentActivity;
import it.nornevel.move.core.menu.MenuActivity;
import navigation.NavigationKey;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payments menu: its entries open the payment cards and the payment history. */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagementFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    private static void tap(MenuActivity activity, int entry) {
        // The round button of the entry's card.
        ((ViewGroup) activity.findViewById(entry)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMenuOpensTheCardsAndTheHistoryFromTheMenu() {
        LocalApiServer.answer(200, "{}");
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_GESTIONE_PAGAMENTI");
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof PaymentManagementFragment);

        tap(activity, R.id.paymentsHistoryCardButton);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryPaymentActivity.class.getName(), history.getComponent().getClassName());
        HistoryPaymentEventData data = history.getBundleExtra("BUNDLE_FORWARD_KEY").getParcelable("NAV_EVENT_DATA");
        assertEquals(NavigationKey.IS_FROM_MENU, data.flowType);

        tap(activity, R.id.paymentsMethodCardButton);
        assertTrue(activity.getCurrentFragment() instanceof PaymentCardsFragment);
    }
}
