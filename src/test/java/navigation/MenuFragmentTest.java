package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.parking.SessionManager;
import app.user.UserRepository;
import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The menu tab's rows, through NavigationClickListener, under the app's own application. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

    @Before
    @After
    public void signOut() {
        SessionManager.token = null;
        SessionManager.tokenExpiry = -1L;
        UserRepository.mobUser = new MobUser();
    }

    private static MenuFragment openMenuTab(ActivityController<HomeActivity> controller) {
        controller.newIntent(new Intent().putExtra("moveToTab", 3));
        shadowOf(Looper.getMainLooper()).idle();
        return (MenuFragment) controller.get().getCurrentFragment();
    }

    private static TextView rowTitle(RecyclerView rows, int position) {
        return rows.getChildAt(position).findViewById(com.karumi.dexter.R.id.title);
    }

    /** A tap on the row's title reaches the card around it, which holds the row's listener. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void aGuestSeesTheLoginCardAndTheRowsThatNeedNoAccountAboutUsOpensItsScreen() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        MenuFragment menu = openMenuTab(controller);
        View view = menu.requireView();
        RecyclerView rows = view.findViewById(R.id.menuOptionsRecycler);
        app.MainLooperWait.until("the guest cards never showed", () -> rows.getAdapter() != null
                && view.findViewById(R.id.card_logged).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.card_unlogged).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.card_logged).getVisibility());
        assertEquals("Accedi", ((TextView) view.findViewById(R.id.accedi)).getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Chi siamo", rowTitle(rows, 0).getText().toString());

        tap(rowTitle(rows, 0));
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(it.nornevel.move.core.menu.MenuActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("NAV_ACTION_CHI_SIAMO", started.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
    }

    @Test
    public void aSignedInUserIsGreetedAndTheVehiclesRowOpensTheVehicles() {
        MobUser user = new MobUser();
        user.setType(MobUser.Type.LOGGED);
        user.setName("Mario");
        UserRepository.mobUser = user;
        SessionManager.token = "token";
        SessionManager.tokenExpiry = System.currentTimeMillis() + 3_600_000L;
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        MenuFragment menu = openMenuTab(controller);
        View view = menu.requireView();
        RecyclerView rows = view.findViewById(R.id.menuOptionsRecycler);
        // Each of the two token checks answers on its own, off the main thread.
        app.MainLooperWait.until("the signed-in menu never showed", () -> rows.getAdapter() != null
                && view.findViewById(R.id.card_logged).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view.findViewById(R.id.card_logged).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.card_unlogged).getVisibility());
        assertEquals("Ciao Mario!", ((TextView) view.findViewById(R.id.welcome_text)).getText().toString());
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("I miei veicoli", rowTitle(rows, 0).getText().toString());

        tap(rowTitle(rows, 0));
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("NAV_ACTION_VEICOLI", started.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
    }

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
