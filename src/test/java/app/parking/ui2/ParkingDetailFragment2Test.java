package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.LocalApiServer;
import app.binding.ParkingDetailBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dispatch.ParkingStatusRepository;
import it.nornevel.move.R;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.Parking;

/** A car park's details: hours, rates and services are tabs over one pager. */
@RunWith(RobolectricTestRunner.class)
public class ParkingDetailFragment2Test {

    private ActivityController<ParkingActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
        ParkingStatusRepository.INSTANCE.clearCaches();
    }

    private ParkingDetailFragment2 show(Parking parking) throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.start();
        LocalApiServer.answer(200, "{}");
        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_BUNDLE_PARCHEGGIO", parking);
        ParkingDetailFragment2 fragment = new ParkingDetailFragment2();
        fragment.setArguments(arguments);
        controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void theRatesTabShowsTheRates() throws Exception {
        ParkingDetailFragment2 fragment = show(new Parking(7L, "Centro", "Via Roma 1", null, 45.46, 9.19, null, null, null, null, null, null, null));
        ParkingDetailBinding binding = (ParkingDetailBinding) fragment.getBinding();
        assertEquals(fragment.getString(R.string.parcheggi_struttura_dettagli_tab_orari), binding.pagerTab.getTabAt(0).getTitle().toString());

        binding.pagerTab.getRawTabAt(1).view.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, binding.pager.getCurrentItem());
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("f1") instanceof ParkingRatesFragment);
    }
}
