package app.refueling2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.binding.RefuelingDoneBinding;
import app.binding.RefuelingPaymentRecapBinding;
import app.dialogs.GenericErrorDialogTest;
import app.nav.event.NavEventHub;
import app.nav.event.NavigationEvent;
import app.nav.event.RefuelingPaymentNavEventData;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.R;
import it.nornevel.move.core.refueling.model.RefuelingAmountModel;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.refueling.model.RefuelingOperationModel;
import it.nornevel.move.core.refueling.model.RefuelingPumpModel;
import it.nornevel.move.core.refueling.model.RefuelingPushContentModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The refueling flow's recap and end screens: what they show and where their buttons lead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefuelingFlowScreensTest {

    private GenericErrorDialogTest.HostActivity activity;
    private final List<NavigationEvent> events = new ArrayList<>();
    private Disposable listening;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        listening = NavEventHub.eventStream.subscribe(events::add);
    }

    @After
    public void tearDown() {
        listening.dispose();
    }

    private void show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theRecapShowsTheOperationAndPayOpensThePaymentMethodStep() {
        RefuelingModel station = new RefuelingModel("R1", "Stazione Nord", "Via Roma 1", "Milano", "MI", "IT", "20100",
                45.0, 9.0, null);
        RefuelingOperationModel operation = new RefuelingOperationModel(station,
                new RefuelingPumpModel("P3", "Pompa 3", RefuelingPumpModel.Status.AVAILABLE, true),
                new RefuelingAmountModel("A20", "20 €", 20, true), "tok");
        RefuelingPaymentRecapFragment recap = RefuelingPaymentRecapFragment.Companion.newInstance(operation);
        show(recap);
        RefuelingPaymentRecapBinding binding = (RefuelingPaymentRecapBinding) recap.getBinding();

        assertEquals("Pompa 3", binding.pump.getText().toString());
        assertEquals("Stazione Nord", binding.name.getText().toString());
        assertEquals("Via Roma 1", binding.address.getText().toString());
        assertTrue(binding.amount.getText().toString().contains("20"));

        binding.payButton.performClick();
        assertEquals(1, events.size());
        NavigationEvent.RefuelingActivityPaymentMethod<?> next = (NavigationEvent.RefuelingActivityPaymentMethod<?>) events.get(0);
        assertEquals("NAV_ACTION_REFUELING_PAYMENT_METHOD", next.action);
        assertSame(operation, ((RefuelingPaymentNavEventData) next.data).item);
    }

    @Test
    public void theEndScreenOpensItsOrdersReceiptAndCloseEndsTheFlow() {
        RefuelingPushContentModel push = new RefuelingPushContentModel();
        push.setOrderId("ORD-77");
        push.setRefuelName("Stazione Nord");
        RefuelingDoneFragment done = new RefuelingDoneFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARG_REFUELING_PUSH", push);
        done.setArguments(arguments);
        show(done);
        RefuelingDoneBinding binding = (RefuelingDoneBinding) done.getBinding();
        assertEquals("ORD-77", binding.numberTextView.getText().toString());

        assertEquals(activity.getString(R.string.sosta_terminata_ricevuta), binding.receiptButton.getText().toString());
        assertEquals(activity.getString(R.string.chiudi), binding.closeButton.getText().toString());
        binding.receiptButton.performClick();
        assertEquals("ORD-77", ((NavigationEvent.HistoryPaymentActivityReceiptDetail<?>) events.get(0)).receiptId);

        binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPushWithoutOrderOpensTheReceiptWithAnEmptyId() {
        RefuelingDoneFragment done = new RefuelingDoneFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARG_REFUELING_PUSH", new RefuelingPushContentModel());
        done.setArguments(arguments);
        show(done);

        ((RefuelingDoneBinding) done.getBinding()).receiptButton.performClick();
        assertEquals("", ((NavigationEvent.HistoryPaymentActivityReceiptDetail<?>) events.get(0)).receiptId);
    }
}
