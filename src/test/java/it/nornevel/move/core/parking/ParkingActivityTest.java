package it.nornevel.move.core.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;

import app.binding.FragmentParkingDetailBinding;
import app.binding.ParkingTabBinding;
import app.nav.event.CurrentParkingNavEventData;
import app.nav.event.NavEventBundleKt;
import app.parking.ui2.ParkingDetailFragment;
import app.parking.ui2.ParkingMapFragment;
import app.parking.ui2.ParkingTabFragment;
import app.parking.ui2.StrisceBluExtendParkingFragment;
import app.parking.ui2.StrisceBluMapFragment;
import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingStatus;

/** Runs under the app's own application (the manifest's), as the parking screens do on a device. */
@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {

    /** The intent the services screen sends to open parking: the action in the forward bundle. */
    private static Intent forward(String action) {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", action);
        return new Intent().putExtra("BUNDLE_FORWARD_KEY", forward);
    }

    @Test
    public void openingParkingShowsTheMapTabsOnceAndBackCloses() {
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class, forward("NAV_ACTION_PARKING")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof ParkingTabFragment);
        // the action is spent: a later intent without one does not open the tabs again
        assertNull(NavEventBundleKt.getForwardBundle(activity));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aForwardedActiveStopShowsItsDetailsAndExtendOpensTheExtension() {
        long end = System.currentTimeMillis() + 60 * 60 * 1000L;
        BluLinesActiveParkingItem stop = new BluLinesActiveParkingItem("S1", BluLinesActiveParkingStatus.PARK_ACTIVE, "Z1",
                "AB123CD", null, end - 3_600_000L, end, 300, "Zona Duomo", null, "F205", false, "Gestore Sosta", false, null, null);
        Intent intent = forward("NAV_ACTION_STRISCE_BLU_SOSTA_ATTIVA");
        intent.getBundleExtra("BUNDLE_FORWARD_KEY").putParcelable("NAV_EVENT_DATA", new CurrentParkingNavEventData(stop));
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment details = activity.getSupportFragmentManager().findFragmentByTag(ParkingDetailFragment.TAG);
        assertTrue(details instanceof ParkingDetailFragment);
        FragmentParkingDetailBinding binding = (FragmentParkingDetailBinding) ((ParkingDetailFragment) details).binding;
        assertEquals("Zona Duomo", binding.zoneCodeArea.getValue());
        // its window (the bottom-sheet dialog theme) lets the map show through: the details hide it
        assertEquals(Color.WHITE, ((ColorDrawable) binding.getRoot().getBackground()).getColor());

        binding.estendiButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof StrisceBluExtendParkingFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ParkingDetailFragment.TAG));
    }

    @Test
    public void theCarParksTabShowsTheCarParkMap() {
        org.robolectric.android.controller.ActivityController<ParkingActivity> controller =
                Robolectric.buildActivity(ParkingActivity.class, forward("NAV_ACTION_PARKING")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ParkingTabFragment tabs = (ParkingTabFragment) controller.get().getCurrentFragment();
        ParkingTabBinding binding = (ParkingTabBinding) tabs.getBinding();
        assertEquals("Strisce blu", binding.tab.getTabAt(0).getTitle().toString());
        assertEquals("Strisce blu", ((android.widget.TextView) binding.tab.getRawTabAt(0).getCustomView()
                .findViewById(android.R.id.text1)).getText().toString()); // the word the tab shows
        assertTrue(tabs.getCurrentFragment() instanceof StrisceBluMapFragment);
        // each tab's page fills the window under the tabs: the blue-lines map shows whole, the car parks' scrolling page fills it
        Rect shown = new Rect();
        View blueLinesMap = tabs.getCurrentFragment().requireView().findViewById(R.id.strisceBluMap);
        assertTrue(blueLinesMap.getGlobalVisibleRect(shown) && shown.height() == blueLinesMap.getHeight());

        binding.tab.getRawTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.mapViewPager.getCurrentItem());
        assertTrue(tabs.getCurrentFragment() instanceof ParkingMapFragment);
        View carParks = ((android.view.ViewGroup) tabs.getCurrentFragment().requireView()).getChildAt(0);
        assertTrue(carParks.getGlobalVisibleRect(shown) && shown.height() == binding.mapViewPager.getHeight());
        controller.pause().stop().destroy();
    }
}
