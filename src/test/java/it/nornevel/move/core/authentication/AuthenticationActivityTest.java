package it.nornevel.move.core.authentication;

import app.billing.PaymentManagementFragmentTest;
import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.content.Intent;
import android.os.Looper;
import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.LocalApiServer;
import app.SignedOutStart;
import app.account.AccountProvider;
import app.account2.ChangePasswordFragment;
import app.auth.LoginFragment;
import app.auth.LoginSsoFragment;
import app.auth.WrongCredentialsModalFragment;
import app.binding.ChangePasswordBinding;
import app.binding.LoginSsoBinding;
import app.binding.ModalGenericSuccessBinding;
import app.binding.RegistrationBinding;
import app.binding.ScrollTextButtonBinding;
import app.dialogs.GenericErrorDialog;
import app.nav.event.AuthSsoNavEventData;
import app.nav.event.DeepLinkConfirm;
import app.nav.event.NavEventData;
import it.nornevel.move.R;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.widget.TextField;
import transition.ModalGenericSuccessFragment;
import ui.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Sign-in as the app starts it: AuthenticationActivity with the forwarded action, the login (or SSO) screen,
 * the sign-in against the local server, then home; its refusals; the registration e-mail's confirmation link.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    private final List<ActivityController<AuthenticationActivity>> opened = new ArrayList<>();

    private static final String SIGNED_IN = "{\"JWT\":{\"token\":\"tok-1\",\"expires_in\":3600}}";

    @Before
    public void setUp() throws Exception {
        // each test starts signed out: a user signed in by an earlier test would send the confirmation link
        // through the logout, which waits for a messaging token
        SignedOutStart.signedOut();
    }

    @After
    public void tearDown() {
        // a paused screen stops listening to the app's navigation events, which every screen shares
        opened.forEach(ActivityController::pause);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The intent AuthNavClickListener and HomeResultHandler send: the action (and data) in the forward bundle. */
    private AuthenticationActivity start(String action, NavEventData data) {
        ActivityController<AuthenticationActivity> controller = SignedOutStart.forwarded(AuthenticationActivity.class, action, data);
        opened.add(controller);
        return controller.get();
    }

    private static void assertHomeStarted(AuthenticationActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started after the sign-in", started);
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theLoginScreenSignsInRemembersTheAccountAndOpensHome() throws Exception {
        AuthenticationActivity activity = start("NAV_ACTION_LOGIN", null);
        Fragment shown = activity.getCurrentFragment();
        assertTrue(String.valueOf(shown), shown instanceof LoginFragment);
        LoginFragment login = (LoginFragment) shown;
        RegistrationBinding binding = (RegistrationBinding) login.getBinding();

        // a harmless mistake: no password; the screen says so and signs nobody in
        binding.emailField.setText("mario.rossi@example.it");
        binding.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment message = (DialogFragment) login.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        assertNotNull("no message for the empty password", message);
        assertEquals(activity.getString(R.string.empty_data), message.requireArguments().getString("ARG_GENERIC_DIALOG_MSG"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        message.dismissNow();

        LocalApiServer.answer(200, SIGNED_IN);
        binding.passwordField.setText("Segreta1!");
        binding.rememberMeCb.setChecked(true);
        binding.loginButton.performClick();
        until("nothing was started after the sign-in", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertHomeStarted(activity);
        assertEquals("mario.rossi@example.it", AccountProvider.getInstance(activity).readUserAccount().getUsername());
        assertEquals("Segreta1!", AccountProvider.getInstance(activity).readUserAccount().getPassword());
        assertEquals("mario.rossi@example.it", PreferencesHelper.INSTANCE.getKeepLoggedIn(activity).blockingGet());
    }

    /** The login's password shows dots for what is typed; a tap on its eye shows the text, another hides it again. */
    @Test
    public void theLoginsPasswordStartsMaskedAndItsEyeShowsAndHidesIt() {
        AuthenticationActivity activity = start("NAV_ACTION_LOGIN", null);
        TextField password = ((RegistrationBinding) ((LoginFragment) activity.getCurrentFragment()).getBinding()).passwordField;
        password.setText("Sbagliata9!");
        assertEquals("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", shown(password));

        View eye = password.iconView();
        assertTrue("no eye shows", eye.isShown());
        PaymentManagementFragmentTest.tapOver(activity, eye);
        assertEquals("Sbagliata9!", shown(password));
        PaymentManagementFragmentTest.tapOver(activity, eye);
        assertEquals("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", shown(password));
    }

    /** The field's text as it shows. */
    private static String shown(TextField field) {
        TransformationMethod shown = field.getInput().getTransformationMethod();
        return shown == null ? field.getText().toString() : shown.getTransformation(field.getText(), field.getInput()).toString();
    }

    @Test
    public void aRefusedPasswordShowsTheWrongCredentialsModalATemporaryOneLeadsToItsChange() throws Exception {
        AuthenticationActivity activity = start("NAV_ACTION_LOGIN", null);
        LoginFragment login = (LoginFragment) activity.getCurrentFragment();
        RegistrationBinding binding = (RegistrationBinding) login.getBinding();
        binding.emailField.setText("mario.rossi@example.it");
        binding.passwordField.setText("Sbagliata1!");

        LocalApiServer.answer(401, "{\"errorCode\":403001,\"message\":\"Credenziali errate\"}");
        binding.loginButton.performClick();
        until("no wrong-credentials modal",
                () -> activity.getSupportFragmentManager().findFragmentByTag(WrongCredentialsModalFragment.CANONICAL_NAME) != null);
        assertNotNull("no wrong-credentials modal",
                activity.getSupportFragmentManager().findFragmentByTag(WrongCredentialsModalFragment.CANONICAL_NAME));
                // its window (the bottom-sheet dialog theme) lets the login show through: the modal hides it
                assertEquals(Color.WHITE, ((ColorDrawable) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(WrongCredentialsModalFragment.CANONICAL_NAME)).requireView().getBackground()).getColor());
        assertNull("the loading dialog stays", activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // it says so, under its title, and its button reads what it does and closes it
        ScrollTextButtonBinding modal = ((WrongCredentialsModalFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(WrongCredentialsModalFragment.CANONICAL_NAME)).binding();
        assertEquals(activity.getString(R.string.wrong_credentials_title), modal.title.getText().toString());
        assertEquals(activity.getString(R.string.wrong_credentials_message), modal.messageText.getText().toString());
        assertTrue("the button has no word", modal.button.isShown() && modal.button.getText().toString().equals(activity.getString(R.string.chiudi)));
        modal.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the modal stays", activity.getSupportFragmentManager().findFragmentByTag(WrongCredentialsModalFragment.CANONICAL_NAME));

        LocalApiServer.answer(401, "{\"errorCode\":403002,\"message\":\"Password temporanea\"}");
        binding.loginButton.performClick();
        until("no message for the temporary password",
                () -> login.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) != null);
        DialogFragment message = (DialogFragment) login.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        assertNotNull("no message for the temporary password", message);
        assertEquals(activity.getString(R.string.temp_password_error), message.requireArguments().getString("ARG_GENERIC_DIALOG_MSG"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the message's button goes on to the change of the temporary password: no current-password field,
        // the refused password stands in for it; saving changes it, keeps it and signs in with it
        ((GenericErrorDialog) message).getBinding().buttonRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getCurrentFragment();
        assertTrue(String.valueOf(shown), shown instanceof ChangePasswordFragment);
        ChangePasswordFragment change = (ChangePasswordFragment) shown;
        ChangePasswordBinding form = (ChangePasswordBinding) change.getBinding();
        assertTrue(change.isTemporaryPassword);
        assertEquals(View.GONE, form.currentPasswordField.getVisibility());
        assertEquals("Sbagliata1!", change.temporaryPassword);
        form.newPasswordField.setText("Nuova2024!");
        form.confirmPasswordField.setText("Nuova2024!");
        assertTrue("save stays off", form.saveButton.isEnabled());

        LocalApiServer.answer(200, SIGNED_IN);
        form.saveButton.performClick();
        until("the change was not confirmed",
                () -> activity.getSupportFragmentManager().findFragmentByTag(ModalGenericSuccessFragment.TAG) != null);
        ModalGenericSuccessBinding done = ((ModalGenericSuccessFragment)
                activity.getSupportFragmentManager().findFragmentByTag(ModalGenericSuccessFragment.TAG)).binding();
        done.continueButton.performClick();
        until("nothing was started after the sign-in", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertHomeStarted(activity);
        assertEquals("mario.rossi@example.it", AccountProvider.getInstance(activity).readUserAccount().getUsername());
        assertEquals("Nuova2024!", AccountProvider.getInstance(activity).readUserAccount().getPassword());
    }

    @Test
    public void theSsoScreenShowsTheForwardedAccountAndSignsItIn() throws Exception {
        AuthenticationActivity activity = start("NAV_ACTION_LOGIN_SSO",
                new AuthSsoNavEventData("anna.bianchi@example.it", "Sso-pass9", "Anna Bianchi"));
        Fragment shown = activity.getCurrentFragment();
        assertTrue(String.valueOf(shown), shown instanceof LoginSsoFragment);
        LoginSsoBinding binding = (LoginSsoBinding) ((LoginSsoFragment) shown).getBinding();
        assertEquals("anna.bianchi@example.it", binding.loginSsoEmailTextView.getText().toString());
        assertEquals("Anna Bianchi", binding.loginSsoNameTextView.getText().toString());

        LocalApiServer.answer(200, SIGNED_IN);
        binding.loginSsoEnterButton.performClick();
        until("nothing was started after the sign-in", () -> shadowOf(activity).peekNextStartedActivity() != null);

        assertHomeStarted(activity);
        // SSO always keeps the account
        assertEquals("Sso-pass9", AccountProvider.getInstance(activity).readUserAccount().getPassword());
    }

    /** A registration link that the server refuses: the loading ends and the error shows. */
    @Test
    public void aRefusedRegistrationLinkEndsTheLoadingAndShowsTheError() throws Exception {
        LocalApiServer.answer(500, "{}");
        AuthenticationActivity activity = start("NAV_ACTION_DEEP_LINK_CONFIRM", new DeepLinkConfirm("hash1", "mario.rossi@example.it", "b7"));
        until("the error was not shown, or the loading still shows",
                () -> activity.getSupportFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) != null
                        && activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
    }

    @Test
    public void theRegistrationLinkConfirmsTheAccountThenOffersTheLogin() throws Exception {
        LocalApiServer.answer(200, "{}");
        AuthenticationActivity activity = start("NAV_ACTION_DEEP_LINK_CONFIRM", new DeepLinkConfirm("hash1", "mario.rossi@example.it", "b7"));
        until("the confirmation was not shown",
                () -> activity.getSupportFragmentManager().findFragmentByTag(ModalGenericSuccessFragment.TAG) != null);
        ModalGenericSuccessFragment done = (ModalGenericSuccessFragment)
                activity.getSupportFragmentManager().findFragmentByTag(ModalGenericSuccessFragment.TAG);
        assertNotNull("the confirmation was not shown", done);
        ModalGenericSuccessBinding binding = done.binding();
        assertEquals(activity.getString(R.string.go_to_login), binding.continueButton.getText().toString());

        binding.continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof LoginFragment);
    }
}
