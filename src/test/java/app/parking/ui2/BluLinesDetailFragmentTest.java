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

import app.binding.FragmentStrisceBluDetailParkingBinding;
import app.user.UserRepository;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.BluLinesItem;

/** A blue-lines zone's details: a signed-in user sets a parking there. */
@RunWith(RobolectricTestRunner.class)
public class BluLinesDetailFragmentTest {

    private ActivityController<ParkingActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theSetButtonOpensTheZonesNewParking() {
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        UserRepository.mobUser = user;
        BluLinesItem zone = new BluLinesItem("Z7", "Zona Duomo", null, "F205", "Milano", null, null, null, null, false, null);
        Bundle arguments = new Bundle();
        arguments.putParcelable(BluLinesDetailFragment.BLULINES_ITEM_KEY, zone);
        arguments.putString(BluLinesDetailFragment.KEY_BUNDLE_CITY_CODE, "F205");
        BluLinesDetailFragment fragment = new BluLinesDetailFragment();
        fragment.setArguments(arguments);
        controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();

        ((FragmentStrisceBluDetailParkingBinding) fragment.getBinding()).impostaButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getCurrentFragment() instanceof BluLinesParkingFragment);
        assertEquals(zone, controller.get().getCurrentFragment().requireArguments().getParcelable(BluLinesParkingFragment.BLULINES_ITEM_KEY));
        assertEquals("F205", controller.get().getCurrentFragment().requireArguments().getString(BluLinesParkingFragment.CITY_CODE_KEY));
    }
}
