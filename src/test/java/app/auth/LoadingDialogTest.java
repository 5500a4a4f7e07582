package app.auth;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.LocalApiServer;
import app.SignedOutStart;
import app.account.AccountProvider;
import app.billing.PaymentManagementFragmentTest;
import app.binding.LoginSsoBinding;
import app.binding.RegistrationBinding;
import app.dialogs.GenericErrorDialog;
import app.nav.event.AuthSsoNavEventData;
import app.nav.event.NavEventData;
import app.privacy.PrivacyAndConsentsFragment;
import app.privacy.PrivacyChooserFragment;
import binding.LinkClickSpan;
import binding.TelepedaggioOffersFragment;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.privacy.PrivacyActivity;
import it.nornevel.move.widget.Button;
import login.BiometricLoginFragment;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * The loading dialog ends with its answer: after the temporary-password message, the login screen's, SSO's
 * and biometric sign-ins' refusals and the consents chooser's load (opened from the privacy menu).
 * The biometric sign-in signs in only once the device's biometric check passes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    private static final String REFUSED = "{\"errorCode\":500001,\"message\":\"Servizio non disponibile\"}";

    private final List<ActivityController<? extends FragmentActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SignedOutStart.signedOut();
    }

    @After
    public void tearDown() {
        opened.forEach(ActivityController::pause);
        RxJavaPlugins.reset();
    }

    private <T extends FragmentActivity> T start(Class<T> type, String action, NavEventData data) {
        ActivityController<T> controller = SignedOutStart.forwarded(type, action, data);
        opened.add(controller);
        return controller.get();
    }

    private static void assertNoLoading(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the loading dialog stays", activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    private static void untilMessage(Fragment screen) {
        until("no message", () -> screen.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) != null);
    }

    /** The login screen's sign-in, on the server's answer, until the screen shows its message. */
    private void signInUntilMessage(int code, String answer) {
        AuthenticationActivity activity = start(AuthenticationActivity.class, "NAV_ACTION_LOGIN", null);
        LoginFragment login = (LoginFragment) activity.getCurrentFragment();
        RegistrationBinding binding = (RegistrationBinding) login.getBinding();
        binding.emailField.setText("mario.rossi@example.it");
        binding.passwordField.setText("Temporanea1!");
        LocalApiServer.answer(code, answer);
        binding.loginButton.performClick();
        untilMessage(login);
        assertNoLoading(activity);
    }

    @Test
    public void theTemporaryPasswordsMessage() {
        signInUntilMessage(401, "{\"errorCode\":403002,\"message\":\"Password temporanea\"}");
    }

    @Test
    public void theLoginScreensRefusal() {
        signInUntilMessage(500, REFUSED);
    }

    @Test
    public void theConsentsChoosersLoad() {
        LocalApiServer.answer(200, "{\"livelloPrivacy\":\"MP_02\"}");
        PrivacyActivity activity = start(PrivacyActivity.class, "NAV_ACTION_PRIVACY", null);
        Button consents = ((TelepedaggioOffersFragment) ((PrivacyAndConsentsFragment) activity.getCurrentFragment()).requireBinding()).firstButton;
        until("the privacy menu's consents do not open", consents::hasOnClickListeners);
        consents.performClick();
        until("no consents chooser", () -> activity.getCurrentFragment() instanceof PrivacyChooserFragment);
        LinkClickSpan chooser = ((PrivacyChooserFragment) activity.getCurrentFragment()).getBinding();
        until("the stored consents were not shown", chooser.box1Checkbox::isChecked);
        assertNoLoading(activity);
    }

    @Test
    public void theSsoSignInsRefusal() {
        AuthenticationActivity activity = start(AuthenticationActivity.class, "NAV_ACTION_LOGIN_SSO",
                new AuthSsoNavEventData("anna.bianchi@example.it", "Sso-pass9", "Anna Bianchi"));
        LoginSsoFragment sso = (LoginSsoFragment) activity.getCurrentFragment();
        LocalApiServer.answer(500, REFUSED);
        ((LoginSsoBinding) sso.getBinding()).loginSsoEnterButton.performClick();
        untilMessage(sso);
        assertNoLoading(activity);
    }

    @Test
    public void theBiometricSignInsRefusal() throws Exception {
        AccountProvider.insertUserAccount$default(AccountProvider.getInstance(RuntimeEnvironment.getApplication()), "mario.rossi@example.it", "Segreta1!", null, 4);
        AuthenticationActivity activity = start(AuthenticationActivity.class, "NAV_ACTION_BIOMETRIC_LOGIN", null);
        until("no biometric sign-in", () -> activity.getCurrentFragment() instanceof BiometricLoginFragment);
        BiometricLoginFragment biometric = (BiometricLoginFragment) activity.getCurrentFragment();
        LocalApiServer.answer(500, REFUSED);
        PaymentManagementFragmentTest.tapOver(activity, biometric.getBinding().biometricLoginButton);
        assertTrue("signed in before the biometric check", LocalApiServer.received.isEmpty());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        untilMessage(biometric);
        assertNoLoading(activity);
    }
}
