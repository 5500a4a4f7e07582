package it.nornevel.move.core.menu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.aboutus.AboutUsFragment;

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
    public void anUnknownActionClosesTheMenu() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, forward("NAV_ACTION_NONE")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
