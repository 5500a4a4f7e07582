package it.nornevel.move.core.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.aboutus.AboutUsFragment;
import app.assistance.AssistanceFragment;
import app.assistance.AssistanceFragment2;
import app.fragments.factory.MyVehiclesFragment;
import app.fragments.factory.VehicleFormFragment;
import app.origin.Origin;
import it.nornevel.move.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs under the app's own application (the manifest's, as the screen does on a device). */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /** The intent the menu tab sends: the action in the forward bundle. */
    private static Intent forward(String action) {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", action);
        return new Intent().putExtra("BUNDLE_FORWARD_KEY", forward);
    }

    @Test
    public void theForwardedActionOpensItsScreenAndBackFromItCloses() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_CHI_SIAMO")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AboutUsFragment);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theVehiclesRowOpensTheListWhoseAddButtonOpensTheFormThatBackLeavesOpen() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_VEICOLI")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MyVehiclesFragment);

        activity.findViewById(R.id.addVehicleButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof VehicleFormFragment);
        // Back is ignored on the form: it stays in front, over the list.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof VehicleFormFragment);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theAssistanceRowOpensTheAssistanceMenuWhoseAppButtonOpensTheForm() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_ASSISTENZA")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AssistanceFragment2);

        activity.findViewById(R.id.assistance_app_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AssistanceFragment);
        assertEquals(Origin.FROM_MENU, ((AssistanceFragment) activity.getCurrentFragment()).mOrigin);
        // Back returns to the assistance menu.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AssistanceFragment2);
    }

    @Test
    public void anUnknownActionClosesTheMenu() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_NONE")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
