package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.SignedOutStart;
import app.binding.RegistrationBinding;
import app.core2.AndroidKeyStoreProvider;
import it.nornevel.move.R;
import it.nornevel.move.core.authentication.AuthenticationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The login screen's words, and its lost-password link, which opens the credential recovery. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenLinksTest {

    private ActivityController<AuthenticationActivity> controller;

    @After
    public void tearDown() {
        controller.pause();
    }

    @Test
    public void theLostPasswordLinkOpensTheRecovery() {
        AndroidKeyStoreProvider.install();
        controller = SignedOutStart.forwarded(AuthenticationActivity.class, "NAV_ACTION_LOGIN", null);
        AuthenticationActivity activity = controller.get();
        RegistrationBinding login = (RegistrationBinding) ((LoginFragment) activity.getCurrentFragment()).getBinding();
        assertEquals(activity.getString(R.string.login_email_hint), String.valueOf(login.emailField.getHint()));
        assertEquals(activity.getString(R.string.login_registration), login.registrationLabel.getText().toString());

        login.passwordLostLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof CredentialRecoveryStep1Fragment);
    }
}
