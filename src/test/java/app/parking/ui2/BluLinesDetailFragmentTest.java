package app.parking.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.parking.model.BluLinesItem;

/** A blue-lines zone's details: a signed-in user sets a parking there, a guest is asked to sign in first. */
@RunWith(RobolectricTestRunner.class)
public class BluLinesDetailFragmentTest {

    private ActivityController<ParkingActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
        UserRepository.mobUser = new MobUser();
    }

    private static final BluLinesItem ZONE = new BluLinesItem("Z7", "Zona Duomo", null, "F205", "Milano", null, null, null, null, false, null);

    private BluLinesDetailFragment show() {
        Bundle arguments = new Bundle();
        arguments.putParcelable(BluLinesDetailFragment.BLULINES_ITEM_KEY, ZONE);
        arguments.putString(BluLinesDetailFragment.KEY_BUNDLE_CITY_CODE, "F205");
        BluLinesDetailFragment fragment = new BluLinesDetailFragment();
        fragment.setArguments(arguments);
        controller = Robolectric.buildActivity(ParkingActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.mobContainer, fragment).addToBackStack(null).commit();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void aGuestsSetButtonStartsTheSignIn() {
        UserRepository.mobUser = new MobUser();
        ((FragmentStrisceBluDetailParkingBinding) show().getBinding()).impostaButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MissingMandatoryDataActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSetButtonOpensTheZonesNewParking() {
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        UserRepository.mobUser = user;
        ((FragmentStrisceBluDetailParkingBinding) show().getBinding()).impostaButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getCurrentFragment() instanceof BluLinesParkingFragment);
        assertEquals(ZONE, controller.get().getCurrentFragment().requireArguments().getParcelable(BluLinesParkingFragment.BLULINES_ITEM_KEY));
        assertEquals("F205", controller.get().getCurrentFragment().requireArguments().getString(BluLinesParkingFragment.CITY_CODE_KEY));
    }
}
