package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.LocalApiServer;
import app.MainLooperWait;
import app.billing.PaymentManagementFragmentTest;
import app.binding.SelectPaymentMethodBinding;
import app.core2.AndroidKeyStoreProvider;
import app.parking.ui2.ParkingStructurePaymentFragment.Companion.PaymentService;
import it.nornevel.move.R;
import it.nornevel.move.core.common.authorize.ui.AuthorizePSD2Activity;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.widget.TextArea;

/** The car-park stop in progress, which the manual access adds over itself once the user's state says parked. */
@RunWith(RobolectricTestRunner.class)
public class ActiveStopDetailsFragmentTest {

    private ActivityController<ParkingActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** The manual access to the car park (handed its phone, so its call shows), and the stop in progress over it. */
    private ParkingActivity showTheStop() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("serviziAttivi", "{\"stato\": {\"parcheggi\": [{\"statoSosta\": \"IN_CORSO\", \"idSosta\": \"9\"}]}}");
        LocalApiServer.answerWhere("v1/soste", "{\"soste\": [{\"idSosta\": 9, \"idParcheggio\": 3, \"targaVeicolo\": \"AB123CD\"}]}");
        LocalApiServer.answerWhere("parcheggi/3", "{\"parcheggio\": {\"idParcheggio\": 3, \"nomeParcheggio\": \"Garage Centrale\", \"indirizzoParcheggio\": {\"indirizzo\": \"Via Roma 1\", \"citta\": \"Milano\"}, \"telefonoParcheggio\": \"021234\"}}");
        controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        ParkingActivity activity = controller.get();
        ParkingAccessFragment2 access = new ParkingAccessFragment2();
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO", new Parking(3L, "Garage Centrale", null, "021234", null, null, null, null, null, null, null, null, null));
        access.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, access).addToBackStack(null).commit();
        MainLooperWait.until("no stop details", () -> activity.getCurrentFragment() instanceof ActiveStopDetailsFragment);
        return activity;
    }

    @Test
    public void theManualAccessShowsTheStopOverItselfOnAnOpaqueScreenThatTakesItsTaps() throws Exception {
        ParkingActivity activity = showTheStop();
        // added over the access screen, the details hide it
        assertEquals(0xFF, ((ColorDrawable) activity.getCurrentFragment().requireView().getBackground()).getAlpha());
        // and its end button shows its word
        assertEquals(activity.getString(R.string.termina_sosta_conferma), ((TextView) activity.getCurrentFragment().requireView().findViewById(R.id.termina_sosta)).getText().toString());

        // a finger on an empty spot of the details, over the access screen's call, reaches no call
        View accessCall = activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.actionButton2);
        int[] at = new int[2];
        accessCall.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View window = accessCall.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + accessCall.getWidth() / 2f, at[1] + accessCall.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + accessCall.getWidth() / 2f, at[1] + accessCall.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * On the 320x470 dp window the details scroll down to the call and "Termina sosta", shown whole; the end screen reads
     * its words and the car park's name and address, its annulla goes back to the stop and its confirm on to the payment of the stop, whose Paga pays it and leaves for the paid stop's exit details.
     */
    @Test
    public void theStopIsCalledAndEndedFromTheWindow() throws Exception {
        ParkingActivity activity = showTheStop();
        View details = activity.getCurrentFragment().requireView();
        ((NestedScrollView) ((ViewGroup) details).getChildAt(0)).fullScroll(View.FOCUS_DOWN);
        ShadowLooper.idleMainLooper();
        Rect shown = new Rect();
        for (int id : new int[] {R.id.chiama_button, R.id.termina_sosta}) {
            assertTrue(details.findViewById(id).getGlobalVisibleRect(shown));
            assertEquals(details.findViewById(id).getHeight(), shown.height());
        }

        details.findViewById(R.id.chiama_button).performClick();
        assertEquals("tel:021234", shadowOf(activity).getNextStartedActivity().getData().toString());
        details.findViewById(R.id.termina_sosta).performClick();
        MainLooperWait.until("no end screen", () -> activity.getCurrentFragment() instanceof StopTerminationFragment);
        View end = activity.getCurrentFragment().requireView();
        assertEquals(activity.getString(R.string.termina_sosta_conferma), ((TextView) end.findViewById(R.id.titolo)).getText().toString());
        assertEquals(activity.getString(R.string.termina_sosta_riepilogo), ((TextView) end.findViewById(R.id.riepilogo_title)).getText().toString());
        assertEquals(activity.getString(R.string.sosta_terminata_importo), ((TextView) end.findViewById(R.id.totale_label)).getText().toString());
        TextArea address = end.findViewById(R.id.riepilogo_address);
        assertEquals("Garage Centrale", ((TextView) ((ViewGroup) address.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("Via Roma 1 Milano", address.getValue());

        // annulla goes back to the stop; confirmed, the end goes on to the payment of the stop's use
        TextView annulla = end.findViewById(R.id.annulla_link);
        assertEquals(activity.getString(R.string.annulla), annulla.getText().toString());
        annulla.performClick();
        MainLooperWait.until("not back at the stop", () -> activity.getCurrentFragment() instanceof ActiveStopDetailsFragment);
        activity.getCurrentFragment().requireView().findViewById(R.id.termina_sosta).performClick();
        MainLooperWait.until("no end screen", () -> activity.getCurrentFragment() instanceof StopTerminationFragment);
        TextView confirm = activity.getCurrentFragment().requireView().findViewById(R.id.riepilogo_conferma_button);
        assertTrue(confirm.isShown());
        assertEquals(activity.getString(R.string.conferma), confirm.getText().toString());
        LocalApiServer.answerWhere("metodiPagamento", PaymentManagementFragmentTest.CARDS);
        LocalApiServer.answerWhere("indirizziFatturazione", "{\"indirizziFatturazione\": [{\"idIndirizzo\": 1, \"ragioneSociale\": \"Rossi\", \"preferito\": 1,"
                + " \"indirizzo\": {\"idIndirizzo\": 1, \"indirizzo\": \"Via Roma 1\", \"comune\": \"Milano\", \"cap\": \"20100\", \"nazione\": \"IT\"}}]}");
        confirm.performClick();
        MainLooperWait.until("no payment of the stop", () -> activity.getCurrentFragment() instanceof ParkingStructurePaymentFragment);
        ParkingStructurePaymentFragment payment = (ParkingStructurePaymentFragment) activity.getCurrentFragment();
        assertEquals(PaymentService.USO, payment.service);
        assertEquals(Long.valueOf(9L), payment.stop.getStopId());

        // its Paga, the bank's authorization given, pays the stop (the user's state then reads paid): the page leaves for the paid stop's exit details
        MainLooperWait.until("no cards", () -> ((ViewPager2) payment.getDetailFragment().requireView().findViewById(R.id.payment_cards_view_pager)).getAdapter() != null);
        LocalApiServer.answerWhere("serviziAttivi", "{\"stato\": {\"parcheggi\": [{\"statoSosta\": \"PAGATO\", \"idSosta\": \"9\"}]}}");
        ((SelectPaymentMethodBinding) payment.getDetailFragment().getBinding()).buttonContinue.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra(AuthorizePSD2Activity.RESULT_NONCE, "N-1"));
        MainLooperWait.until("the paid stop stays on its payment page", () -> activity.getCurrentFragment() instanceof ActiveExitDetailsFragment);
        assertTrue(LocalApiServer.received.stream().anyMatch(call -> call.startsWith("POST /api/priv/mobilita/parcheggi/v1/soste/9/pagamento ")));

        // the system back from the exit details (which show no back of their own) closes the parking screens, as from the exit details the home opens: the paid page is no longer under them
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue("back returned to the paid stop's payment page", activity.isFinishing());
    }
}
