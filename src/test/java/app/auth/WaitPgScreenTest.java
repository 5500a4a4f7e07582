package app.auth;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.LocalApiServer;
import app.SignedOutStart;
import app.binding.PhoneInputBinding;
import it.nornevel.move.R;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.menu.MenuActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The WaitPg screen (a company's PIN), as the authentication opens it for NAV_ACTION_WAIT_PG. */
@RunWith(RobolectricTestRunner.class)
public class WaitPgScreenTest {

    private ActivityController<AuthenticationActivity> controller;

    @Before
    public void setUp() throws Exception {
        SignedOutStart.signedOut();
    }

    @After
    public void tearDown() {
        controller.pause();
        RxJavaPlugins.reset();
    }

    private AuthenticationActivity waitPg() {
        controller = SignedOutStart.forwarded(AuthenticationActivity.class, "NAV_ACTION_WAIT_PG", null);
        assertTrue(String.valueOf(controller.get().getCurrentFragment()), controller.get().getCurrentFragment() instanceof WaitPgFragment);
        return controller.get();
    }

    @Test
    public void aRightPinOpensHome() {
        AuthenticationActivity activity = waitPg();
        PhoneInputBinding binding = ((WaitPgFragment) activity.getCurrentFragment()).getBinding();
        assertEquals(activity.getString(R.string.wait_pg_assistance), binding.linkRecoveryCta.getText().toString());
        assertFalse(binding.proseguiBtn.isEnabled());

        LocalApiServer.answer(200, "{}");
        binding.pinTextfield.setText("12345");
        binding.proseguiBtn.performClick();
        until("home was not started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAssistanceLinkOpensTheSupport() {
        AuthenticationActivity activity = waitPg();
        ((WaitPgFragment) activity.getCurrentFragment()).getBinding().linkRecoveryCta.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), support.getComponent().getClassName());
        assertEquals("NAV_ACTION_SERVIZIO_ASSISTENZA", support.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
    }
}
