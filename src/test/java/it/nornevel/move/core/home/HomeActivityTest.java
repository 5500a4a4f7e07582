package it.nornevel.move.core.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import app.home.HomeFragment;
import navigation.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Runs under the app's own application (the manifest's, as the screen does on a device). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void theServicesTabShowsFirstAndMoveToTabOpensTheMenuTab() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);

        // moveToTab 3 is the menu tab.
        controller.newIntent(new Intent().putExtra("moveToTab", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MenuFragment);

        // Back on the services tab closes the home.
        controller.newIntent(new Intent().putExtra("moveToTab", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Back on another tab returns to the services tab, and the home stays open. */
    @Test
    public void backOnTheMenuTabReturnsToTheServicesTab() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabLayout tabs = (TabLayout) ((ViewGroup) activity.tabBar).getChildAt(0);
        tabs.getTabAt(3).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MenuFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof HomeFragment);
        assertFalse(activity.isFinishing());
    }
}
