package app.payments.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import it.nornevel.move.R;
import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;
import it.nornevel.move.core.paymentsManagement.model.PaymentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payment history list: each row shows its payment's date and hour, and its buttons report their action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentHistoryAdapterTest {

    private static PaymentHistory payment(String id, PaymentType type, String created, String paid) {
        PaymentHistory item = new PaymentHistory();
        item.setIdOrdine(id);
        item.setTipoOrdine(type);
        item.setDataCreazione(created);
        item.setDataPagamento(paid);
        item.setImportoTotale(250L);
        return item;
    }

    private static PaymentHistoryAdapter.PaymentHistoryViewHolder bind(PaymentHistoryAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
        PaymentHistoryAdapter.PaymentHistoryViewHolder holder =
                (PaymentHistoryAdapter.PaymentHistoryViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void rowsShowTheirPaymentDateAndHourAndTheArrowReportsItsItem() {
        PaymentHistory parking = payment("P1", PaymentType.PARKING, "2026-12-01T08:00:00", "2026-12-14T10:30:00");
        // A refueling row takes its date and hour from the creation date.
        PaymentHistory refueling = payment("R1", PaymentType.REFUELING, "2026-11-30T18:45:00", "2026-12-14T10:30:00");
        List<Object[]> clicks = new ArrayList<>();
        PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(Arrays.asList(parking, refueling),
                (position, item, action) -> { clicks.add(new Object[]{item, action}); return kotlin.Unit.INSTANCE; });

        PaymentHistoryAdapter.PaymentHistoryViewHolder parkingRow = bind(adapter, 0);
        PaymentHistoryAdapter.PaymentHistoryViewHolder refuelingRow = bind(adapter, 1);

        assertEquals("14/12/2026", parkingRow.paymentDateText.getValue());
        assertEquals("10:30", parkingRow.paymentHourText.getValue());
        assertEquals("30/11/2026", refuelingRow.paymentDateText.getValue());
        assertEquals("18:45", refuelingRow.paymentHourText.getValue());
        assertEquals("R1", refuelingRow.paymentIdText.getValue());

        refuelingRow.arrowButton.performClick();
        assertEquals(1, clicks.size());
        assertSame(refueling, clicks.get(0)[0]);
        assertEquals(PaymentHistoryAction.ON_ARROW_CLICK, clicks.get(0)[1]);
    }

    @Test
    public void anUnreadableDateLeavesTheDateAndHourEmpty() {
        PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(
                Arrays.asList(payment("P2", PaymentType.PARKING, "2026-12-01T08:00:00", "14 dicembre")),
                (position, item, action) -> kotlin.Unit.INSTANCE);

        PaymentHistoryAdapter.PaymentHistoryViewHolder row = bind(adapter, 0);

        assertEquals("", row.paymentDateText.getValue());
        assertEquals("", row.paymentHourText.getValue());
    }

    @Test
    public void aParkingWhoseTimesAreNotInTheDurationsFormatShowsNoDuration() {
        PaymentHistory parking = payment("P3", PaymentType.PARKING, "2026-12-14T09:00:00", "2026-12-14T11:50:00");
        parking.setDataInizio("2026-12-14T09:15:00");
        parking.setDataFine("2026-12-14T11:47:30");
        PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(Arrays.asList(parking), (position, item, action) -> kotlin.Unit.INSTANCE);

        PaymentHistoryAdapter.PaymentHistoryViewHolder row = bind(adapter, 0);

        assertEquals("09:15", row.parkingStartHourText.getValue());
        assertEquals("--", row.parkingTimeText.getValue());
    }
}
