package app.nav.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.aboutus.AboutUsFragment;
import app.assistance.AssistanceFragment;
import app.dialog.NavigableFragment;
import app.origin.Origin;
import it.nornevel.move.core.menu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's navigation event, posted on the hub, reaches the navigator of the activity in front. */
@RunWith(RobolectricTestRunner.class)
public class NavEventHubTest {

    @Test
    public void aScreensEventOpensTheNextScreenOnceAndBackReturnsToIt() {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_CHI_SIAMO");
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavigableFragment aboutUs = (NavigableFragment) activity.getCurrentFragment();

        NavigationEvent assistance = new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null));
        aboutUs.dispatchNavEvent(assistance);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AssistanceFragment);
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Asked for again: its earlier entry is taken off first, so it stands once.
        ((NavigableFragment) activity.getCurrentFragment()).dispatchNavEvent(assistance);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof AboutUsFragment);
        assertFalse(activity.isFinishing());

        ((NavigableFragment) activity.getCurrentFragment()).dispatchNavEvent(NavigationEvent.Close.INSTANCE);
        assertTrue(activity.isFinishing());
    }
}
