package app.torledor.ui2;

import app.billing.PaymentManagementFragmentTest;
import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.LocalApiServer;
import app.parking.ui2.AddressSearchFragmentTest;
import app.assistance.FrequentQuestionFragment;
import app.parking2.ActiveParkingServiceFragment;
import app.parking2.AffiliatedParkingServiceFragment;
import app.torledor.TorledorRepository;
import it.nornevel.move.core.torledor.model.TorledorProdottoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Supplier;
import java.util.stream.Stream;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.common.user.model.Registry;
import app.dialogs.GenericAlertDialog;
import app.torledor.ui.ActiveObnoviaFragment;
import it.nornevel.move.R;
import it.nornevel.move.widget.TextField;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivityTest;
import it.nornevel.move.core.authentication.AuthenticationActivityTest;
import org.robolectric.android.controller.ActivityController;
import app.binding.TelepedaggiProfileBinding;
import app.binding.FragmentTelepedaggiPvModifyPrivateOffersBinding;
import app.binding.FragmentModifyBusinessOffersBinding;
import app.binding.ModifyShippingAddressBinding;
import lanrotor.TorledorOffersFragment;

import app.core2.SingleEvent;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.core.common.user.model.MediaDocument;
import it.nornevel.move.core.common.user.model.MediaType;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The profile's downloaded contract document (TelepedaggiPvObserver kind 7, on the LiveData that
 * DownloadPermissionListener observes): it opens in another app, typed by its file type, and only
 * once for its event.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepedaggiPvProfileFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    /** Opening the screen loads the contract's profile and shows it in place of the loader. */
    @Test
    public void theProfileIsLoadedAndShownWhenTheScreenOpens() throws Exception {
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"nome\":\"Mario\",\"cognome\":\"Rossi\"}}");
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiPvProfileFragment fragment = new TelepedaggiPvProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TelepedaggiProfileBinding binding = (TelepedaggiProfileBinding) fragment.getBinding();

        until(() -> binding.profileContentLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.profileLoadingLayout.getVisibility());
        assertEquals("Mario Rossi", binding.profileNameText.getText().toString());
        assertEquals("ATTIVO", binding.profileContractStateText.getText().toString());
    }

    @Test
    public void theDownloadedDocumentOpensOnce() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiPvProfileFragment fragment = new TelepedaggiPvProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Uri saved = Uri.parse("content://media/external/file/7");
        SingleEvent<MediaDocument> event = new SingleEvent<>(new MediaDocument(saved, "", "Contratto.pdf", "application/pdf", MediaType.DOCUMENT, true));

        fragment.getProfileViewModel().documentLiveData.observe(fragment.getViewLifecycleOwner(), new TelepedaggiPvObserver(fragment, 7));
        fragment.getProfileViewModel().documentLiveData.setValue(event);
        ShadowLooper.idleMainLooper();

        ShadowActivity shadow = shadowOf(activity);
        Intent opened = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(saved, opened.getData());
        assertEquals("application/pdf", opened.getType());

        // The same event observed again (a new observer, as after a configuration change) opens nothing.
        fragment.getProfileViewModel().documentLiveData.observe(fragment.getViewLifecycleOwner(), new TelepedaggiPvObserver(fragment, 7));
        ShadowLooper.idleMainLooper();
        assertNull(shadow.getNextStartedActivity());
    }

    /** The profile of a private customer with an active device (AB123CD, on the ATIVA convention) and one to validate. */
    private static final String PROFILE = "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"nome\":\"Mario\",\"cognome\":\"Rossi\"},"
            + "\"dispositivi\":[{\"codiceDispositivo\":\"OBU1\",\"nome\":\"Auto\",\"stato\":\"ATTIVATO\",\"targa1\":\"AB123CD\"},"
            + "{\"codiceDispositivo\":\"OBU2\",\"stato\":\"DA_VALIDARE\",\"targa1\":\"EF456GH\"}]}";

    /** The after-sale activity of the test, closed after it so that it stops taking the app's navigation events. */
    private ActivityController<LanroTorActivity> host;

    @After
    public void closeHost() {
        if (host != null) host.pause().stop().destroy();
        TorledorRepository.cachedProduct = null; // the product a test handed in is not another test's
    }

    /** The after-sale activity on the profile, as the home opens it (the server's answers set), once the profile shows. */
    private TelepedaggiProfileBinding openProfile() {
        host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_PROFILE_FROM_AREAC_PARKINGS");
        return profileShown();
    }

    /** The profile's views, once the profile shows in front. */
    private TelepedaggiProfileBinding profileShown() {
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof TelepedaggiPvProfileFragment
                && ((TelepedaggiProfileBinding) ((TelepedaggiPvProfileFragment) activity.getCurrentFragment()).getBinding())
                .profileContentLayout.getVisibility() == View.VISIBLE);
        return (TelepedaggiProfileBinding) ((TelepedaggiPvProfileFragment) activity.getCurrentFragment()).getBinding();
    }

    /** Leaves the screen that the profile opened, and taps the profile's button [button], which opens [screen]. */
    private void backToProfileAndOpen(int button, Class<?> screen) {
        host.get().getSupportFragmentManager().popBackStackImmediate();
        profileShown().getRoot().findViewById(button).performClick();
        until(() -> screen.isInstance(host.get().getCurrentFragment()));
    }

    /** The profile's edit sections open their screens: the promiscuous plate, the privacy consents and the support request. */
    @Test
    public void theEditSectionsOpenTheirScreens() throws Exception {
        LocalApiServer.answer(200, PROFILE);
        View profile = openProfile().getRoot();
        LanroTorActivity activity = host.get();
        FragmentManager fm = activity.getSupportFragmentManager();

        profile.findViewById(R.id.profile_promiscuo_button).performClick();
        ShadowLooper.idleMainLooper();
        // its window (dialog_theme) lets the profile show through: the promiscuous activation stands on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) fm.findFragmentByTag("TelepedaggiPVAttivazionePromiscuoModalFragment").requireView().getBackground()).getColor());
        ((DialogFragment) fm.findFragmentByTag("TelepedaggiPVAttivazionePromiscuoModalFragment")).dismissNow();

        profile.findViewById(R.id.profile_privacy_button).performClick();
        until(() -> activity.getCurrentFragment() instanceof PrivacyConsentFragment);
        backToProfileAndOpen(R.id.profile_support_button, TelepedaggiSupportFragment.class);
    }

    /** A business customer's profile with a secondary (private) IBAN, its referent's phone and fiscal code. */
    private static final String SECONDARY_IBAN_PROFILE = "{\"statoContratto\":\"ATTIVO\",\"datiClienteBusiness\":{\"partitaIva\":\"01234567890\","
            + "\"denominazione\":\"Rossi srl\",\"referenti\":[{\"nome\":\"Mario\",\"cognome\":\"Rossi\",\"cellulare\":\"3331234567\","
            + "\"codiceFiscale\":\"RSSMRA80A01H501U\"}],\"pagamentoIbanPrivato\":{\"iban\":\"IT60X0542811101000000123456\"}}}";

    /**
     * The secondary IBAN's removal: asked and confirmed, its code is sent to the referent's phone (the removal sent
     * first), the typed code is checked, and the removal done, closing reloads the profile without the IBAN.
     */
    @Test
    public void theSecondaryIbanIsRemovedAfterItsCodeCheck() throws Exception {
        LocalApiServer.answer(200, SECONDARY_IBAN_PROFILE);
        LocalApiServer.answerWhere("/invioOtp/ELIMINAZIONE_IBAN_SECONDARIO", "{\"maxNumTentativi\":3,\"timerSecondi\":300}");
        LocalApiServer.answerWhere("/verificaOtp/ELIMINAZIONE_IBAN_SECONDARIO", "{\"messaggio\":\"OTP OK\"}");
        TelepedaggiProfileBinding profile = openProfile();
        assertEquals("IT60X0542811101000000123456", profile.savedValueField.getValue());
        profile.getRoot().findViewById(R.id.profile_iban_secondario_delete_button).performClick();
        ShadowLooper.idleMainLooper();
        TextView confirm = ((DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG)).requireView().findViewById(R.id.buttonLeft);
        assertEquals(host.get().getString(R.string.confirm_label), confirm.getText().toString());
        confirm.performClick();
        checkCode(GenericAlertDialog.TAG, "3331234567", R.id.layoutUnipassModifyIbanOtpSuccess, R.id.unipassModifyIbanOtpSuccessCloseButton,
                "{\"statoContratto\":\"ATTIVO\",\"datiClienteBusiness\":{\"partitaIva\":\"01234567890\"}}", profile.savedValueField::getValue, "");
    }

    /**
     * Goes through the code check of the dialog [tag] that the profile opened: the SMS step tells [phone], its send
     * gets the code (3 attempts), the code typed is checked, and the last step [lastStep]'s [close], once the server
     * answers [reloaded], closes it and loads the profile again, which [shown] then shows as [iban].
     */
    private void checkCode(String tag, String phone, int lastStep, int close, String reloaded, Supplier<String> shown, String iban) {
        FragmentManager fm = host.get().getSupportFragmentManager();
        View dialog = typeCode(tag, phone);
        until(() -> dialog.findViewById(lastStep).getVisibility() == View.VISIBLE);

        LocalApiServer.answer(200, reloaded);
        dialog.findViewById(close).performClick();
        until(() -> iban.equals(shown.get()));
        assertNull(fm.findFragmentByTag(tag));
    }

    /** In the dialog [tag], the SMS step tells [phone], its send gets the code (3 attempts), and the code typed is confirmed. */
    private View typeCode(String tag, String phone) {
        ShadowLooper.idleMainLooper();
        View dialog = ((DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        // its window (dialog_theme) lets the profile show through: the code check stands on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.getBackground()).getColor());
        View codeStep = dialog.findViewById(R.id.layoutUnipassModifyIbanOtp);
        TextView smsStep = dialog.findViewById(R.id.unipassModifyIbanSmsDescription);
        until(() -> smsStep.getText().toString().contains(phone));
        dialog.findViewById(R.id.unipassModifyIbanSmsConfirmButton).performClick();
        until(() -> codeStep.getVisibility() == View.VISIBLE);
        assertEquals(host.get().getString(R.string.otp_tentativi_rimasti, 3), ((TextView) codeStep.findViewById(R.id.otp_timer_remaining_attempts)).getText().toString());
        for (int digit : new int[] {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4, R.id.otp_5}) {
            ((EditText) codeStep.findViewById(digit)).setText("1");
        }
        dialog.findViewById(R.id.unipassModifyIbanOtpConfirmButton).performClick();
        return dialog;
    }

    /**
     * The IBAN change: its button opens the dialog on the holder's phone, whose code is sent and checked for the
     * change's request (IBAN_RICHIESTA); closed, the profile loads again.
     */
    @Test
    public void theIbanChangeIsRequestedAfterItsCodeCheck() throws Exception {
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"nome\":\"Mario\",\"cellulare\":\"3337654321\","
                + "\"pagamentoIban\":{\"iban\":\"IT60X0542811101000000123456\"}}}");
        LocalApiServer.answerWhere("/invioOtp/IBAN_RICHIESTA", "{\"maxNumTentativi\":3,\"timerSecondi\":300}");
        LocalApiServer.answerWhere("/verificaOtp/IBAN_RICHIESTA", "{\"messaggio\":\"OTP OK\"}");
        TelepedaggiProfileBinding profile = openProfile();
        profile.getRoot().findViewById(R.id.profile_iban_modify_button).performClick();
        checkCode("TelepedaggiModifyIbanDialogFragment", "3337654321", R.id.layoutUnipassModifyIbanOtpSuccess, R.id.unipassModifyIbanOtpSuccessCloseButton,
                "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"pagamentoIban\":{\"iban\":\"IT07X0542811101000000654321\"}}}",
                () -> profile.profileIbanText.getText().toString(), "IT07X0542811101000000654321");
    }

    /**
     * The secondary IBAN change: a new IBAN typed and confirmed opens the dialog on the referent's phone, whose code
     * is sent and checked (IBAN_SECONDARIO_CONFERMA) with the change sent; closed, the profile loads again with it.
     */
    @Test
    public void theSecondaryIbanIsChangedAfterItsCodeCheck() throws Exception {
        LocalApiServer.answer(200, SECONDARY_IBAN_PROFILE);
        TelepedaggiProfileBinding profile = openProfile();
        LocalApiServer.answer(500, "{}"); // only the code's sending and check, and the change sent (its profile), answer
        LocalApiServer.answerWhere("/invioOtp/IBAN_SECONDARIO_CONFERMA", "{\"maxNumTentativi\":3,\"timerSecondi\":300}");
        LocalApiServer.answerWhere("/verificaOtp/IBAN_SECONDARIO_CONFERMA", "{\"messaggio\":\"OTP OK\"}");
        LocalApiServer.answerWhere("/profilo", "{}");
        profile.nameField.getInput().setText("IT07X0542811101000000654321");
        until(profile.closeButton::isEnabled);
        profile.closeButton.performClick();
        checkCode("TelepedaggiModifyIbanDialogFragment", "3331234567", R.id.layoutUnipassModifyIbanSuccess, R.id.unipassModifyIbanSuccessCloseButton,
                SECONDARY_IBAN_PROFILE.replace("IT60X0542811101000000123456", "IT07X0542811101000000654321"),
                profile.savedValueField::getValue, "IT07X0542811101000000654321");
    }

    /** A refused code (its check answers KO) sends no secondary IBAN change: the code shows blocked, and the change's end never shows. */
    @Test
    public void aRefusedCodeLeavesTheSecondaryIbanUnchanged() throws Exception {
        LocalApiServer.answer(200, SECONDARY_IBAN_PROFILE);
        TelepedaggiProfileBinding profile = openProfile();
        LocalApiServer.answerWhere("/invioOtp/IBAN_SECONDARIO_CONFERMA", "{\"maxNumTentativi\":3,\"timerSecondi\":300}");
        LocalApiServer.answerWhere("/verificaOtp/IBAN_SECONDARIO_CONFERMA", "{\"messaggio\":\"OTP KO\"}");
        LocalApiServer.answerWhere("/profilo", "{}");
        profile.nameField.getInput().setText("IT07X0542811101000000654321");
        until(profile.closeButton::isEnabled);
        profile.closeButton.performClick();
        View dialog = typeCode("TelepedaggiModifyIbanDialogFragment", "3331234567");
        TextView refused = dialog.findViewById(R.id.otp_wrong);
        until(refused::isShown);
        assertEquals(host.get().getString(R.string.otp_bloccato), refused.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.layoutUnipassModifyIbanSuccess).getVisibility());
    }

    /**
     * The phone change (as ProfileClickListener2 kind 12 opens it): its SMS step's send gets the code, and the code
     * step shows the time and attempts left in their words.
     * The code verified opens the new number's form, whose confirm (kind 14) sends a code to the new number.
     */
    @Test
    public void thePhoneChangesCodeStepShowsItsTimeAndAttempts() throws Exception {
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"nome\":\"Mario\",\"cellulare\":\"3337654321\"}}");
        openProfile();
        LocalApiServer.answerWhere("/invioOtp/TEL_RICHIESTA", "{\"maxNumTentativi\":3,\"timerSecondi\":300}");
        TelepedaggiProfileBinding profile = profileShown();
        profile.getRoot().findViewById(R.id.profile_phone_modify_button).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("ModifyPhoneFragment")).requireView();
        // its window (dialog_theme) lets the profile show through: the phone change stands on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.getBackground()).getColor());
        View codeStep = dialog.findViewById(R.id.otpLayout);
        assertEquals(host.get().getString(R.string.tolls_code_send), ((TextView) dialog.findViewById(R.id.primaryButton)).getText().toString());
        assertEquals(host.get().getString(R.string.annulla), ((TextView) dialog.findViewById(R.id.secondaryButton)).getText().toString());
        assertEquals(host.get().getString(R.string.tolls_phone_code_by_email), ((TextView) dialog.findViewById(R.id.linkText)).getText().toString());
        assertEquals(host.get().getString(R.string.tolls_phone_no_access), ((TextView) dialog.findViewById(R.id.secondaryLinkText)).getText().toString());
        dialog.findViewById(R.id.primaryButton).performClick();
        until(() -> codeStep.getVisibility() == View.VISIBLE);
        TextView attempts = codeStep.findViewById(R.id.otp_timer_remaining_attempts);
        until(() -> attempts.getText().toString().equals(host.get().getString(R.string.otp_tentativi_rimasti, 3)));
        assertTrue(((TextView) codeStep.findViewById(R.id.otp_timer_message)).getText().toString()
                .startsWith(host.get().getString(R.string.otp_tempo_rimasto, "")));
        assertEquals(host.get().getString(R.string.annulla), ((TextView) codeStep.findViewById(R.id.resendButton)).getText().toString());
        TextView verify = codeStep.findViewById(R.id.tertiaryView);
        assertEquals(host.get().getString(R.string.conferma), verify.getText().toString());

        LocalApiServer.answerWhere("/verificaOtp/TEL_RICHIESTA", "{\"messaggio\":\"OTP OK\"}");
        for (int digit : new int[] {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4, R.id.otp_5}) {
            ((EditText) codeStep.findViewById(digit)).setText("1");
        }
        verify.performClick();
        until(profile.noteArea::isShown);
        assertFalse(profile.mainLayout.isShown());
        profile.phoneField.getInput().setText("3401112222");
        profile.getRoot().findViewById(R.id.profile_phone_confirm_button).performClick();
        until(() -> LocalApiServer.received.stream().anyMatch(call -> call.contains("/invioOtp/TEL_CONFERMA") && call.contains("3401112222")));
    }

    /**
     * The devices: an active device's plate is edited and saved, and the profile comes again; the device to validate
     * opens its validation.
     */
    @Test
    public void aDevicesPlateIsSavedAndADeviceToValidateOpensItsValidation() throws Exception {
        LocalApiServer.answer(200, PROFILE);
        TelepedaggiProfileBinding binding = openProfile();
        RecyclerView devices = binding.profileDevicesRecyclerView;
        until(() -> devices.getChildCount() == 2);
        RecyclerView.Adapter<?> shown = devices.getAdapter();
        View row = devices.getChildAt(0);
        row.findViewById(R.id.telepedaggiItemDeviceModifyButton).performClick();
        ((TextField) row.findViewById(R.id.telepedaggiItemDevicePlateOneEditText)).getInput().setText("ZZ999ZZ");
        ((Spinner) row.findViewById(R.id.telepedaggiPVDeviceVehicleSpinner1)).setSelection(1); // a vehicle type, as a user must choose
        ShadowLooper.idleMainLooper();
        assertTrue(row.findViewById(R.id.telepedaggiItemDeviceConfirmButton).isEnabled());
        row.findViewById(R.id.telepedaggiItemDeviceConfirmButton).performClick();
        until(() -> devices.getAdapter() != shown);

        View validate = binding.getRoot().findViewById(R.id.profile_validate_device_button);
        assertEquals(View.VISIBLE, validate.getVisibility());
        validate.performClick();
        ShadowLooper.idleMainLooper();
        ValidationFragment validation = (ValidationFragment) host.get().getSupportFragmentManager().findFragmentByTag("ValidationFragment");
        assertEquals(host.get().getString(R.string.tolls_validation_confirm), validation.binding.telepedaggipvValidationDeviceStep1ConfirmButton.getText().toString());
    }

    /**
     * A device's "Gestisci" opens its affiliated parkings' service, which reads its title, words and vehicle label, its
     * terms beside their box (the link is the terms) and Attiva; accepted and asked for, the service's activation is
     * confirmed on an opaque screen (not the dimmed profile below) that reads its title and Ok, which closes it on the profile.
     */
    @Test
    public void anActivatedParkingServiceIsConfirmedOnAnOpaqueScreen() throws Exception {
        LocalApiServer.answer(200, PROFILE);
        RecyclerView devices = openProfile().profileDevicesRecyclerView;
        LanroTorActivity activity = host.get();
        until(() -> devices.getChildCount() == 2);
        devices.getChildAt(0).findViewById(R.id.tlpdDeviceGestisciTextview).performClick();
        until(() -> activity.getCurrentFragment() instanceof ActiveParkingServiceFragment);
        View service = activity.getCurrentFragment().requireView();
        assertEquals(activity.getString(R.string.parcheggi_convenzionati_active_service_title), ((TextView) service.findViewById(R.id.parking_active_title)).getText().toString());
        assertEquals(activity.getString(R.string.parcheggi_convenzionati_active_service_subtitle), ((TextView) service.findViewById(R.id.parking_active_sub_title)).getText().toString());
        assertEquals("Veicolo", ((TextView) service.findViewById(R.id.parking_active_vehicle_name_label)).getText().toString());
        TextView terms = service.findViewById(R.id.parking_condition_checkbox_label);
        View box = service.findViewById(R.id.parking_condition_checkbox);
        assertEquals("Accetto i termini e le condizioni del servizio", terms.getText().toString());
        assertTrue(terms.getParent() == box.getParent() && terms.getLeft() >= box.getRight());
        TextView cta = service.findViewById(R.id.parking_active_service_cta);
        assertEquals(activity.getString(R.string.attiva), cta.getText().toString());
        box.performClick();
        assertTrue(cta.isEnabled());
        LocalApiServer.answer(200, "{}");
        cta.performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag(AffiliatedParkingServiceFragment.TAG) != null);
        ShadowLooper.idleMainLooper();

        View done = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(AffiliatedParkingServiceFragment.TAG)).requireView();
        assertEquals(Color.WHITE, ((ColorDrawable) done.getBackground()).getColor());
        assertEquals(activity.getString(R.string.parcheggi_convenzionati_attivato_title), ((TextView) done.findViewById(R.id.title)).getText().toString());
        TextView ok = done.findViewById(R.id.continueButton);
        assertEquals(activity.getString(R.string.ok), ok.getText().toString());
        ok.performClick();
        profileShown();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AffiliatedParkingServiceFragment.TAG));
    }

    /**
     * The conventions of the profile's devices: the active ATIVA one shows in the logo row, "show all" opens the
     * active conventions with it, and the partner discounts open.
     */
    @Test
    public void theDevicesConventionsShowAndOpen() throws Exception {
        LocalApiServer.answer(200, PROFILE);
        LocalApiServer.answerWhere("/servizi?", "[{\"targa\":\"AB123CD\",\"servizi\":[{\"tipoServizio\":\"ATIVA\",\"stato\":\"ATTIVO\"}]}]");
        TelepedaggiProfileBinding binding = openProfile();
        until(() -> binding.tlpdObnoviaRecyclerView.getAdapter() != null && binding.tlpdObnoviaRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, binding.tlpdObnoviaNotActivetextView.getVisibility());

        binding.tlpdObnoviaShowAllButton.performClick();
        until(() -> host.get().getCurrentFragment() instanceof ActiveObnoviaFragment);
        backToProfileAndOpen(R.id.profile_obnovia_discounts_button, ScontiObnoviaFragment.class);
    }

    /** The holder's email, tapped, opens its change; the IBAN, tapped, opens its validation, which "Annulla" closes. */
    @Test
    public void theEmailAndIbanRowsOpenTheirChangeAndValidation() throws Exception {
        MobUser holder = new MobUser(); // a private customer
        holder.setRegistry(new Registry());
        holder.getRegistry().setType("P");
        UserRepository.mobUser = holder;
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"nome\":\"Mario\",\"email\":\"mario@example.com\","
                + "\"pagamentoIban\":{\"iban\":\"IT60X0542811101000000123456\"}}}");
        TelepedaggiProfileBinding binding = openProfile();
        LanroTorActivity activity = host.get();
        binding.profileIbanText.performClick();
        ShadowLooper.idleMainLooper();
        TextView cancel = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TorledorPostVenditaMonitoraggioIbanDialog")).requireView().findViewById(R.id.cancelButton);
        assertEquals(activity.getString(R.string.annulla), cancel.getText().toString());
        cancel.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TorledorPostVenditaMonitoraggioIbanDialog"));

        binding.profileEmailText.performClick();
        until(() -> activity.getCurrentFragment() instanceof ChangeEmailFragment);
    }

    /**
     * The e-mail change, opened from the profile's e-mail row, reads the current address's label, its two fields' and its
     * confirm's words, and shows no button that does nothing; a matching new pair, confirmed, is sent.
     */
    @Test
    public void theEmailChangeReadsItsFieldsAndItsConfirmSendsTheChange() throws Exception {
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"nome\":\"Mario\",\"email\":\"mario@example.com\"}}");
        openProfile().profileEmailText.performClick();
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof ChangeEmailFragment);
        View form = activity.getCurrentFragment().requireView();
        assertEquals("mario@example.com", ((TextView) form.findViewById(R.id.emailAttualeTextView)).getText().toString());
        assertEquals(activity.getString(R.string.change_email_current_label), ((TextView) form.findViewById(R.id.personalDataTitle)).getText().toString());
        TextField newEmail = form.findViewById(R.id.firstNameField);
        TextField repeated = form.findViewById(R.id.personalDataField);
        assertEquals(activity.getString(R.string.change_email_new_hint), newEmail.getHint().toString());
        assertEquals(activity.getString(R.string.change_email_repeat_hint), repeated.getHint().toString());
        assertFalse(form.findViewById(R.id.secondaryButton).isShown()); // nothing reads or listens to it
        TextView confirm = form.findViewById(R.id.actionButton);
        assertEquals(activity.getString(R.string.conferma), confirm.getText().toString());

        // a finger on Conferma before typing sends nothing
        PaymentManagementFragmentTest.tapOver(activity, confirm);
        newEmail.setText("mario.rossi@example.com");
        repeated.setText("mario.rossi@example.com");
        assertTrue(confirm.isEnabled());
        PaymentManagementFragmentTest.tapOver(activity, confirm);
        until(() -> LocalApiServer.received.stream().anyMatch(call -> call.startsWith("PUT ") && call.contains("/profilo")
                && call.contains("\"mail\":\"mario.rossi@example.com\"")));
        assertFalse("an empty address was sent", LocalApiServer.received.stream().anyMatch(call -> call.contains("\"mail\":\"\"")));
    }

    /** A consent changed and confirmed is saved, and the dialog that says so shows its title as its text, not an error; its Chiudi closes it. */
    @Test
    public void aSavedConsentIsConfirmedWithoutAnError() throws Exception {
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"consensiPrivacyAnagrafica\":["
                + "{\"valore\":true},{\"valore\":false},{\"valore\":true},{\"valore\":false}]}}");
        View profile = openProfile().getRoot();
        LanroTorActivity activity = host.get();
        profile.findViewById(R.id.profile_privacy_button).performClick();
        until(() -> activity.getCurrentFragment() instanceof PrivacyConsentFragment);
        View consents = activity.getCurrentFragment().requireView();
        consents.findViewById(R.id.telepedaggiPVPrivacy2CheckBox).performClick();
        consents.findViewById(R.id.confermaButton).performClick();

        until(() -> activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG) != null);
        ShadowLooper.idleMainLooper();
        View saved = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG)).requireView();
        assertEquals(activity.getString(R.string.telepedaggipv_modify_privacy_dialog_title),
                ((TextView) saved.findViewById(R.id.dialogText)).getText().toString());
        TextView close = saved.findViewById(R.id.buttonRight);
        assertEquals(activity.getString(R.string.chiudi), close.getText().toString());
        close.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG));
    }

    /** An active contract's profile with its IBAN, whose row's tap opens the IBAN validation: that dialog's view. */
    private View openIbanValidation() {
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"pagamentoIban\":{\"iban\":\"IT60X0542811101000000123456\"}}}");
        openProfile().profileIbanText.performClick();
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("TorledorPostVenditaMonitoraggioIbanDialog")).requireView();
    }

    /** The IBAN validation's "go to the FAQ" link, in its body, closes it and opens the tolls FAQ. */
    @Test
    public void theIbanValidationsFaqLinkOpensTheFaq() throws Exception {
        TextView body = openIbanValidation().findViewById(R.id.bodyLabel);
        LanroTorActivity activity = host.get();
        Spanned text = (Spanned) body.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals(activity.getString(R.string.tlpd_vai_alle_faq), text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        link.onClick(body);
        until(() -> activity.getCurrentFragment() instanceof FrequentQuestionFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TorledorPostVenditaMonitoraggioIbanDialog"));
    }

    /** A refused IBAN validation shows "send a report", which closes the dialog and opens the support form. */
    @Test
    public void aRefusedIbanValidationsReportOpensTheSupportForm() throws Exception {
        View dialog = openIbanValidation();
        LanroTorActivity activity = host.get();
        ((TextField) dialog.findViewById(R.id.importOne)).getInput().setText("0,12");
        ((TextField) dialog.findViewById(R.id.importTwo)).getInput().setText("0,34");
        LocalApiServer.answer(400, "{}");
        dialog.findViewById(R.id.confirmButton).performClick();
        TextView report = dialog.findViewById(R.id.sendSegnalationButton);
        until(report::isShown);
        assertEquals(activity.getString(R.string.torledor_post_vendita_monitoraggio_validazione_iban_segnalazione), report.getText().toString());
        report.performClick();
        until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TorledorPostVenditaMonitoraggioIbanDialog"));
    }

    /**
     * The IBAN validation opens with its confirm's word and without the device step; an accepted validation, on a contract
     * with a device to validate, shows that step, whose button closes the dialog.
     */
    @Test
    public void anAcceptedIbanValidationShowsTheDeviceStep() throws Exception {
        View dialog = openIbanValidation();
        TextView confirm = dialog.findViewById(R.id.confirmButton);
        assertEquals(host.get().getString(R.string.conferma), confirm.getText().toString());
        assertFalse(dialog.findViewById(R.id.submitButton).isShown() || dialog.findViewById(R.id.helpText).isShown());
        assertEquals(host.get().getString(R.string.tolls_iban_validation_amount_one), ((TextField) dialog.findViewById(R.id.importOne)).getHint().toString());
        assertEquals(host.get().getString(R.string.tolls_iban_validation_amount_two), ((TextField) dialog.findViewById(R.id.importTwo)).getHint().toString());
        ((TextField) dialog.findViewById(R.id.importOne)).getInput().setText("0,12");
        ((TextField) dialog.findViewById(R.id.importTwo)).getInput().setText("0,34");
        LocalApiServer.answer(200, PROFILE); // the validation, then the contract again with its device to validate
        confirm.performClick();
        TextView submit = dialog.findViewById(R.id.submitButton);
        until(submit::isShown);
        assertEquals(host.get().getString(R.string.tolls_iban_validation_continue), submit.getText().toString());
        assertTrue(dialog.findViewById(R.id.helpText).isShown());
        submit.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("TorledorPostVenditaMonitoraggioIbanDialog"));
    }

    /**
     * A business customer's "change the business offer" asks the server for an offer process and opens the offer change,
     * whose stepper shows until when the offer's discount lasts, as dates are shown.
     */
    @Test
    public void theBusinessOfferChangeOpens() throws Exception {
        TorledorProdottoPocketModel pocket = new TorledorProdottoPocketModel();
        pocket.setId("BUSINESS");
        TorledorRepository.cachedProduct = new TorledorProdottoModel(new ArrayList<>(Collections.singletonList(pocket)), null);
        LocalApiServer.answer(200, "{\"idProcesso\":\"P1\",\"statoContratto\":\"ATTIVO\","
                + "\"datiClienteBusiness\":{\"partitaIva\":\"01234567890\",\"denominazione\":\"Rossi srl\"},"
                + "\"offertaSelezionata\":{\"sconti\":[{\"dataFineValidita\":\"2026-12-31T00:00:00\"}]}}");
        TelepedaggiProfileBinding binding = openProfile();
        assertEquals(View.VISIBLE, binding.referentiLayout.getVisibility());
        binding.getRoot().findViewById(R.id.profile_business_offer_button).performClick();
        until(() -> host.get().getCurrentFragment() instanceof ModifyBusinessOffersFragment);
        TextView offerPeriod = host.get().getExpandableStepperLine().findViewById(R.id.ex_month_cost);
        until(() -> offerPeriod.getText().length() > 0);
        assertEquals("fino al 31/12/2026", offerPeriod.getText().toString());
    }

    /** The offer process that the offer change opens (step 0), and the server's answer to its change sent (the next step). */
    private static final String OFFER_PROCESS = "{\"idProcesso\":\"P\",\"stepAttuale\":0}";
    private static final String NEXT_STEP = "{\"idProcesso\":\"P\",\"stepAttuale\":1}";

    /**
     * A private customer on pay-per-use taps "Modifica offerta": over an opaque screen that takes its taps, the
     * subscription reads its price above its worded button (no blank summary, no other offer's button); picked,
     * Prosegui sends the offer change with it and the next step, the shipping address, opens with its choices worded;
     * back on the offers, the new offer's summary reads its title and description.
     */
    @Test
    public void aPrivateCustomerPicksTheSubscriptionAndProseguiSendsTheChange() throws Exception {
        FragmentTelepedaggiPvModifyPrivateOffersBinding offers = openThePrivateOfferChange("");
        LanroTorActivity activity = host.get();
        assertEquals(Color.WHITE, ((ColorDrawable) offers.getRoot().getBackground()).getColor());
        assertTrue(offers.getRoot().isClickable());
        TextView subscription = offers.tlpdChangeOffersPreviewCardAbbDescription;
        until(() -> subscription.isShown() && subscription.getText().length() > 0);
        assertEquals("Con l'abbonamento paghi 5 € al mese", subscription.getText().toString());
        assertEquals(activity.getString(R.string.tolls_offer_change_voucher), offers.inserireVoucherButton.getText().toString());
        assertFalse(offers.tlpdChangeOffersGoToNewOffers.isShown() || offers.tlpdChangeOffersNewOffersContainer.getRoot().isShown());
        TextView pick = offers.tlpdChangeOffersGoToAbbonamento;
        assertTrue(pick.isShown());
        assertEquals(activity.getString(R.string.tolls_offer_change_to_subscription), pick.getText().toString());

        pick.performClick();
        TextView prosegui = activity.getExpandableStepperLine().findViewById(R.id.maxilayoutButtonProsegui);
        until(prosegui::isEnabled);
        assertTrue(offers.tlpdChangeOffersGoToNewOffers.isShown() && !pick.isShown()); // the way back to pay-per-use
        assertEquals("Prosegui", prosegui.getText().toString());
        LocalApiServer.answerWhere("processiOfferta", NEXT_STEP);
        prosegui.performClick();
        until(() -> activity.getCurrentFragment() instanceof ModifyShippingAddressFragment);
        assertTrue(LocalApiServer.received.stream().anyMatch(call -> call.startsWith("PUT ") && call.contains("/processiOfferta/P ")
                && call.contains("\"offerta\":{\"pacchetti\":[{\"id\":\"ABB\"")));
        View shipping = activity.getCurrentFragment().requireView();
        assertEquals("RESIDENZA - Via Roma 1, Milano", ((TextView) shipping.findViewById(R.id.telepedaggiPV_residenza_RadioButton)).getText().toString());
        assertEquals(activity.getString(R.string.tolls_shipping_other_address),
                ((TextView) shipping.findViewById(R.id.telepedaggiPV_altro_indirizzo_spedizione_RadioButton)).getText().toString());
        assertEquals("Indica dove spedire il dispositivo e a chi consegnarlo.", ((TextView) shipping.findViewById(R.id.description_textView)).getText().toString());

        LocalApiServer.answerWhere("processiOfferta", "{\"idProcesso\":\"P\",\"stepAttuale\":0,\"dettaglioDati\":{\"datiOfferta\":{\"offerta\":{\"pacchetti\":[{\"id\":\"ABB\"}]}}}}"); // step 0, the subscription chosen
        activity.onBackPressed(); // back to step 0, the offers, where the new offer's summary reads its words
        until(() -> activity.getCurrentFragment() instanceof TorledorOffersFragment && activity.findViewById(R.id.tldDescriptionOffersTitleTextView).isShown());
        assertEquals("La tua nuova offerta: abbonamento", ((TextView) activity.findViewById(R.id.tldDescriptionOffersTitleTextView)).getText().toString());
        assertEquals("Con l'abbonamento paghi un canone fisso: ecco quanto costa la nuova offerta.",
                ((TextView) activity.findViewById(R.id.tldDescriptionOffersDescriptionTextView)).getText().toString());
    }

    /** The private offer change's subscription tapped, then Prosegui: its shipping step. */
    private ModifyShippingAddressFragment theShippingStepOfTheSubscription() throws Exception {
        FragmentTelepedaggiPvModifyPrivateOffersBinding offers = openThePrivateOfferChange("");
        LanroTorActivity activity = host.get();
        until(offers.tlpdChangeOffersGoToAbbonamento::isShown);
        PaymentManagementFragmentTest.tapOver(activity, offers.tlpdChangeOffersGoToAbbonamento);
        TextView prosegui = activity.getExpandableStepperLine().findViewById(R.id.maxilayoutButtonProsegui);
        until(prosegui::isEnabled);
        LocalApiServer.answerWhere("processiOfferta", NEXT_STEP);
        PaymentManagementFragmentTest.tapOver(activity, prosegui);
        until(() -> activity.getCurrentFragment() instanceof ModifyShippingAddressFragment);
        return (ModifyShippingAddressFragment) activity.getCurrentFragment();
    }

    /** On the shipping step, "Altro indirizzo" checked after the residence and a typed address: Prosegui saves the other address's type. */
    @Test
    public void theOtherAddressCheckedAfterTheResidenceIsSavedAsTheOtherAddress() throws Exception {
        ModifyShippingAddressBinding shipping = theShippingStepOfTheSubscription().getBinding();
        LanroTorActivity activity = host.get();
        TextView prosegui = activity.getExpandableStepperLine().findViewById(R.id.maxilayoutButtonProsegui);
        assertTrue(shipping.residenzaRadioButton.isChecked());

        PaymentManagementFragmentTest.tapOver(activity, shipping.altroRadioButton);
        shipping.addressForm.viaPiazzaTextField.setText("Via Verdi");
        shipping.addressForm.civicoTextField.setText("3");
        shipping.addressForm.capTextField.setText("40121");
        shipping.addressForm.comuneTextField.setText("Bologna");
        shipping.addressForm.provinciaTextField.setText("BO");
        shipping.addressForm.statoTextField.setText("Italia");
        until(prosegui::isEnabled);
        LocalApiServer.received.clear();
        PaymentManagementFragmentTest.tapOver(activity, prosegui);
        until(() -> LocalApiServer.received.stream().anyMatch(call -> call.startsWith("PUT ") && call.contains("indirizzoSelezionato")));
        String saved = LocalApiServer.received.stream().filter(call -> call.startsWith("PUT ") && call.contains("indirizzoSelezionato")).findFirst().get();
        assertTrue(saved, saved.contains("\"indirizzoSelezionato\":\"CUSTOM\"") && saved.contains("Via Verdi"));
    }

    /** On the shipping step, the other address's search: an earlier text's search answering late leaves the latest text's places. */
    @Test
    public void anEarlierAddressSearchAnsweringLateLeavesTheLatestTextsPlaces() throws Exception {
        ModifyShippingAddressFragment shipping = theShippingStepOfTheSubscription();
        LanroTorActivity activity = host.get();
        PaymentManagementFragmentTest.tapOver(activity, shipping.getBinding().altroRadioButton);

        assertEquals("Via Roma, Milano", AddressSearchFragmentTest.placeShownAfterAnEarlierSearchAnsweredLate(
                shipping.getBinding().addressForm.cercaIndirizzoTextField, AddressSearchFragmentTest.answeredByTheTest(shipping.getViewModel())));
    }

    /**
     * A private customer on pay-per-use with its discounts picks the subscription: Prosegui asks first ("Modifica offerta",
     * the discounts are lost), and the popup's button that reads Conferma sends the offer change and opens the next step.
     */
    @Test
    public void theOfferChangePopupsConfermaSendsTheChange() throws Exception {
        FragmentTelepedaggiPvModifyPrivateOffersBinding offers = openThePrivateOfferChange(",\"sconti\":[{\"dataFineValidita\":\"2026-12-31T00:00:00\"}]");
        LanroTorActivity activity = host.get();
        until(offers.tlpdChangeOffersGoToAbbonamento::isShown);
        offers.tlpdChangeOffersGoToAbbonamento.performClick();
        TextView prosegui = activity.getExpandableStepperLine().findViewById(R.id.maxilayoutButtonProsegui);
        until(prosegui::isEnabled);
        LocalApiServer.answerWhere("processiOfferta", NEXT_STEP);
        prosegui.performClick();
        ShadowLooper.idleMainLooper();
        View popup = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG)).requireView();
        assertEquals("Modifica offerta", ((TextView) popup.findViewById(R.id.dialogTitle)).getText().toString());
        Stream.of(R.id.buttonLeft, R.id.buttonRight).map(id -> (TextView) popup.findViewById(id))
                .filter(button -> button.isShown() && button.getText().toString().equals("Conferma")).findFirst().get().performClick();
        until(() -> activity.getCurrentFragment() instanceof ModifyShippingAddressFragment);
        assertTrue(LocalApiServer.received.stream().anyMatch(call -> call.startsWith("PUT ") && call.contains("/processiOfferta/P ")));
    }

    /**
     * A private customer whose new offer pays for two more devices, one of them already listed without its plates:
     * the shipping step asks the plates of both.
     */
    @Test
    public void theShippingStepAsksThePlatesOfEachPaidDevice() throws Exception {
        FragmentTelepedaggiPvModifyPrivateOffersBinding offers = openThePrivateOfferChange("");
        LanroTorActivity activity = host.get();
        until(offers.tlpdChangeOffersGoToAbbonamento::isShown);
        PaymentManagementFragmentTest.tapOver(activity, offers.tlpdChangeOffersGoToAbbonamento);
        TextView prosegui = activity.getExpandableStepperLine().findViewById(R.id.maxilayoutButtonProsegui);
        until(prosegui::isEnabled);
        LocalApiServer.answerWhere("processiOfferta", "{\"idProcesso\":\"P\",\"stepAttuale\":1,\"dettaglioDati\":{\"datiOfferta\":{\"offerta\":{\"pacchetti\":"
                + "[{\"id\":\"ABB\",\"serviziAggiuntivi\":[{\"tipologia\":\"DISP_AGGIUNTIVI\"},{\"tipologia\":\"DISP_AGGIUNTIVI\"}]}]}},"
                + "\"datiDispositivi\":{\"identificativiDispositivi\":[{\"aliasDispositivo\":\"OBU1\"}]}}}");
        PaymentManagementFragmentTest.tapOver(activity, prosegui);
        until(() -> activity.getCurrentFragment() instanceof ModifyShippingAddressFragment);
        RecyclerView plates = activity.getCurrentFragment().requireView().findViewById(R.id.telepedaggiPVAddressPlatesRecyclerView);
        until(() -> plates.getAdapter() != null);
        assertEquals(2, plates.getAdapter().getItemCount());
    }

    /** A private customer on pay-per-use (its [discounts] added to the current offer) taps "Modifica offerta", whose offers open. */
    private FragmentTelepedaggiPvModifyPrivateOffersBinding openThePrivateOfferChange(String discounts) throws Exception {
        MobUser holder = new MobUser();
        holder.setRegistry(new Registry());
        holder.getRegistry().setType("P");
        UserRepository.mobUser = holder;
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiCliente\":{\"nome\":\"Mario\",\"cognome\":\"Rossi\","
                + "\"indirizzoResidenza\":{\"indirizzo\":\"Via Roma\",\"civico\":\"1\",\"citta\":\"Milano\"}},"
                + "\"offertaSelezionata\":{\"idPacchetto\":\"PPU\",\"tipoPacchetto\":\"payPerUse\",\"prezzoPacchetto\":\"0,00\"" + discounts + "}}");
        LocalApiServer.answerWhere("catalogo/offerte", "{\"offerte\":[{\"pacchetti\":[{\"id\":\"PPU\",\"tipo\":\"payPerUse\",\"prezzo\":\"0,00\"},"
                + "{\"id\":\"ABB\",\"tipo\":\"canone\",\"prezzo\":\"5,00\",\"ricorrenza\":\"mese\"}]}]}");
        LocalApiServer.answerWhere("processiOfferta", OFFER_PROCESS);
        openProfile().getRoot().findViewById(R.id.profile_modify_offer_button).performClick();
        until(() -> host.get().getCurrentFragment() instanceof TorledorOffersFragment);
        return (FragmentTelepedaggiPvModifyPrivateOffersBinding) ((TorledorOffersFragment) host.get().getCurrentFragment()).getBinding();
    }

    /**
     * A business customer taps "Modifica offerta aziendale": over an opaque screen that takes its taps, the devices to
     * add read their price beside their worded controls; two more added, Prosegui sends the offer change with them and
     * the next step, the shipping address, opens on the registered office; "Altro indirizzo" shows the address search
     * (hidden until then) and the address fields with their words.
     */
    @Test
    public void aBusinessCustomerAddsDevicesAndProseguiSendsTheChange() throws Exception {
        UserRepository.mobUser = new MobUser(); // no private registry: a business user
        LocalApiServer.answer(200, "{\"statoContratto\":\"ATTIVO\",\"datiClienteBusiness\":{\"partitaIva\":\"01234567890\",\"denominazione\":\"Rossi srl\","
                + "\"indirizzoSedeLegale\":{\"indirizzo\":\"Via Roma\",\"civico\":\"1\",\"citta\":\"Milano\"}},"
                + "\"offertaSelezionata\":{\"idPacchetto\":\"BUS\",\"serviziAggiuntivi\":[{\"id\":\"Disp\",\"tipologia\":\"DISP_AGGIUNTIVI\",\"quantitaSelezionata\":1}]}}");
        LocalApiServer.answerWhere("catalogo/offerte", "{\"offerte\":[{\"pacchetti\":[{\"id\":\"BUS\",\"serviziAggiuntivi\":["
                + "{\"id\":\"Disp\",\"tipologia\":\"DISP_AGGIUNTIVI\",\"prezzo\":\"2,50\",\"numMassimo\":4}]}]}]}");
        LocalApiServer.answerWhere("processiOfferta", OFFER_PROCESS);
        openProfile().getRoot().findViewById(R.id.profile_business_offer_button).performClick();
        LanroTorActivity activity = host.get();
        until(() -> activity.getCurrentFragment() instanceof ModifyBusinessOffersFragment);
        FragmentModifyBusinessOffersBinding offer = (FragmentModifyBusinessOffersBinding) ((ModifyBusinessOffersFragment) activity.getCurrentFragment()).getBinding();
        assertEquals(Color.WHITE, ((ColorDrawable) offer.getRoot().getBackground()).getColor());
        assertTrue(offer.getRoot().isClickable());
        until(() -> offer.addDevicesCostText.getText().toString().contains("2,50"));
        assertEquals("Ogni dispositivo aggiuntivo costa 2,50 € al mese", offer.addDevicesCostText.getText().toString());
        assertEquals(activity.getString(R.string.tolls_business_offer_add_promiscuo), offer.telepedaggiAddPromiscuoServiceButton.getText().toString());
        assertEquals("−", offer.decreaseButton.getText().toString());
        assertEquals("+", offer.increaseButton.getText().toString());
        offer.increaseButton.performClick();
        assertEquals("2", offer.quantityText.getText().toString());
        assertEquals(activity.getString(R.string.tolls_business_offer_add_devices), offer.addDevicesButton.getText().toString());
        offer.addDevicesButton.performClick();
        TextView prosegui = activity.getExpandableStepperLine().findViewById(R.id.maxilayoutButtonProsegui);
        until(prosegui::isEnabled);
        LocalApiServer.answerWhere("processiOfferta", NEXT_STEP);
        prosegui.performClick();
        until(() -> activity.getCurrentFragment() instanceof ModifyShippingAddressFragment);
        assertTrue(LocalApiServer.received.stream().anyMatch(call -> call.startsWith("PUT ") && call.contains("/processiOfferta/P ")
                && call.contains("\"quantitaSelezionata\":3")));
        View shipping = activity.getCurrentFragment().requireView();
        assertEquals("SEDE LEGALE - Via Roma 1, Milano", ((TextView) shipping.findViewById(R.id.telepedaggiPV_residenza_RadioButton)).getText().toString());
        TextView search = shipping.findViewById(R.id.cerca_indirizzo_TextField);
        assertFalse(search.isShown()); // the address search is the other address's

        shipping.findViewById(R.id.telepedaggiPV_altro_indirizzo_spedizione_RadioButton).performClick();
        assertTrue(search.isShown());
        assertEquals("Cerca l'indirizzo", ((TextView) shipping.findViewById(R.id.cerca_indirizzo_label)).getText().toString());
        assertEquals("Via e città", search.getHint().toString());
        assertEquals("Via/Piazza", ((TextField) shipping.findViewById(R.id.via_piazza_TextField)).getHint().toString());
        assertEquals("Numero civico", ((TextField) shipping.findViewById(R.id.civico_TextField)).getHint().toString());
        assertEquals("CAP", ((TextField) shipping.findViewById(R.id.cap_TextField)).getHint().toString());
        assertEquals("Comune", ((TextField) shipping.findViewById(R.id.comune_TextField)).getHint().toString());
        assertEquals("Nome e cognome o ragione sociale", ((TextField) shipping.findViewById(R.id.telepedaggiPV_insertNomeCognome_textField)).getHint().toString());
    }
}
