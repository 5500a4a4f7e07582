package it.nornevel.move.core.historyPayment;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.LocalApiServer;
import app.binding.PaymentHistoryBinding;
import app.nav.event.HistoryPaymentEventData;
import app.payments2.PaymentFilterFragment;
import app.payments2.PaymentHistoryFragment;
import it.nornevel.move.R;
import app.payments.history.PaymentHistoryAdapter;
import it.nornevel.move.widget.NavBar;
import navigation.NavigationKey;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The payment history opened from the refueling screens lists refuelings only; the filter chooses other services. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPaymentActivityTest {

    private ActivityController<HistoryPaymentActivity> opened;

    @After
    public void closeScreen() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    private static String onlyRow(RecyclerView list) {
        return ((PaymentHistoryAdapter) list.getAdapter()).items.get(0).getIdOrdine();
    }

    @Test
    public void fromARefuelingOnlyRefuelingsShowAndTheFilterChoosesParkings() {
        String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALY)
                .format(System.currentTimeMillis() - 24 * 3600 * 1000L);
        LocalApiServer.answer(200, "{\"pagamenti\":["
                + "{\"idOrdine\":\"A1\",\"tipoOrdine\":\"refuel\",\"dataCreazione\":\"" + yesterday + "\"},"
                + "{\"idOrdine\":\"B2\",\"tipoOrdine\":\"park-booking\",\"dataCreazione\":\"" + yesterday + "\"}]}");
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_HISTORY_PAYMENT");
        forward.putParcelable("NAV_EVENT_DATA", new HistoryPaymentEventData(NavigationKey.IS_FROM_SECTION_REFUELING, null));
        HistoryPaymentActivity activity = Robolectric.buildActivity(HistoryPaymentActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup().get();

        PaymentHistoryFragment history = (PaymentHistoryFragment) activity.getCurrentFragment();
        PaymentHistoryBinding binding = (PaymentHistoryBinding) history.getBinding();
        RecyclerView list = binding.paymentsRecycler;
        until(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("A1", onlyRow(list));

        // The nav bar's end icon opens the filter; parkings instead of refuelings, then save.
        NavBar navBar = binding.navBar;
        navBar.getChildAt(navBar.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentFilterFragment filter = (PaymentFilterFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("HistoryPaymentFilterFragmentModal");
        View filterView = filter.requireView();
        ((CheckBox) filterView.findViewById(R.id.checkbox_rifornimenti)).setChecked(false);
        ((CheckBox) filterView.findViewById(R.id.checkbox_parcheggio_struttura)).setChecked(true);
        filterView.findViewById(R.id.button_save_right_menu_payment).performClick();

        until(() -> list.getAdapter().getItemCount() == 1 && "B2".equals(onlyRow(list)));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("B2", onlyRow(list));
    }

    /** The mapper gives an undated payment "--": the preset refueling filter leaves it out, as it does a null date. */
    @Test
    public void anUndatedPaymentIsLeftOutOfTheFilteredHistory() {
        String yesterday = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALY)
                .format(System.currentTimeMillis() - 24 * 3600 * 1000L);
        LocalApiServer.answer(200, "{\"pagamenti\":["
                + "{\"idOrdine\":\"C3\",\"tipoOrdine\":\"refuel\"},"
                + "{\"idOrdine\":\"A1\",\"tipoOrdine\":\"refuel\",\"dataCreazione\":\"" + yesterday + "\"}]}");
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_HISTORY_PAYMENT");
        forward.putParcelable("NAV_EVENT_DATA", new HistoryPaymentEventData(NavigationKey.IS_FROM_SECTION_REFUELING, null));
        opened = Robolectric.buildActivity(HistoryPaymentActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();

        PaymentHistoryFragment history = (PaymentHistoryFragment) opened.get().getCurrentFragment();
        RecyclerView list = ((PaymentHistoryBinding) history.getBinding()).paymentsRecycler;
        until(() -> list.getAdapter() != null);
        assertNotNull("the filtered load failed", list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("A1", onlyRow(list));
    }
}
