package it.nornevel.move.core.missing.mandatory.data;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.auth.AuthEvent;
import app.LocalApiServer;
import app.auth.LoginFragment;
import app.binding.FragmentAuthenticationBivioBinding;
import app.binding.FragmentBulletsBinding;
import app.binding.RegistrationBinding;
import app.core2.AndroidKeyStoreProvider;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.parking.ModeCallable;
import flow.OriginFlow;
import it.nornevel.move.R;
import app.registration.RegistrationStep1Fragment;
import app.user.UserRepository;
import ui.registration.DetailFragment;
import ui.registration.ScreenFragment;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The data-enrichment flow as the sign-in starts it (AuthenticationNavigator: NAV_ACTION_BULLETS_FRAGMENT with
 * the missing steps): the steps page lists them, keeps a signed-in user in the flow, and opens the first step.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingMandatoryDataActivityTest {

    private final List<ActivityController<MissingMandatoryDataActivity>> opened = new ArrayList<>();

    /** A paused screen stops listening to the app's navigation events, which every screen shares. */
    @After
    public void pauseTheScreens() {
        opened.forEach(ActivityController::pause);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    private MissingMandatoryDataActivity start(String action, MissingMandatoryDataFlowNavEventData data) throws Exception {
        AndroidKeyStoreProvider.install();
        // signed out, as after the app's logout: the user store and session are static, and a user (or service
        // level) that an earlier test left would answer the step checks instead of the server
        new ModeCallable(RuntimeEnvironment.getApplication(), 0).call();
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", action);
        forward.putParcelable("NAV_EVENT_DATA", data);
        ActivityController<MissingMandatoryDataActivity> controller = Robolectric.buildActivity(MissingMandatoryDataActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void theStepsPageListsTheMissingStepsAndStartOpensTheFirst() throws Exception {
        MissingMandatoryDataActivity activity = start("NAV_ACTION_BULLETS_FRAGMENT", new MissingMandatoryDataFlowNavEventData(
                OriginFlow.DATA_ENRICHMENT, true, Arrays.asList(AuthEvent.Login.INSTANCE, AuthEvent.StrongAuthentication.INSTANCE)));

        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof ScreenFragment);
        ScreenFragment steps = (ScreenFragment) activity.getCurrentFragment();
        FragmentBulletsBinding binding = (FragmentBulletsBinding) steps.getBinding();
        assertEquals(2, binding.stepsRv.getAdapter().getItemCount());
        // 30 s + 60 s
        assertEquals(activity.getString(R.string.estimated_time_less_than_two_label), binding.estimatedTimeTv.getText().toString());

        // a signed-in user can't leave the page with back
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getCurrentFragment() instanceof ScreenFragment);

        binding.start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof LoginFragment);
        assertEquals(2, activity.viewModel.steps.size());
    }

    /**
     * The wall a signed-out user meets on a service (HomeResultHandler: NAV_ACTION_DISAMBIGUATION): sign in there,
     * the steps are checked again, and the registration, still due for a user with no service level, opens next.
     */
    @Test
    public void signingInOnTheWallLeavesOnlyTheStepsStillDue() throws Exception {
        MissingMandatoryDataActivity activity = start("NAV_ACTION_DISAMBIGUATION", new MissingMandatoryDataFlowNavEventData(
                OriginFlow.TORLEDOR, false, Arrays.asList(AuthEvent.Login.INSTANCE, AuthEvent.Registration.INSTANCE)));
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof DetailFragment);
        ((FragmentAuthenticationBivioBinding) ((DetailFragment) activity.getCurrentFragment()).getBinding()).login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof LoginFragment);

        // one body answers the sign-in and the user's sections: a user with no service level yet
        LocalApiServer.answer(200, "{\"JWT\":{\"token\":\"tok-3\",\"expires_in\":3600},\"partyId\":7,\"nome\":\"mario\","
                + "\"recapiti\":[],\"indirizzi\":[]}");
        UserRepository.forceRefresh = true;
        RegistrationBinding login = (RegistrationBinding) ((LoginFragment) activity.getCurrentFragment()).getBinding();
        login.emailField.setText("mario.rossi@example.it");
        login.passwordField.setText("Segreta1!");
        login.loginButton.performClick();

        until("the registration did not open", () -> activity.getCurrentFragment() instanceof RegistrationStep1Fragment);
        assertEquals(Arrays.asList(AuthEvent.Registration.INSTANCE), activity.viewModel.steps);
        assertFalse(activity.isFinishing());
    }
}
