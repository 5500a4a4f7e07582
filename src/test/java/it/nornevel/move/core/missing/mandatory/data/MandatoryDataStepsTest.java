package it.nornevel.move.core.missing.mandatory.data;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.LocalApiServer;
import app.SignedOutStart;
import app.auth.AuthEvent;
import app.billing.AddCreditCardFragment;
import app.billing.PaymentManagementFragmentTest;
import app.binding.WebBrowserBinding;
import app.binding.FragmentAuthenticationBivioBinding;
import app.binding.FragmentBulletsBinding;
import app.binding.OtpBinding;
import app.binding.RegistrationBusinessStep1Binding;
import app.binding.RegistrationStep2Binding;
import app.dialogs.GenericErrorDialog;
import app.fragments.tabs.DataEnrichmentCompletedFragment;
import app.fragments.tabs.DataEnrichmentPrivacyFragment;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.registration.RegistrationStep1Fragment;
import flow.OriginFlow;
import it.nornevel.move.R;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.menu.MenuActivity;
import otp.ProfileFragment;
import otp.RegistrationBusinessStep2Fragment;
import otp.RegistrationStep3Fragment;
import otp.ReviewFragment;
import ui.registration.DetailFragment;
import ui.registration.ScreenFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The mandatory-data flow's steps past its first page: the data-enrichment privacy page's continue, and the
 * sign-in wall's assistance and private registration, whose close asks whether to leave the flow, and its
 * company registration, step by step against the local server to home.
 */
@RunWith(RobolectricTestRunner.class)
public class MandatoryDataStepsTest {

    private ActivityController<MissingMandatoryDataActivity> controller;

    @Before
    public void setUp() throws Exception {
        SignedOutStart.signedOut();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        RxJavaPlugins.reset();
    }

    private MissingMandatoryDataActivity start(String action, MissingMandatoryDataFlowNavEventData data) {
        controller = SignedOutStart.forwarded(MissingMandatoryDataActivity.class, action, data);
        return controller.get();
    }

    /** The toll service's sign-in wall (login or registration), and a tap on one of its buttons. */
    private MissingMandatoryDataActivity tapOnTheWall(Function<FragmentAuthenticationBivioBinding, View> button) {
        MissingMandatoryDataActivity activity = start("NAV_ACTION_DISAMBIGUATION", new MissingMandatoryDataFlowNavEventData(
                OriginFlow.TORLEDOR, false, Arrays.asList(AuthEvent.Login.INSTANCE, AuthEvent.Registration.INSTANCE)));
        button.apply((FragmentAuthenticationBivioBinding) ((DetailFragment) activity.getCurrentFragment()).getBinding()).performClick();
        return activity;
    }

    @Test
    public void thePrivacyPagesContinueShowsTheCompletedPage() {
        MissingMandatoryDataActivity activity = start("NAV_ACTION_BULLETS_FRAGMENT", new MissingMandatoryDataFlowNavEventData(
                OriginFlow.DATA_ENRICHMENT, true, Collections.singletonList(AuthEvent.Event.INSTANCE)));
        View start = ((FragmentBulletsBinding) ((ScreenFragment) activity.getCurrentFragment()).getBinding()).start;
        start.performClick();
        until("the privacy page is not shown", () -> activity.getCurrentFragment() instanceof DataEnrichmentPrivacyFragment);
        // added over the steps page, the privacy page hides it and takes a tap over its start (no new first step)
        Fragment privacy = activity.getCurrentFragment();
        assertEquals(0xFF, ((ColorDrawable) privacy.requireView().getBackground()).getAlpha());
        PaymentManagementFragmentTest.tapOver(activity, start);
        assertSame(privacy, activity.getCurrentFragment());

        LocalApiServer.answer(200, "{}");
        ViewGroup page = (ViewGroup) activity.getCurrentFragment().requireView();
        ((android.widget.CompoundButton) page.findViewById(R.id.privacy_cb)).setChecked(true);
        page.findViewById(R.id.continue_button).performClick();
        until("the completed page is not shown",
                () -> activity.getSupportFragmentManager().findFragmentByTag(DataEnrichmentCompletedFragment.TAG) != null);
        // and the completed page, over the privacy page, takes a tap over its continue (nothing sent again)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF, ((ColorDrawable) activity.getCurrentFragment().requireView().getBackground()).getAlpha());
        LocalApiServer.answer(200, "{}");
        PaymentManagementFragmentTest.tapOver(activity, page.findViewById(R.id.continue_button));
        assertTrue("the privacy page below took the tap", LocalApiServer.received.isEmpty());
    }

