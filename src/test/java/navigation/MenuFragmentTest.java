package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import it.nornevel.move.R;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The menu tab's rows, through NavigationClickListener, under the app's own application. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    @Test
    public void loginAndRegistrationOpenAuthenticationOnTheirActions() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        controller.newIntent(new Intent().putExtra("moveToTab", 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof MenuFragment);
        MenuFragment menu = (MenuFragment) activity.getCurrentFragment();

        menu.requireView().findViewById(R.id.accedi).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("NAV_ACTION_LOGIN", login.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));

        menu.requireView().findViewById(R.id.registrati).performClick();
        Intent registration = shadowOf(activity).getNextStartedActivity();
        assertEquals("NAV_ACTION_REGISTRATION", registration.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
    }

    /**
     * The logout row hands the finished logout to SettingsObserver (kind 3). The logout itself first
     * asks Firebase for the push token, which needs Play services that the test host lacks, so the
     * answer is handed to the observer here.
     */
    @Test
    public void theFinishedLogoutStartsHomeAfreshInANewTask() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        controller.newIntent(new Intent().putExtra("moveToTab", 3));
        shadowOf(Looper.getMainLooper()).idle();
        MenuFragment menu = (MenuFragment) activity.getCurrentFragment();

        new SettingsObserver(menu, 3).onChanged(kotlin.Unit.INSTANCE);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, home.getFlags() & newTask);
        assertEquals("NAV_ACTION_HOME", home.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
    }
}
