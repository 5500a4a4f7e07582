package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.nav.event.ContractIdNavEventData;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.common.user.model.Registry;
import it.nornevel.move.R;
import org.robolectric.shadows.ShadowLooper;

import app.LocalApiServer;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivityTest;
import org.robolectric.android.controller.ActivityController;
import app.analytics.AnalyticsTracker;
import app.billing.PaymentManagementFragmentTest;
import app.binding.ItemListBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The support landing (TelepedaggiSupportLandingFragment): the contract's latest tickets are listed
 * with "see all"; with no ticket the empty text shows and "see all" goes.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepedaggiSupportLandingFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        AnalyticsTracker.getInstance();
    }

    private static ItemListBinding open(String answer) {
        LocalApiServer.answer(200, answer);
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiSupportLandingFragment fragment = new TelepedaggiSupportLandingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireBinding();
    }

    @Test
    public void theLatestTicketsAreListed() throws Exception {
        ItemListBinding binding = open("{\"segnalazioni\":["
                + "{\"numTicket\":\"T-1\",\"motivazione\":\"Pedaggio\",\"dataSegnalazione\":\"2026-03-01\",\"stato\":\"APERTO\"},"
                + "{\"numTicket\":\"T-2\",\"motivazione\":\"Dispositivo\",\"dataSegnalazione\":\"2026-04-01\",\"stato\":\"CHIUSO\"}]}");

        until(() -> binding.listView.getAdapter() != null && binding.listView.getChildCount() == 2);
        assertEquals(View.GONE, binding.telepedaggiSupportReportingEmptyListText.getVisibility());
        assertEquals(View.VISIBLE, binding.telepedaggiProfileDocSeeAllLayout.getVisibility());
    }

    @Test
    public void noTicketShowsTheEmptyText() throws Exception {
        ItemListBinding binding = open("{\"segnalazioni\":[]}");

        until(() -> binding.telepedaggiProfileDocSeeAllLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.telepedaggiSupportReportingEmptyListText.getVisibility());
    }

    /** The landing's "see all" opens all the contract's tickets; back on the landing, its contract box opens the support form. */
    @Test
    public void seeAllOpensAllTheTicketsAndTheContractBoxTheSupportForm() throws Exception {
        LocalApiServer.answer(200, "{\"segnalazioni\":[{\"numTicket\":\"T-1\",\"motivazione\":\"Pedaggio\",\"stato\":\"APERTO\"}]}");
        ActivityController<LanroTorActivity> host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_SUPPORT_LANDING");
        try {
            LanroTorActivity activity = host.get();
            until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportLandingFragment);
            ItemListBinding landing = ((TelepedaggiSupportLandingFragment) activity.getCurrentFragment()).requireBinding();
            until(landing.telepedaggiProfileDocSeeAllLayout::isShown);
            landing.telepedaggiProfileDocSeeAllLayout.performClick();
            until(() -> activity.getCurrentFragment() instanceof ReportingListFragment);

            activity.getSupportFragmentManager().popBackStackImmediate();
            ItemListBinding shown = ((TelepedaggiSupportLandingFragment) activity.getCurrentFragment()).requireBinding();
            assertTrue(shown.contrattoSelectedItemBox.isShown());
            shown.contrattoSelectedItemBox.performClick();
            until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportFragment);
        } finally {
            host.pause().stop().destroy();
        }
    }

    /** A request row's round button shows its word and opens the request. */
    @Test
    public void aRequestRowsRoundButtonOpensTheRequest() throws Exception {
        LocalApiServer.answer(200, "{\"segnalazioni\":[{\"numTicket\":\"T-1\",\"motivazione\":\"Pedaggio\",\"stato\":\"APERTO\"}]}");
        ActivityController<LanroTorActivity> host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_SUPPORT_LANDING");
        try {
            LanroTorActivity activity = host.get();
            until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportLandingFragment);
            ItemListBinding landing = ((TelepedaggiSupportLandingFragment) activity.getCurrentFragment()).requireBinding();
            until(() -> landing.listView.getChildCount() == 1);
            TextView open = (TextView) ((ViewGroup) landing.listView.getChildAt(0).findViewById(R.id.root_container)).getChildAt(1);
            assertEquals(activity.getString(R.string.payments_management_open), open.getText().toString());
            open.performClick();
            until(() -> activity.getCurrentFragment() instanceof ReportingDetailFragment);
        } finally {
            host.pause().stop().destroy();
        }
    }

    /** Support parameters whose first request type has no detail yet: the landing's contract box opens the support form listing the request types. */
    @Test
    public void theSupportFormListsARequestTypeWithNoDetail() throws Exception {
        LocalApiServer.answer(200, "{\"segnalazioni\":[],\"statoContratto\":\"ATTIVO\",\"idContratto\":\"C1\","
                + "\"datiCliente\":{\"nome\":\"Mario\",\"cognome\":\"Rossi\",\"codiceFiscale\":\"RSSMRA80A01H501U\"},"
                + "\"tipoRichiesta\":[{\"idRichiesta\":\"001\",\"nomeRichiesta\":\"Pedaggi\",\"dettaglioRichiesta\":[]}]}");
        MobUser holder = new MobUser(); // a private customer
        holder.setRegistry(new Registry());
        holder.getRegistry().setType("P");
        UserRepository.mobUser = holder;
        ActivityController<LanroTorActivity> host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_SUPPORT_LANDING", new ContractIdNavEventData("C1", false));
        try {
            LanroTorActivity activity = host.get();
            until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportLandingFragment);
            ItemListBinding landing = ((TelepedaggiSupportLandingFragment) activity.getCurrentFragment()).requireBinding();
            PaymentManagementFragmentTest.tapOver(activity, landing.contrattoSelectedItemBox);
            until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportFragment);
            TelepedaggiSupportFragment form = (TelepedaggiSupportFragment) activity.getCurrentFragment();
            until(() -> "RSSMRA80A01H501U".equals(form.getBinding().cityArea.getValue()));
            Spinner types = form.getBinding().extraSpinner;
            until(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
            assertEquals("Pedaggi", types.getAdapter().getItem(1).toString());
        } finally {
            host.pause().stop().destroy();
        }
    }

    /**
     * The support landing as the home opens it (NAV_ACTION_TLPD_SUPPORT_LANDING) for contract C1, then its "new
     * request" (the landing shows no blank button): the form shows the holder's data from the profile, and the request sent with a device chosen carries
     * them with the contract and the device; the sent dialog shows its words, and its way back to the assistance leads there.
     */
    @Test
    public void theLandingsNewRequestSendsTheHoldersDataContractAndDevice() throws Exception {
        LocalApiServer.answer(200, "{\"segnalazioni\":[],\"statoContratto\":\"ATTIVO\",\"numTicket\":\"T-9\","
                + "\"datiCliente\":{\"nome\":\"Mario\",\"cognome\":\"Rossi\",\"codiceFiscale\":\"RSSMRA80A01H501U\",\"email\":\"mario@example.com\",\"cellulare\":\"3331234567\"},"
                + "\"idContratto\":\"C1\",\"dispositivi\":[{\"codiceDispositivo\":\"OBU1\",\"stato\":\"ATTIVATO\"}],"
                + "\"tipoRichiesta\":[{\"idRichiesta\":\"001\",\"nomeRichiesta\":\"Pedaggi\",\"dettaglioRichiesta\":"
                + "[{\"idDettaglio\":\"002\",\"nomeDettaglio\":\"Addebito\",\"oggettoRichiesta\":[{\"idOggetto\":\"003\",\"nomeOggetto\":\"Importo\"}]}]}]}");
        MobUser holder = new MobUser(); // a private customer
        holder.setRegistry(new Registry());
        holder.getRegistry().setType("P");
        UserRepository.mobUser = holder;
        ActivityController<LanroTorActivity> host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_SUPPORT_LANDING", new ContractIdNavEventData("C1", false));
        try {
            LanroTorActivity activity = host.get();
            until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportLandingFragment);
            ItemListBinding landing = ((TelepedaggiSupportLandingFragment) activity.getCurrentFragment()).requireBinding();
            assertEquals(activity.getString(R.string.support_landing_new_request), landing.assistenzaLabel.getText().toString());
            assertFalse(landing.actionButton.isShown() || landing.cardButton.isShown()); // blank buttons that nothing listens to
            landing.assistenzaLabel.performClick();

            until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportFragment);
            TelepedaggiSupportFragment form = (TelepedaggiSupportFragment) activity.getCurrentFragment();
            until(() -> "RSSMRA80A01H501U".equals(form.getBinding().cityArea.getValue()));
            assertFalse(form.getBinding().itemRow.trailingView.isShown()); // a box that nothing fills or listens to
            assertEquals("Mario", form.getBinding().lastNameArea.getValue());
            assertEquals("Rossi", form.getBinding().extraArea.getValue());
            for (Spinner spinner : new Spinner[] {form.getBinding().extraSpinner, form.getBinding().typeSpinner,
                    form.getBinding().provinceSpinner, form.getBinding().stateSpinner}) {
                spinner.setSelection(1);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(form.getBinding().confirmButton.isEnabled());
            assertEquals(activity.getString(R.string.assistance_form_send), form.getBinding().confirmButton.getText().toString());
            form.getBinding().confirmButton.performClick();

            until(() -> activity.getSupportFragmentManager().findFragmentByTag("SegnalazioneInviataDialog") != null);
            String sent = LocalApiServer.received.stream().filter(call -> call.startsWith("POST")).findFirst().get();
            assertTrue(sent, sent.contains("\"numContratto\":\"C1\"") && sent.contains("\"email\":\"mario@example.com\"") && sent.contains("\"dispositivo\":\"OBU1\""));
            ShadowLooper.idleMainLooper();
            TextView close = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SegnalazioneInviataDialog")).requireView().findViewById(R.id.chiudi_button);
            // its window (dialog_theme) lets the support form show through: the report sent stands on its own opaque ground
            assertEquals(Color.WHITE, ((ColorDrawable) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SegnalazioneInviataDialog")).requireView().getBackground()).getColor());
            assertEquals(activity.getString(R.string.chiudi), close.getText().toString());
            TextView toAssistance = ((View) close.getParent()).findViewById(R.id.vai_assistenza_torledor_textView);
            assertEquals(activity.getString(R.string.torledor_post_vendita_assistenza_clienti_torna_assistenza), toAssistance.getText().toString());
            toAssistance.performClick();
            until(() -> activity.getCurrentFragment() instanceof TelepedaggiSupportLandingFragment);
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("SegnalazioneInviataDialog"));
        } finally {
            host.pause().stop().destroy();
        }
    }
}