    @Test
    public void theWallsAssistanceOpensTheSupport() {
        MissingMandatoryDataActivity activity = tapOnTheWall(wall -> wall.faqLabel);
        shadowOf(Looper.getMainLooper()).idle();
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), support.getComponent().getClassName());
        assertEquals("NAV_ACTION_SERVIZIO_ASSISTENZA", support.getBundleExtra("BUNDLE_FORWARD_KEY").getString("NAV_EVENT_ACTION"));
    }

    @Test
    public void theWallsRegistrationOpensStepOneWhoseCloseAsksWhetherToLeave() {
        MissingMandatoryDataActivity activity = tapOnTheWall(wall -> wall.privatoBtn);
        until("the registration did not open", () -> activity.getCurrentFragment() instanceof RegistrationStep1Fragment);

        // the nav bar's back arrow (its second child) leaves the registration
        ((RegistrationStep1Fragment) activity.getCurrentFragment()).getBinding().navBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no question whether to leave the flow",
                activity.getSupportFragmentManager().findFragmentByTag("MandatoryDataFlowCancelDialog"));
    }

    /**
     * A signed-in user's card step: its Inizia opens the card form, whose close icon asks in Italian whether to leave the
     * flow, its buttons telling which leaves and which goes back; going back closes the question on the card form.
     */
    @Test
    public void theCardStepsFormClosesByAskingWhetherToLeave() {
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("metodiPagamento/aggiungi", "\"<html><body>card form</body></html>\"");
        MissingMandatoryDataActivity activity = start("NAV_ACTION_DISAMBIGUATION", new MissingMandatoryDataFlowNavEventData(
                OriginFlow.RIFORNIMENTI, true, Collections.singletonList(AuthEvent.PaymentMethod.INSTANCE)));
        PaymentManagementFragmentTest.tapOver(activity.getWindow(), activity.findViewById(R.id.start));
        until("the card form never opened", () -> activity.getCurrentFragment() instanceof AddCreditCardFragment);
        PaymentManagementFragmentTest.tapOver(activity.getWindow(), ((WebBrowserBinding) ((AddCreditCardFragment) activity.getCurrentFragment()).getBinding()).navBar.getChildAt(2));
        DialogFragment leave = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MandatoryDataFlowCancelDialog");
        assertNotNull("no question whether to leave the flow", leave);
        ViewGroup question = (ViewGroup) leave.requireView();
        assertEquals("Vuoi interrompere la procedura e uscire?", ((TextView) question.getChildAt(0)).getText().toString());
        assertEquals("Esci dalla procedura", ((TextView) question.findViewById(R.id.confirmBtn)).getText().toString());
        TextView back = question.findViewById(R.id.abortBtn);
        assertEquals("Torna alla procedura", back.getText().toString());
        PaymentManagementFragmentTest.tapOver(leave.requireDialog().getWindow(), back);
        assertNull("the question stayed", activity.getSupportFragmentManager().findFragmentByTag("MandatoryDataFlowCancelDialog"));
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof AddCreditCardFragment);
        assertFalse(activity.isFinishing());
    }

    /** From the wall's company registration through its company and contact steps to the code sent to the phone. */
    private RegistrationStep3Fragment toCompanyCode() {
        LocalApiServer.answer(200, "{}");
        LocalApiServer.answerWhere("cliente/info", "{\"customerInfo\":{\"ragioneSociale\":\"Rossi Srl\"}}");
        LocalApiServer.answerWhere("otp/invia", "{\"durata\":120,\"numeroTentativi\":3}");
        MissingMandatoryDataActivity activity = tapOnTheWall(wall -> wall.aziendaBtn);

        // the company: its VAT number (whose name the server gives) and e-mail
        until("the company step did not open", () -> activity.getCurrentFragment() instanceof ReviewFragment);
        // added over the wall, the company step hides it and takes a tap over the wall's login
        ReviewFragment company = (ReviewFragment) activity.getCurrentFragment();
        assertEquals(0xFF, ((ColorDrawable) company.requireView().getBackground()).getAlpha());
        DetailFragment wall = (DetailFragment) activity.getSupportFragmentManager().findFragmentByTag(DetailFragment.TAG);
        PaymentManagementFragmentTest.tapOver(activity, ((FragmentAuthenticationBivioBinding) wall.getBinding()).login);
        assertSame(company, activity.getCurrentFragment());
        RegistrationBusinessStep1Binding step1 = (RegistrationBusinessStep1Binding) ((ReviewFragment) activity.getCurrentFragment()).getBinding();
        step1.pIva.setText("12345678903");
        step1.emailAziendale.setText("info@rossisrl.it");
        step1.continueButton.performClick();

        // its contact person; leaving the e-mail has the server check it
        until("the contact step did not open", () -> activity.getCurrentFragment() instanceof RegistrationBusinessStep2Fragment);
        RegistrationStep2Binding step2 = ((RegistrationBusinessStep2Fragment) activity.getCurrentFragment()).getBinding();
        step2.name.setText("Mario");
        step2.surname.setText("Rossi");
        step2.cf.setText("RSSMRA80A01H501U");
        step2.email.getInput().requestFocus();
        step2.email.setText("mario.rossi@example.it");
        step2.phone.getInput().requestFocus();
        step2.phone.setText("3331234567");
        step2.privacy.setChecked(true);
        until("the checked form does not enable continue", step2.continueButton::isEnabled);
        assertNull("an accepted e-mail is shown as refused", step2.emailField.getError());
        step2.continueButton.performClick();

        until("the code step did not open", () -> activity.getCurrentFragment() instanceof RegistrationStep3Fragment);
        until("the code was not sent", () -> activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        return (RegistrationStep3Fragment) activity.getCurrentFragment();
    }

    @Test
    public void theWallsCompanyRegistrationRunsItsStepsToHome() {
        // the code sent to the phone; once checked, the company registers and the end shows, then home
        OtpBinding step3 = toCompanyCode().getBinding();
        MissingMandatoryDataActivity activity = controller.get();
        for (int id : new int[] {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4, R.id.otp_5}) {
            ((EditText) step3.otp.findViewById(id)).setText("1");
        }
        assertTrue("the code does not enable continue", step3.continueButton.isEnabled());
        step3.continueButton.performClick();
        until("the registration's end is not shown", () -> activity.getCurrentFragment() instanceof ProfileFragment);
        until("home was not started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user's tap on a button that shows, laid out, with its word. */
    private static void tap(android.widget.TextView button) {
        assertTrue(button + " does not show", button.isShown() && button.getWidth() > 0 && button.length() > 0);
        button.performClick();
    }

    @Test
    public void anExpiredCompanyCodeCanBeAskedAgainByItsRestartButton() {
        OtpBinding step3 = toCompanyCode().getBinding();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(121));
        assertFalse("continue shows for an expired code", step3.continueButton.isShown());
        tap(step3.otpRestartButton);
        until("no new code", step3.continueButton::isShown);
    }

    @Test
    public void aMistypedCompanyCodeReadsOtpErratoAndCanBeTypedAgain() {
        OtpBinding step3 = toCompanyCode().getBinding();
        for (int id : new int[] {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4, R.id.otp_5}) {
            ((EditText) step3.otp.findViewById(id)).setText("1");
        }
        LocalApiServer.answer(400, "{\"codice\":\"400050\",\"messaggio\":\"Codice errato\"}");
        tap(step3.continueButton);
        android.widget.TextView words = step3.otp.findViewById(R.id.otp_wrong);
        until("no Otp errato under the code", () -> words.isShown()
                && words.getText().toString().equals(controller.get().getString(R.string.otp_errato)));
        assertTrue("continue is gone after a mistyped code", step3.continueButton.isShown());
    }

    @Test
    public void aRefusedNewCompanyCodeShowsTheDailyLimit() {
        RegistrationStep3Fragment step3 = toCompanyCode();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(121));
        LocalApiServer.answer(401, "{\"errorCode\":401,\"message\":\"Hai raggiunto il limite\"}");
        tap(step3.getBinding().otpRestartButton);
        until("no message", () -> step3.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        GenericErrorDialog dialog = (GenericErrorDialog) step3.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        assertEquals("Hai raggiunto il limite di richieste in una giornata sola (codice 401)",
                dialog.getBinding().dialogText.getText().toString());
    }
}
