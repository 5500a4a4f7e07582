package app.registration;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.LocalApiServer;
import app.SignedOutStart;
import app.auth.LoginFragment;
import app.billing.PaymentManagementFragmentTest;
import app.binding.FragmentRegistrationStep1ResidentialAddressBinding;
import app.binding.FragmentRegistrationStep2Binding;
import app.binding.FragmentRegistrationStep5Binding;
import app.binding.FragmentRegistrationStep6ModificaConsensiBinding;
import app.binding.OtpFragmentBinding;
import app.binding.PhoneFragmentBinding;
import app.binding.RegistrationBinding;
import app.binding.RegistrationStep1Binding;
import app.dialogs.GenericErrorDialog;
import it.nornevel.move.R;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.authentication.AuthenticationActivityTest;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.widget.OTP;

import java.time.Duration;
import java.util.function.Supplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The private registration as the login screen opens it, step by step against the local server: the
 * fiscal code (a customer with an address on file), e-mail and password, the e-mail's code, the phone's
 * check and code, the consents (edited), the end, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowTest {

    private ActivityController<AuthenticationActivity> controller;

    @Before
    public void setUp() throws Exception {
        SignedOutStart.signedOut();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause();
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shows(AuthenticationActivity activity, Class<T> screen) {
        until(screen.getSimpleName() + " is not shown", () -> screen.isInstance(activity.getCurrentFragment()));
        return (T) activity.getCurrentFragment();
    }

    private static void assertNoLoading(AuthenticationActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the loading dialog stays", activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    private static void typeCode(OTP otp) {
        for (int id : new int[] {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4, R.id.otp_5}) {
            ((EditText) otp.findViewById(id)).setText("1");
        }
    }

    private void fillStepOne(AuthenticationActivity activity) {
        RegistrationStep1Binding step1 = shows(activity, RegistrationStep1Fragment.class).getBinding();
        step1.nameInput.setText("Mario");
        step1.surnameInput.setText("Rossi");
        step1.fiscalCodeInput.setText("RSSMRA80A01H501U");
        step1.continueButton.performClick();
    }

    /** A user's tap: on a view that shows, laid out, with its word. */
    private static void tap(TextView view) {
        assertTrue(view + " does not show", view.isShown() && view.getWidth() > 0 && view.length() > 0);
        view.performClick();
    }

    /** The words the code widget shows under the code, as a user reads them. */
    private static String wordsUnder(OTP otp) {
        TextView words = otp.findViewById(R.id.otp_wrong);
        assertTrue("no words show under the code", words.isShown() && words.length() > 0);
        return words.getText().toString();
    }

    /** The message of the error dialog that the step shows, once it shows. */
    private static String dialogMessage(Fragment step) {
        until("no message", () -> step.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        GenericErrorDialog dialog = (GenericErrorDialog) step.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        return dialog.getBinding().dialogText.getText().toString();
    }

    /** From the login's registration link through steps 1 and 2 to the e-mail's code. */
    private RegistrationStep3Fragment toStepThree() {
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("cliente/tipo/", "{\"indirizzoDiResidenzaPresente\":true,\"prospect\":false}");
        LocalApiServer.answerWhere("otp/invia", "{\"durata\":120,\"numeroTentativi\":3}");
        LocalApiServer.answerWhere("utente/cellulare", "{\"cellularePresente\":false}");
        controller = SignedOutStart.forwarded(AuthenticationActivity.class, "NAV_ACTION_LOGIN", null);
        AuthenticationActivity activity = controller.get();

        RegistrationBinding login = (RegistrationBinding) shows(activity, LoginFragment.class).getBinding();
        assertEquals(activity.getString(R.string.login_button_label), login.loginButton.getText().toString());
        assertEquals(activity.getString(R.string.login_password_lost), login.passwordLostLabel.getText().toString());
        login.registrationLabel.performClick();
        // added over the login, step 1 hides it and takes a tap over its lost-password link
        RegistrationStep1Fragment step1 = shows(activity, RegistrationStep1Fragment.class);
        assertEquals(0xFF, ((ColorDrawable) step1.requireView().getBackground()).getAlpha());
        PaymentManagementFragmentTest.tapOver(activity, login.passwordLostLabel);
        assertSame(step1, activity.getCurrentFragment());

        fillStepOne(activity);

        FragmentRegistrationStep2Binding step2 = shows(activity, RegistrationStep2Fragment.class).getBinding();
        assertNoLoading(activity);
        step2.registrationEmail.setText("mario.rossi@example.it");
        step2.registrationPassword.setText("Abcdefg1");
        step2.registrationConfirmPassword.setText("Abcdefg1");
        step2.privacyCb.setChecked(true);
        step2.registrationContinueButton.performClick();

        return shows(activity, RegistrationStep3Fragment.class);
    }

    /** On from the e-mail's code through step 4 to the phone's code. */
    private RegistrationStep5Fragment toStepFive() {
        OtpFragmentBinding step3 = toStepThree().getBinding();
        AuthenticationActivity activity = controller.get();
        typeCode(step3.registrationEmailOtp);
        assertTrue("the e-mail's code does not enable continue", step3.registrationContinueButton.isEnabled());
        tap(step3.registrationContinueButton);

        PhoneFragmentBinding step4 = shows(activity, RegistrationStep4Fragment.class).getBinding();
        assertNoLoading(activity);
        step4.registrationPhoneTextField.setText("3331234567");
        step4.registrationContinueButton.performClick();
        return shows(activity, RegistrationStep5Fragment.class);
    }

    @Test
    public void theLoginsRegistrationRunsEveryStepToHome() {
        FragmentRegistrationStep5Binding step5 = toStepFive().getBinding();
        AuthenticationActivity activity = controller.get();
        typeCode(step5.registrationCellulareOtp);
        step5.registrationContinueButton.performClick();

        shows(activity, ConsentsStepFragment.class);
        assertNoLoading(activity);
        ((ConsentsStepFragment) activity.getCurrentFragment()).getBinding().subtitleText.performClick();
        FragmentRegistrationStep6ModificaConsensiBinding consents = shows(activity, ConsensiFragment.class).getBinding();
        consents.modificaConsensiCheckbox1.setChecked(true);
        consents.modificaConsensiCheckbox3.setChecked(true);
        consents.salvaConsensiBtn.performClick();

        shows(activity, RegistrationCompletedFragment.class);
        assertNoLoading(activity);
        ((RegistrationCompletedFragment) activity.getCurrentFragment()).getBinding().completedContinue.performClick();
        until("home was not started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    private static final String WRONG_CODE = "Il codice di verifica che hai inserito non \u00e8 corretto (codice 400050)";

    @Test
    public void aWrongEmailCodeShowsItsMessage() {
        OtpFragmentBinding step3 = toStepThree().getBinding();
        until("the code was not sent", () -> controller.get().getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        LocalApiServer.answer(400, "{\"errorCode\":400050,\"message\":\"Codice errato (codice 400050)\"}");
        typeCode(step3.registrationEmailOtp);
        tap(step3.registrationContinueButton);
        assertEquals(WRONG_CODE, dialogMessage(controller.get().getCurrentFragment()));
    }

    @Test
    public void aWrongSmsCodeShowsItsMessageAndTheCodeCanBeTypedAgain() {
        RegistrationStep5Fragment step5 = toStepFive();
        LocalApiServer.answer(400, "{\"errorCode\":400050,\"message\":\"Codice errato (codice 400050)\"}");
        typeCode(step5.getBinding().registrationCellulareOtp);
        tap(step5.getBinding().registrationContinueButton);
        assertEquals(WRONG_CODE, dialogMessage(step5));
        assertTrue("continue does not show again", step5.getBinding().registrationContinueButton.isShown());
        assertEquals(step5.getString(R.string.otp_errato), wordsUnder(step5.getBinding().registrationCellulareOtp));
    }

    @Test
    public void anSmsCodeRefusedAs400080ShowsNoErrorMessage() {
        RegistrationStep5Fragment step5 = toStepFive();
        LocalApiServer.answer(400, "{\"errorCode\":400080,\"message\":\"Codice gi\u00e0 verificato\"}");
        typeCode(step5.getBinding().registrationCellulareOtp);
        tap(step5.getBinding().registrationContinueButton);
        String wrong = step5.getString(R.string.otp_errato);
        until("the check did not end", () -> wrong.equals(wordsUnder(step5.getBinding().registrationCellulareOtp)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(step5.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG));
    }

    @Test
    public void anExpiredEmailCodeCanBeAskedAgainByItsRestartLink() {
        RegistrationStep3Fragment step3 = toStepThree();
        AuthenticationActivity activity = controller.get();
        until("the code was not sent", () -> activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(121));
        assertFalse("continue shows for an expired code", step3.getBinding().registrationContinueButton.isShown());
        assertEquals(activity.getString(R.string.otp_scaduto), wordsUnder(step3.getBinding().registrationEmailOtp));
        tap(step3.getBinding().registrationEmailOtpRestart);
        until("no new code", () -> step3.getBinding().registrationContinueButton.isShown());
    }

    @Test
    public void anExpiredSmsCodeCanBeAskedAgainByItsRestartLink() {
        FragmentRegistrationStep5Binding step5 = toStepFive().getBinding();
        until("the code was not sent", () -> controller.get().getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(121));
        assertFalse("continue shows for an expired code", step5.registrationContinueButton.isShown());
        assertEquals(controller.get().getString(R.string.otp_scaduto), wordsUnder(step5.registrationCellulareOtp));
        tap(step5.registrationCellulareOtpRestart);
        until("no new code", () -> step5.registrationContinueButton.isShown());
    }

    private static final String DAILY_LIMIT = "Hai raggiunto il limite di richieste in una giornata sola (codice 401)";

    @Test
    public void aRefusedNewEmailCodeShowsTheDailyLimit() {
        RegistrationStep3Fragment step3 = toStepThree();
        until("the code was not sent", () -> controller.get().getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(121));
        LocalApiServer.answer(401, "{\"errorCode\":401,\"message\":\"Hai raggiunto il limite\"}");
        tap(step3.getBinding().registrationEmailOtpRestart);
        assertEquals(DAILY_LIMIT, dialogMessage(step3));
    }

    @Test
    public void aRefusedNewSmsCodeShowsItsCodeBlockedAndTheDailyLimit() {
        RegistrationStep5Fragment step5 = toStepFive();
        until("the code was not sent", () -> controller.get().getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(121));
        LocalApiServer.answer(401, "{\"errorCode\":401,\"message\":\"Hai raggiunto il limite\"}");
        tap(step5.getBinding().registrationCellulareOtpRestart);
        String blocked = controller.get().getString(R.string.otp_bloccato);
        until("the refused code does not show blocked", () -> blocked.equals(wordsUnder(step5.getBinding().registrationCellulareOtp)));
        assertEquals(DAILY_LIMIT, dialogMessage(step5));
    }

    @Test
    public void aProspectsAddressStepGoesOnToStepTwo() {
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("cliente/tipo/", "{\"indirizzoDiResidenzaPresente\":false,\"prospect\":true}");
        LocalApiServer.answerWhere("indirizzi/normalizza", "{\"esito\":{\"stato\":\"OK\"}}");
        controller = SignedOutStart.forwarded(AuthenticationActivity.class, "NAV_ACTION_REGISTRATION", null);
        AuthenticationActivity activity = controller.get();
        fillStepOne(activity);

        FragmentRegistrationStep1ResidentialAddressBinding address = (FragmentRegistrationStep1ResidentialAddressBinding)
                shows(activity, ResidentialAddressFragment.class).getBinding();
        assertEquals("Via e città", String.valueOf(address.registrationResidentialAddressAutoComplete.getHint()));
        assertEquals("Via/Piazza", String.valueOf(address.registrationResidentialAddressVia.getHint()));
        assertEquals("Numero civico", String.valueOf(address.registrationResidentialAddressCivico.getHint()));
        assertEquals("Interno/Scala", String.valueOf(address.registrationResidentialAddressInternoScala.getHint()));
        assertEquals("CAP", String.valueOf(address.registrationResidentialAddressCap.getHint()));
        address.registrationResidentialAddressVia.setText("Via Roma");
        address.registrationResidentialAddressCivico.setText("10");
        address.registrationResidentialAddressCap.setText("40121");
        assertOneBar(activity, address.navBar);
        address.registrationResidentialAddressContinueButton.performClick();
        assertOneBar(activity, shows(activity, RegistrationStep2Fragment.class).getBinding().navBar);
        assertNoLoading(activity);
    }

    /** Outside the mandatory-data flow a registration step shows one bar: the app's toolbar with its title, not its own nav bar. */
    private static void assertOneBar(AuthenticationActivity activity, View navBar) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertEquals(activity.getString(R.string.toolbar_registration), ((TextView) activity.findViewById(R.id.toolbarTitleText)).getText().toString());
        assertFalse(navBar.isShown());
    }

    @Test
    public void stepOnesBackArrowClosesTheRegistration() {
        controller = SignedOutStart.forwarded(AuthenticationActivity.class, "NAV_ACTION_REGISTRATION", null);
        AuthenticationActivity activity = controller.get();
        RegistrationStep1Binding step1 = shows(activity, RegistrationStep1Fragment.class).getBinding();
        // the nav bar's back arrow (its second child)
        step1.navBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the registration stays open", activity.isFinishing());
    }

    /** The login's Registrati, tapped, opens step 1, whose three fields each show what to type. */
    @Test
    public void stepOnesFieldsShowTheirLabels() {
        controller = SignedOutStart.forwarded(AuthenticationActivity.class, "NAV_ACTION_LOGIN", null);
        AuthenticationActivity activity = controller.get();
        RegistrationBinding login = (RegistrationBinding) shows(activity, LoginFragment.class).getBinding();
        PaymentManagementFragmentTest.tapOver(activity, login.registrationLabel);
        RegistrationStep1Binding step1 = shows(activity, RegistrationStep1Fragment.class).getBinding();
        assertEquals("Nome", String.valueOf(step1.nameInput.getHint()));
        assertEquals("Cognome", String.valueOf(step1.surnameInput.getHint()));
        assertEquals("Codice fiscale", String.valueOf(step1.fiscalCodeInput.getHint()));
    }
}
