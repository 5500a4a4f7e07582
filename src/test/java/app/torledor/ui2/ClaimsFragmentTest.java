package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.graphics.Rect;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.LocalApiServer;
import app.billing.PaymentManagementFragmentTest;
import app.binding.FormBinding;
import app.parking.ui2.AddressSearchFragmentTest;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.common.user.model.Registry;
import app.binding.ClaimsReplaceDeviceBinding;
import org.robolectric.shadows.ShadowLooper;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivityTest;
import org.robolectric.android.controller.ActivityController;
import app.analytics.AnalyticsTracker;
import app.binding.CardListBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;
import app.binding.DialogGenericAlertBinding;
import app.binding.FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding;
import app.dialogs.GenericAlertDialog;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import org.robolectric.shadows.ShadowActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The claims landing (ClaimsFragment): the contract's latest claims are listed with "see all";
 * with no claim the empty text shows and "see all" goes.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimsFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        AnalyticsTracker.getInstance();
    }

    private static CardListBinding open(String answer) {
        LocalApiServer.answer(200, answer);
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        ClaimsFragment fragment = new ClaimsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (CardListBinding) fragment.getBinding();
    }

    @Test
    public void theLatestClaimsAreListed() throws Exception {
        CardListBinding binding = open("{\"segnalazioni\":["
                + "{\"numTicket\":\"S-1\",\"motivazione\":\"Furto\",\"codiceDispositivo\":\"OBU1\",\"dataSegnalazione\":\"2026-03-01\"},"
                + "{\"numTicket\":\"S-2\",\"motivazione\":\"Smarrimento\",\"dataSegnalazione\":\"2026-04-01\"}]}");

        until(() -> binding.claimsList.getAdapter() != null && binding.claimsList.getChildCount() == 2);
        assertEquals(View.GONE, binding.telepedaggiPVSinistriEmptyListText.getVisibility());
        assertEquals(View.VISIBLE, binding.vediTutti.getVisibility());
        // each row tells its claim: the second has no device, so its device line is hidden
        View second = binding.claimsList.getChildAt(1);
        String numero = ((TextView) second.findViewById(it.nornevel.move.R.id.numero)).getText().toString();
        assertTrue(numero, numero.contains("S-2"));
        assertEquals(View.GONE, second.findViewById(it.nornevel.move.R.id.dispositivo).getVisibility());
    }

    @Test
    public void noClaimShowsTheEmptyText() throws Exception {
        CardListBinding binding = open("{\"segnalazioni\":[]}");

        until(() -> binding.telepedaggiPVSinistriEmptyListText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.vediTutti.getVisibility());
    }

    /** The claims landing as the home opens it (NAV_ACTION_TLPD_GARANZIE_SINISTRI): "see documents" opens the contract's documents. */
    @Test
    public void seeDocumentsOpensTheContractsDocuments() throws Exception {
        LocalApiServer.answer(200, "{\"segnalazioni\":[]}");
        ActivityController<LanroTorActivity> host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_GARANZIE_SINISTRI");
        try {
            LanroTorActivity activity = host.get();
            until(() -> activity.getCurrentFragment() instanceof ClaimsFragment);
            ((CardListBinding) ((ClaimsFragment) activity.getCurrentFragment()).getBinding()).vediDocumenti.performClick();

            until(() -> activity.getCurrentFragment() instanceof DocumentsFragment);
        } finally {
            host.pause().stop().destroy();
        }
    }

    /**
     * The claims landing's "report a claim": a private customer's form shows the holder's name and fiscal code
     * from the profile, send is enabled once a device and a policy are chosen, and the sent claim's dialog shows
     * its words with no loading left under it.
     */
    @Test
    public void theClaimFormIsSentWithADeviceAndAPolicy() throws Exception {
        LocalApiServer.answer(200, "{\"segnalazioni\":[],\"statoContratto\":\"ATTIVO\","
                + "\"datiCliente\":{\"nome\":\"Mario\",\"cognome\":\"Rossi\",\"codiceFiscale\":\"RSSMRA80A01H501U\",\"cellulare\":\"3331234567\"},"
                + "\"dispositivi\":[{\"codiceDispositivo\":\"OBU1\",\"stato\":\"ATTIVATO\"}],"
                + "\"offertaSelezionata\":{\"polizze\":[{\"id\":\"P1\",\"titolo\":\"Furto\"}]}}");
        MobUser holder = new MobUser(); // a private customer
        holder.setRegistry(new Registry());
        holder.getRegistry().setType("P");
        UserRepository.mobUser = holder;
        ActivityController<LanroTorActivity> host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_GARANZIE_SINISTRI");
        try {
            LanroTorActivity activity = host.get();
            until(() -> activity.getCurrentFragment() instanceof ClaimsFragment);
            ((CardListBinding) ((ClaimsFragment) activity.getCurrentFragment()).getBinding()).denunciaSinistro.performClick();

            until(() -> activity.getCurrentFragment() instanceof TelepedaggiClaimFragment);
            ClaimsReplaceDeviceBinding form = ((TelepedaggiClaimFragment) activity.getCurrentFragment()).getBinding();
            until(() -> "RSSMRA80A01H501U".equals(form.telepedaggiClaimFiscalCodeTextValue.getValue()));
            assertEquals("Mario", form.telepedaggiClaimNameTextValue.getValue());
            assertEquals(View.VISIBLE, form.telepedaggiPVClaimPrivateFieldLayout.getVisibility());
            assertFalse(form.invia_modulo_button.isEnabled());

            form.dispositivoSpinner.setSelection(1);
            form.tipologiaPolizzaSpinner.setSelection(1);
            ShadowLooper.idleMainLooper();
            assertTrue(form.invia_modulo_button.isEnabled());

            LocalApiServer.answer(200, "{\"numTicket\":\"S-9\"}");
            form.invia_modulo_button.performClick();
            until(() -> activity.getSupportFragmentManager().findFragmentByTag("TorledorPostVenditaGaranzieSinistriModuloInviatoDialog") != null);
            ShadowLooper.idleMainLooper();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
            TextView close = ((TelepedaggiSentDialog) activity.getSupportFragmentManager()
                    .findFragmentByTag("TorledorPostVenditaGaranzieSinistriModuloInviatoDialog")).requireView().findViewById(it.nornevel.move.R.id.chiudi_button);
            assertEquals(activity.getString(it.nornevel.move.R.string.chiudi), close.getText().toString());
            // its window (dialog_theme) lets the form show through: the form sent stands on its own opaque ground
            assertEquals(Color.WHITE, ((ColorDrawable) activity.getSupportFragmentManager()
                    .findFragmentByTag("TorledorPostVenditaGaranzieSinistriModuloInviatoDialog").requireView().getBackground()).getColor());
        } finally {
            host.pause().stop().destroy();
        }
    }

    /** A device replacement's other shipping address: an earlier text's search answering late leaves the latest text's places. */
    @Test
    public void anEarlierAddressSearchAnsweringLateLeavesTheLatestTextsPlaces() throws Exception {
        LocalApiServer.answer(200, "{\"segnalazioni\":[],\"statoContratto\":\"ATTIVO\",\"dispositivi\":[{\"codiceDispositivo\":\"OBU1\",\"stato\":\"ATTIVATO\"}]}");
        ActivityController<LanroTorActivity> host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_GARANZIE_SINISTRI");
        try {
            LanroTorActivity activity = host.get();
            until(() -> activity.getCurrentFragment() instanceof ClaimsFragment);
            PaymentManagementFragmentTest.tapOver(activity, ((CardListBinding) ((ClaimsFragment) activity.getCurrentFragment()).getBinding()).denunciaSinistro);
            until(() -> activity.getCurrentFragment() instanceof TelepedaggiClaimFragment);
            TelepedaggiClaimFragment claim = (TelepedaggiClaimFragment) activity.getCurrentFragment();
            FormBinding replacement = claim.getBinding().layoutTelepedaggiClaimsDeviceReplacementLayout;
            until(replacement.customAddressRadio::isShown); // the policy spinner's first entry: a device replacement
            View other = replacement.customAddressRadio;
            other.requestRectangleOnScreen(new Rect(0, 0, other.getWidth(), other.getHeight()), true); // the user scrolls to it
            PaymentManagementFragmentTest.tapOver(activity, other);

            assertEquals("Via Roma, Milano", AddressSearchFragmentTest.placeShownAfterAnEarlierSearchAnsweredLate(
                    replacement.addressAutocomplete, AddressSearchFragmentTest.answeredByTheTest(claim.getResourceViewModel())));
        } finally {
            host.pause().stop().destroy();
        }
    }

    /**
     * A claim missing documents (T-1): its Aggiungi, a picture and Invia send them, and Chiudi on the
     * "documenti caricati" alert, which can't be cancelled, closes it on the claims list.
     */
    @Test
    public void theSentDocumentsAlertClosesOnTheClaimsList() throws Exception {
        String missing = androidx.test.core.app.ApplicationProvider.getApplicationContext()
                .getString(it.nornevel.move.R.string.tlpd_documentazioneMancante_status);
        LocalApiServer.answer(200, "{\"segnalazioni\":[{\"numTicket\":\"T-1\",\"motivazione\":\"Furto\",\"state\":\"" + missing + "\"}]}");
        ActivityController<LanroTorActivity> host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_GARANZIE_SINISTRI");
        try {
            LanroTorActivity activity = host.get();
            until(() -> activity.getCurrentFragment() instanceof ClaimsFragment);
            CardListBinding claims = (CardListBinding) ((ClaimsFragment) activity.getCurrentFragment()).getBinding();
            until(() -> claims.claimsList.getChildCount() == 1);
            View tapped = claims.claimsList.getChildAt(0).findViewById(it.nornevel.move.R.id.numero);
            while (!tapped.isClickable()) tapped = (View) tapped.getParent(); // the finger on the number lands on the card
            tapped.performClick();
            until(() -> activity.getCurrentFragment() instanceof DeviceFoundClaimFragment);
            FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding claim = (FragmentTelepedaggioPostVenditaGaranzieSinistri3Binding)
                    ((DeviceFoundClaimFragment) activity.getCurrentFragment()).requireBinding();
            until(claim.telePVClaimAddDocumentButton::isShown);
            claim.telePVClaimAddDocumentButton.performClick();

            until(() -> activity.getCurrentFragment() instanceof AddDocumentFragment);
            View add = activity.getCurrentFragment().requireView();
            add.findViewById(it.nornevel.move.R.id.addDocumentFileButton).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            Uri picked = Uri.parse("content://documents/receipt");
            shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {1, 2, 3}));
            ArrayList<Uri> results = new ArrayList<>();
            results.add(picked);
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("results", results));
            until(add.findViewById(it.nornevel.move.R.id.addDocumentSendButton)::isEnabled);
            add.findViewById(it.nornevel.move.R.id.addDocumentSendButton).performClick();

            until(() -> activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG) != null);
            assertTrue(LocalApiServer.received.stream().anyMatch(call -> call.startsWith("PUT") && call.contains("segnalazioni/T-1/documentazione")));
            GenericAlertDialog alert = (GenericAlertDialog) activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG);
            ShadowLooper.idleMainLooper();
            ((DialogGenericAlertBinding) alert.getBinding()).buttonRight.performClick();
            until(() -> activity.getCurrentFragment() instanceof ClaimsFragment);
            ShadowLooper.idleMainLooper();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG));
        } finally {
            host.pause().stop().destroy();
        }
    }
}
