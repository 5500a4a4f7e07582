package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.LocalApiServer;
import app.MainLooperWait;
import app.binding.BookingDetailsBinding;
import app.binding.ContractBinding2;
import app.binding.DialogBinding;
import app.binding.ParkingDetailBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dispatch.ParkingStatusRepository;
import app.dispatch.VehicleRepository;
import app.nav.event.ParkingBookingDetailsEventData;
import app.user.UserRepository;
import io.reactivex.disposables.Disposables;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.ActiveBookingItem;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;

/** A car-park booking: booked from the car park's details, confirmed, its countdown runs; deleted, after the dialog's confirm. */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailsFragmentTest {

    private static final Parking GARAGE = new Parking(3L, "Garage Centrale", "Via Roma 1", null, 45.46, 9.19, null, null, null, null, null, null, null);

    private ActivityController<ParkingActivity> controller;

    @Before
    public void signedIn() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        // no user state cached by an earlier test class
        ParkingStatusRepository.INSTANCE.clearCaches();
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        UserRepository.mobUser = user;
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        VehicleRepository.instance.invalidate();
        ParkingStatusRepository.INSTANCE.clearCaches();
        UserRepository.mobUser = new MobUser();
    }

    /** The user's vehicles as the server gave them, still valid in the repository's cache. */
    private static void withTheUsersCar() {
        VehicleRepository.instance.invalidate();
        VehicleRepository.instance.cache.onSuccess(Collections.singletonList(
                new VehiclePlate("Panda", "AB123CD", VehicleType.CAR, null, null, false, null, false)));
        VehicleRepository.instance.subscription = Disposables.empty();
    }

    /** A screen of the car park GARAGE, in the parking screens. */
    private ParkingActivity open(Fragment screen) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO", GARAGE);
        screen.setArguments(arguments);
        controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        ParkingActivity activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, screen).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theDetailsBookButtonOpensTheConfirmationWithTheUsersVehicle() {
        withTheUsersCar();
        ParkingDetailFragment2 details = new ParkingDetailFragment2();
        ParkingActivity activity = open(details);
        // the user may book: no parking under way, no data missing
        ((androidx.lifecycle.MutableLiveData<Object>) details.getDetailViewModel().userParkingStatusLiveData.getValue()).setValue(UserParkingStatus.Free.INSTANCE);
        details.getUserViewModel().getUserViability().setValue(ParcheggiStrutturaUserViabilityState.READY.INSTANCE);

        // on the 320x470 dp window the details show their book button whole
        Rect shown = new Rect();
        assertTrue(((ParkingDetailBinding) details.getBinding()).bookButton.getGlobalVisibleRect(shown));
        assertEquals(((ParkingDetailBinding) details.getBinding()).bookButton.getHeight(), shown.height());
        ((ParkingDetailBinding) details.getBinding()).bookButton.performClick();
        MainLooperWait.until("no booking confirmation", () -> activity.getCurrentFragment() instanceof ParkingBookingConfirmFragment);
        ContractBinding2 binding = (ContractBinding2) ((ParkingBookingConfirmFragment) activity.getCurrentFragment()).getBinding();
        MainLooperWait.until("the vehicle is not shown", () -> binding.thirdTextArea.getValue().contains("AB123CD"));
        assertEquals("Via Roma 1", binding.firstTextArea.getValue());
        assertTrue(binding.button.hasOnClickListeners());
    }

    @Test
    public void confirmBooksAndTheBookingsCountdownRuns() {
        withTheUsersCar();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY);
        long now = System.currentTimeMillis();
        LocalApiServer.answerWhere("v1/prenotazioni", "{\"parcheggio\": {\"idPrenotazione\": \"B1\", \"idParcheggio\": 3,"
                + " \"targa\": \"AB123CD\", \"dataPrenotazione\": \"" + format.format(new Date(now)) + "\","
                + " \"dataFinePrenotazione\": \"" + format.format(new Date(now + 30 * 60_000L)) + "\"}}");
        ParkingBookingConfirmFragment confirm = new ParkingBookingConfirmFragment();
        ParkingActivity activity = open(confirm);
        ContractBinding2 binding = (ContractBinding2) confirm.getBinding();
        MainLooperWait.until("no vehicle to book with", () -> binding.button.hasOnClickListeners());

        binding.button.performClick();
        // the success modal first, then the booking's details
        MainLooperWait.until("no booking details", () -> activity.getCurrentFragment() instanceof BookingDetailsFragment);
        BookingDetailsFragment details = (BookingDetailsFragment) activity.getCurrentFragment();
        assertEquals("B1", details.prenotazione.getBookingId());
        // added over the confirmation, the details hide it
        assertEquals(0xFF, ((ColorDrawable) details.requireView().getBackground()).getAlpha());
        // and take its touches: a finger drawn up the empty part of the details' nav bar doesn't scroll the confirmation
        View navBar = details.requireView().findViewById(R.id.navBar);
        int[] at = new int[2];
        navBar.getLocationInWindow(at);
        long touched = SystemClock.uptimeMillis();
        View window = navBar.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(touched, touched, MotionEvent.ACTION_DOWN, at[0] + 40, at[1] + navBar.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(touched, touched + 50, MotionEvent.ACTION_MOVE, at[0] + 40, at[1] - 150, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(touched, touched + 100, MotionEvent.ACTION_UP, at[0] + 40, at[1] - 150, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(0, confirm.requireView().getScrollY());
        BookingDetailsBinding shown = (BookingDetailsBinding) details.getBinding();
        MainLooperWait.until("the countdown does not run", () -> shown.bookingTimeLeft.getValue().matches("[0-5]\\d:\\d\\d"));
        assertNotEquals("00:00", shown.bookingTimeLeft.getValue());
        assertFalse(shown.bookingTimeExpiredCard.isShown());
    }

    /** The booking's details, booked that many minutes ago, as the home screen's booking opens them. */
    private BookingDetailsFragment openTheBooking(int minutesAgo) {
        long now = System.currentTimeMillis() - minutesAgo * 60_000L;
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_PARKING_STRUTTURA_BOOKING_DETAIL");
        forward.putParcelable("NAV_EVENT_DATA", new ParkingBookingDetailsEventData(GARAGE,
                new ActiveBookingItem(3L, now + 30 * 60_000L, now, "B1", "AB123CD")));
        controller = Robolectric.buildActivity(ParkingActivity.class, new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        ShadowLooper.idleMainLooper();
        return (BookingDetailsFragment) controller.get().getCurrentFragment();
    }

    @Test
    public void backLeavesTheBookingsDetails() {
        BookingDetailsFragment details = openTheBooking(0);
        controller.get().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(details.isRemoving() || !details.isAdded());
    }

    @Test
    public void deleteAsksThenCancelsTheBooking() {
        BookingDetailsFragment details = openTheBooking(0);
        ParkingActivity activity = controller.get();
        LocalApiServer.answerWhere("prenotazioni/B1", "{\"ordine\": {}}");

        ((BookingDetailsBinding) details.getBinding()).cancelBookingButton.performClick();
        ShadowLooper.idleMainLooper();
        DeleteBookingDialog dialog = (DeleteBookingDialog) details.getChildFragmentManager().findFragmentByTag("DeleteBookingConfirmDialog");
        DialogBinding asked = dialog.binding();
        // its window (dialog_theme) lets the booking show through: the question stands on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) asked.getRoot().getBackground()).getColor());
        assertEquals(details.getString(R.string.string_ivp_dialog_deleteBooking_description), asked.titleText.getText().toString());
        assertEquals(details.getString(R.string.annulla), asked.primaryButton.getText().toString());
        assertEquals(details.getString(R.string.booking_details_cancella), asked.actionButton.getText().toString());
        asked.actionButton.performClick();
        MainLooperWait.until("the booking was not cancelled", activity::isFinishing);
    }

    /** Past the free quarter of an hour, the delete dialog counts the free cancellations that the user's state leaves. */
    @Test
    public void aPaidDeleteCountsTheFreeCancellationsLeft() {
        LocalApiServer.answerWhere("serviziAttivi", "{\"stato\": {\"cancellazionePrenotazioniGratuiteRimaste\": 2}}");
        BookingDetailsFragment details = openTheBooking(20);
        MainLooperWait.until("no user state", () -> details.getDetailsViewModel().freeSlotSource.getValue() != null);

        ((BookingDetailsBinding) details.getBinding()).cancelBookingButton.performClick();
        ShadowLooper.idleMainLooper();
        DeleteBookingDialog dialog = (DeleteBookingDialog) details.getChildFragmentManager().findFragmentByTag("DeleteBookingConfirmDialog");
        assertEquals(details.getString(R.string.string_ivp_dialog_deleteBooking_descriptionNotFree, "2"), dialog.<DialogBinding>binding().subtitleText.getText().toString());
    }

    /** With no user state yet (the mobility client's 404), a paid delete's dialog tells that no free cancellation is left. */
    @Test
    public void aPaidDeleteWithNoUserStateYetHasNoFreeCancellationLeft() {
        LocalApiServer.answer(404, "{}");
        BookingDetailsFragment details = openTheBooking(20);
        MainLooperWait.until("no user state", () -> details.getDetailsViewModel().freeSlotSource.getValue() != null);

        ((BookingDetailsBinding) details.getBinding()).cancelBookingButton.performClick();
        ShadowLooper.idleMainLooper();
        DeleteBookingDialog dialog = (DeleteBookingDialog) details.getChildFragmentManager().findFragmentByTag("DeleteBookingConfirmDialog");
        assertEquals(details.getString(R.string.string_ivp_dialog_deleteBooking_descriptionNotFree_0), dialog.<DialogBinding>binding().subtitleText.getText().toString());
    }

    /** With free slots, "Accedi al parcheggio" opens the car park's access screen with the booking's plate. */
    @Test
    public void accessOpensTheAccessScreenWithTheBookingsParkingAndPlate() {
        LocalApiServer.answerWhere("serviziAttivi", "{\"stato\": {\"cancellazionePrenotazioniGratuiteRimaste\": 2}}");
        BookingDetailsFragment details = openTheBooking(0);
        MainLooperWait.until("no user state", () -> details.getDetailsViewModel().freeSlotSource.getValue() != null);

        ((BookingDetailsBinding) details.getBinding()).accessParkingButton.performClick();
        MainLooperWait.until("no access screen", () -> controller.get().getCurrentFragment() instanceof ParkingAccessFragment);
        View access = controller.get().getCurrentFragment().requireView();
        assertEquals("Garage Centrale", ((TextView) access.findViewById(R.id.title)).getText().toString());
        assertEquals("AB123CD", ((TextView) access.findViewById(R.id.vehicle)).getText().toString());
    }
}
