package it.nornevel.move.core.menu;

import app.billing.PaymentManagementFragmentTest;
import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.account.AccountProvider;
import app.account2.AccountFragment;
import app.assistance.AssistanceFragment;
import app.account2.ChangeEmailFragment;
import app.account2.ChangeMobileFragment;
import app.account2.ChangePasswordFragment;
import app.account2.ChangePhoneFragment;
import app.binding.AccountBinding;
import app.binding.ChangeEmailBinding;
import app.binding.ChangeMobileBinding;
import app.binding.ChangePasswordBinding;
import app.binding.ChangePhoneBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialog;
import app.parking.SessionManager;
import app.user.UserRepository;
import it.nornevel.move.R;
import it.nornevel.move.core.authentication.AuthenticationActivityTest;
import transition.ModalGenericSuccessFragment;
import transition.Tooltip;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The account screen as the menu opens it (MenuActivity, NAV_ACTION_PROFILO) for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreenTest {

    private final List<ActivityController<MenuActivity>> opened = new ArrayList<>();

    /** A paused screen stops listening to the app's navigation events, which every screen shares. */
    @After
    public void pauseTheScreens() {
        opened.forEach(ActivityController::pause);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void signedIn() {
        AndroidKeyStoreProvider.install();
        AccountProvider.insertUserAccount$default(AccountProvider.getInstance(ApplicationProvider.getApplicationContext()),
                "mario.rossi@example.it", "Vecchia1!", null, 4);
        SessionManager.INSTANCE.saveToken("tok-1", 3600L);
        // the user is read from the server again, whatever an earlier test left in the store
        UserRepository.forceRefresh = true;
    }

    private MenuActivity openAccount() {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_PROFILO");
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup();
        opened.add(controller);
        MenuActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof AccountFragment);
        return activity;
    }

    /** A user's tap on a contact row's edit icon, the TextArea's last child: it shows, laid out, beside the row's label. */
    private static void tapIcon(ViewGroup area) {
        shadowOf(Looper.getMainLooper()).idle();
        View icon = area.getChildAt(area.getChildCount() - 1);
        TextView label = (TextView) ((ViewGroup) area.getChildAt(0)).getChildAt(0);
        assertTrue(area + "'s icon does not show", icon.isShown() && icon.getWidth() > 0 && label.length() > 0);
        icon.performClick();
    }

    /** A user's tap on a button that shows, laid out, with its word. */
    private static void tap(TextView button) {
        assertTrue(button + " does not show", button.isShown() && button.getWidth() > 0 && button.length() > 0);
        button.performClick();
    }

    @Test
    public void theResidenceIsTheAddressOfTypeOneAmongTheUsersAddresses() throws Exception {
        // one body answers the user's sections (utente, cliente, anagrafica, recapiti)
        LocalApiServer.answer(200, "{\"partyId\":7,\"username\":\"mario.rossi@example.it\",\"cfPiva\":\"RSSMRA80A01H501U\","
                + "\"nome\":\"mario\",\"cognome\":\"rossi\",\"sesso\":\"M\",\"recapiti\":[],\"indirizzi\":["
                + "{\"indirizzo\":\"via dei mille 12\",\"cap\":\"00185\",\"comune\":\"roma\",\"tipoIndirizzo\":2},"
                + "{\"indirizzo\":\"via roma 1\",\"cap\":\"20121\",\"comune\":\"milano\",\"tipoIndirizzo\":1}]}");
        MenuActivity activity = openAccount();
        AccountBinding binding = ((AccountFragment) activity.getCurrentFragment()).getBinding();

        until("the user was not shown", () -> !binding.nameTextArea.getValue().isEmpty());
        assertEquals("Mario", binding.nameTextArea.getValue());
        assertEquals("Via Roma 1 - 20121 Milano", binding.addressTextArea.getValue());
        assertEquals("Uomo", binding.genderTextArea.getValue());
    }

    /** A private user sees the private card alone, the birth date as a date, and its edit icon opens assistance; a business user the business card alone. */
    @Test
    public void onlyTheCardOfTheUsersKindShowsAndTheBirthDateAsADate() {
        // born 1985-03-01 at noon (UTC), the server's epoch millis
        LocalApiServer.answer(200, "{\"partyId\":7,\"username\":\"mario.rossi@example.it\",\"nome\":\"mario\",\"cognome\":\"rossi\",\"tipo\":\"P\",\"nascitaDt\":478526400000}");
        MenuActivity activity = openAccount();
        AccountBinding binding = ((AccountFragment) activity.getCurrentFragment()).getBinding();
        until("the user was not shown", () -> !binding.nameTextArea.getValue().isEmpty());
        assertEquals("01/03/1985", binding.birthDateTextArea.getValue());
        assertFalse("a private user sees the business card", binding.businessUserDataCard.isShown());
        assertTrue(binding.privateDataEditView.isShown());
        binding.privateDataEditView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof AssistanceFragment);

        opened.remove(0).pause();
        UserRepository.forceRefresh = true;
        LocalApiServer.answer(200, "{\"partyId\":7,\"username\":\"mario.rossi@example.it\",\"tipo\":\"G\",\"ragioneSociale\":\"rossi srl\"}");
        AccountBinding business = ((AccountFragment) openAccount().getCurrentFragment()).getBinding();
        until("the user was not shown", () -> !business.businessNameTextArea.getValue().isEmpty());
        assertTrue(business.businessUserDataCard.isShown());
        assertFalse("a business user sees the private card", business.privateUserDataCard.isShown());
    }

    @Test
    public void thePasswordIsChangedOnlyFromTheRightCurrentOne() throws Exception {
        LocalApiServer.answer(200, "{\"JWT\":{\"token\":\"tok-2\",\"expires_in\":3600}}");
        MenuActivity activity = openAccount();
        ViewGroup passwordArea = ((AccountFragment) activity.getCurrentFragment()).getBinding().accountPasswordTextArea;
        tapIcon(passwordArea);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof ChangePasswordFragment);
        ChangePasswordBinding binding = (ChangePasswordBinding) ((ChangePasswordFragment) activity.getCurrentFragment()).getBinding();

        // a finger on the new password's icon shows its rules over the screen, a second hides them
        Tooltip.TooltipView rules = ((ChangePasswordFragment) activity.getCurrentFragment()).tooltipInfo.tooltipView;
        PaymentManagementFragmentTest.tapOver(activity.getWindow(), binding.newPasswordField.iconView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue("the rules do not show", rules.isShown() && rules.getAlpha() == 1f && rules.getParent() == activity.getWindow().getDecorView());
        assertTrue(((TextView) rules.findViewById(R.id.tooltip_body)).getText().toString().startsWith("La nuova password"));
        PaymentManagementFragmentTest.tapOver(activity.getWindow(), binding.newPasswordField.iconView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse("the rules still show", rules.isShown());

        // a wrong current password: nothing to save
        binding.currentPasswordField.setText("Sbagliata1!");
        binding.newPasswordField.setText("Nuova2024!");
        binding.confirmPasswordField.setText("Nuova2024!");
        assertFalse(binding.saveButton.isEnabled());

        binding.currentPasswordField.setText("Vecchia1!");
        assertTrue(binding.saveButton.isEnabled());
        tap(binding.saveButton);
        until("the new password was not kept", () ->
                "Nuova2024!".equals(AccountProvider.getInstance(activity).readUserAccount().getPassword()));
    }

    /** The login client's 400100 on the new address's code request shows the screen's own "already there" message. */
    @Test
    public void aNewEmailAlreadyThereIsToldSo() {
        LocalApiServer.answer(200, "{\"partyId\":7,\"username\":\"mario.rossi@example.it\",\"email\":\"mario.rossi@example.it\",\"nome\":\"mario\",\"cognome\":\"rossi\"}");
        MenuActivity activity = openAccount();
        ViewGroup emailArea = ((AccountFragment) activity.getCurrentFragment()).getBinding().accountEmailTextArea;
        tapIcon(emailArea);
        shadowOf(Looper.getMainLooper()).idle();
        ChangeEmailFragment screen = (ChangeEmailFragment) activity.getCurrentFragment();
        ChangeEmailBinding binding = screen.getBinding();

        LocalApiServer.answer(400, "{\"codice\":\"400100\",\"messaggio\":\"Indirizzo gia' censito\"}");
        // a finger on Salva before typing asks for no code
        PaymentManagementFragmentTest.tapOver(activity, binding.saveButton);
        binding.newEmailField.setText("mario.nuovo@example.it");
        binding.confirmEmailField.setText("mario.nuovo@example.it");
        tap(binding.saveButton);
        until("no message", () -> screen.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        GenericErrorDialog dialog = (GenericErrorDialog) screen.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        assertEquals("Email già presente", dialog.getBinding().dialogText.getText().toString());
        assertFalse("a code was asked for no address", LocalApiServer.received.stream().anyMatch(call -> call.contains("\"valore\":\"\"")));
    }

    /** From the account's phone icon through the new number's save to its code, typed in the boxes that show under its words. */
    private ChangeMobileBinding typedCodeOfANewPhone(MenuActivity activity) {
        ViewGroup phoneArea = ((AccountFragment) activity.getCurrentFragment()).getBinding().accountPhoneTextArea;
        tapIcon(phoneArea);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(activity.getCurrentFragment()), activity.getCurrentFragment() instanceof ChangePhoneFragment);
        ChangePhoneBinding binding = (ChangePhoneBinding) ((ChangePhoneFragment) activity.getCurrentFragment()).getBinding();
        assertEquals(activity.getString(R.string.change_phone_save), binding.saveButton.getText().toString());

        // a finger on Salva before typing asks for no code
        PaymentManagementFragmentTest.tapOver(activity, binding.saveButton);
        binding.newPhoneField.setText("3331234567");
        binding.repeatPhoneField.setText("3331234567");
        binding.saveButton.performClick();
        until("the code's check did not open", () -> activity.getCurrentFragment() instanceof ChangeMobileFragment);
        assertFalse("a code was asked for no number", LocalApiServer.received.stream().anyMatch(call -> call.contains("\"valore\":\"\"")));

        ChangeMobileBinding code = ((ChangeMobileFragment) activity.getCurrentFragment()).getBinding();
        shadowOf(Looper.getMainLooper()).idle();
        TextView words = code.otp.findViewById(R.id.otp_title);
        assertTrue("the code's words do not name the new number", words.isShown() && words.getText().toString().contains("3331234567"));
        assertFalse("continue checks a code before one is typed", code.continueButton.isEnabled());
        for (int id : new int[] {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4, R.id.otp_5}) {
            EditText box = code.otp.findViewById(id);
            assertTrue("no box to type the code in", box.isShown() && box.getWidth() > 0);
            box.setText("1");
        }
        return code;
    }

    @Test
    public void aNewPhoneGetsItsCodeWhoseCheckEndsTheChange() {
        LocalApiServer.answer(200, "{\"partyId\":7,\"username\":\"mario.rossi@example.it\",\"nome\":\"mario\",\"cognome\":\"rossi\"}");
        LocalApiServer.answerWhere("otp/2/verifica", "{\"codice\":\"OK\"}");
        MenuActivity activity = openAccount();
        tap(typedCodeOfANewPhone(activity).continueButton);
        until("the change's end was not shown",
                () -> activity.getSupportFragmentManager().findFragmentByTag(ModalGenericSuccessFragment.TAG) != null);
    }

    @Test
    public void aMistypedCodeOfTheNewPhoneReadsOtpErratoUnderTheCode() {
        LocalApiServer.answer(200, "{\"partyId\":7,\"username\":\"mario.rossi@example.it\",\"nome\":\"mario\",\"cognome\":\"rossi\"}");
        MenuActivity activity = openAccount();
        ChangeMobileBinding code = typedCodeOfANewPhone(activity);
        LocalApiServer.answer(400, "{\"errorCode\":4003,\"message\":\"Otp errato\"}");
        tap(code.continueButton);
        TextView words = code.otp.findViewById(R.id.otp_wrong);
        until("no Otp errato under the code", () -> words.isShown() && words.getText().toString().equals(activity.getString(R.string.otp_errato)));
        assertTrue("a dialog covers the code", ((ChangeMobileFragment) activity.getCurrentFragment()).getChildFragmentManager().getFragments().isEmpty());
    }
}
