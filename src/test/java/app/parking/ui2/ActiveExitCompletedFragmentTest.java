package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.LocalApiServer;
import app.binding.ActiveExitCompletedBinding;
import app.core2.AndroidKeyStoreProvider;
import it.nornevel.move.R;
import it.nornevel.move.core.TestMobApplication;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.ActiveExitItem;
import it.nornevel.move.core.parking.model.Parking;
import app.nav.event.ParkingExitCompletedNavEventData;

/** The car park's "exit paid" screen shows the paid exit it is given, and refuses to open without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActiveExitCompletedFragmentTest {

    private static ActiveExitCompletedFragment show(Bundle arguments) {
        ActiveExitCompletedFragment fragment = new ActiveExitCompletedFragment();
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsThePaidExit() {
        Calendar paidAt = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        paidAt.clear();
        paidAt.set(2026, Calendar.MARCH, 5, 12, 0);
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_USCITA",
                new ActiveExitItem(7L, "AB123CD", 42L, "token", paidAt.getTimeInMillis(), 350L, 0L, 0L));

        ActiveExitCompletedBinding binding = (ActiveExitCompletedBinding) show(arguments).getBinding();

        assertEquals("AB123CD", binding.getTarga().getValue());
        assertEquals("42", binding.getSosta().getValue());
        assertEquals("05/03/2026", binding.getData().getValue());
    }

    /** The app's own application: the parking screens' navigator takes the close. */
    @Test
    @Config(application = TestMobApplication.class)
    public void closeEndsTheParkingScreens() {
        AndroidKeyStoreProvider.install();
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_USCITA", new ActiveExitItem(7L, "AB123CD", 42L, "token", 0L, 350L, 0L, 0L));
        ActiveExitCompletedFragment fragment = new ActiveExitCompletedFragment();
        fragment.setArguments(arguments);
        ActivityController<ParkingActivity> controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();

        ((ActiveExitCompletedBinding) fragment.getBinding()).getLinkChiudi().performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    /** A label that a TextArea shows over its value. */
    private static String label(View textArea) {
        return ((TextView) ((ViewGroup) ((ViewGroup) textArea).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /** Exit details, then once the exit is paid the paid exit added over them: it hides them, takes the taps over them and scrolls down to its total; both read their labels. */
    @Test
    @Config(application = TestMobApplication.class)
    public void overTheExitDetailsThePaidExitHidesThemTakesTheirTapsAndBothReadTheirLabels() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_PARKING_STRUTTURA_EXIT_DETAIL");
        forward.putParcelable("NAV_EVENT_DATA", new ParkingExitCompletedNavEventData(
                new ActiveExitItem(3L, "AB123CD", 42L, "token", 0L, 350L, 0L, System.currentTimeMillis() + 600_000L), null,
                new Parking(3L, "Garage Centrale", "Via Roma 1", "021234", null, null, null, null, null, null, null, null, null)));
        ActivityController<ParkingActivity> controller = Robolectric.buildActivity(ParkingActivity.class, new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        ShadowLooper.idleMainLooper();
        ActiveExitDetailsFragment details = (ActiveExitDetailsFragment) controller.get().getCurrentFragment();
        assertEquals(details.getString(R.string.sosta_uscita_tempo), label(details.requireView().findViewById(R.id.tempo_uscita)));
        details.navigateToPayment();
        ShadowLooper.idleMainLooper();
        ActiveExitCompletedFragment paid = (ActiveExitCompletedFragment) controller.get().getCurrentFragment();
        assertEquals(0xFF, ((ColorDrawable) paid.requireView().getBackground()).getAlpha());
        ActiveExitCompletedBinding words = (ActiveExitCompletedBinding) paid.getBinding();
        assertEquals(paid.getString(R.string.sosta_terminata_titolo), words.getCardTitle().getText().toString());
        assertEquals(paid.getString(R.string.sosta_terminata_data), label(words.getData()));
        assertEquals(paid.getString(R.string.sosta_terminata_numero), label(words.getSosta()));
        assertEquals(paid.getString(R.string.targa), label(words.getTarga()));
        assertEquals(paid.getString(R.string.sosta_terminata_importo), label(words.getTotale()));

        // a finger on the paid exit, over the details' call, calls nobody
        View call = details.requireView().findViewById(R.id.chiama_label);
        int[] at = new int[2];
        call.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View window = call.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + call.getWidth() / 2f, at[1] + call.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + call.getWidth() / 2f, at[1] + call.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // on the 320x470 dp window it scrolls down to its total, shown whole
        ((NestedScrollView) ((ViewGroup) paid.requireView()).getChildAt(0)).fullScroll(View.FOCUS_DOWN);
        ShadowLooper.idleMainLooper();
        View total = words.getTotale();
        Rect shown = new Rect();
        assertTrue(total.getGlobalVisibleRect(shown));
        assertEquals(total.getHeight(), shown.height());
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutTheExitItDoesNotOpen() {
        assertThrows(IllegalArgumentException.class, () -> show(new Bundle()));
    }
}
