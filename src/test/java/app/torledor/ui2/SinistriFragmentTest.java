package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.LocalApiServer;
import app.analytics.AnalyticsTracker;
import app.binding.CardListBinding;
import app.binding.FragmentSinistriBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity;
import it.nornevel.move.core.torledorPostVendita.LanroTorActivityTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * All the contract's claims (SinistriFragment): the paged claims are listed; with no claim the
 * list goes and the empty text shows; a tapped claim opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SinistriFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        AnalyticsTracker.getInstance();
    }

    private static SinistriFragment open(String answer) {
        LocalApiServer.answer(200, answer);
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        SinistriFragment fragment = new SinistriFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theClaimsAreListed() throws Exception {
        SinistriFragment fragment = open("{\"segnalazioni\":["
                + "{\"numTicket\":\"S-1\",\"motivazione\":\"Furto\",\"stato\":\"APERTO\"},"
                + "{\"numTicket\":\"S-2\",\"motivazione\":\"Smarrimento\",\"stato\":\"CHIUSO\"}]}");
        FragmentSinistriBinding binding = (FragmentSinistriBinding) fragment.getBinding();

        // the server answers every page alike, so the list pages on: its first page is the two claims
        until(() -> fragment.sinistriPageAdapter.getCurrentList() != null && fragment.sinistriPageAdapter.getCurrentList().size() >= 2);
        assertEquals("S-1", fragment.sinistriPageAdapter.getCurrentList().get(0).getNumTicket());
        assertEquals("S-2", fragment.sinistriPageAdapter.getCurrentList().get(1).getNumTicket());
        assertEquals(View.VISIBLE, binding.telepedaggiPVSinistriRecyclerView.getVisibility());
        assertEquals(View.GONE, binding.telepedaggiPVSinistriEmptyListText.getVisibility());
        until(() -> binding.telepedaggiPVSinistriRecyclerView.getChildCount() >= 2);
    }

    @Test
    public void noClaimShowsTheEmptyText() throws Exception {
        SinistriFragment fragment = open("{\"segnalazioni\":[]}");
        FragmentSinistriBinding binding = (FragmentSinistriBinding) fragment.getBinding();

        until(() -> binding.telepedaggiPVSinistriRecyclerView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.telepedaggiPVSinistriEmptyListText.getVisibility());
    }

    /** A state chosen in the filter lists the claims in that state again from the server. */
    @Test
    public void aChosenStateListsItsClaims() throws Exception {
        SinistriFragment fragment = open("{\"segnalazioni\":[{\"numTicket\":\"S-1\",\"motivazione\":\"Furto\",\"stato\":\"APERTO\"}]}");
        FragmentSinistriBinding binding = (FragmentSinistriBinding) fragment.getBinding();
        until(() -> fragment.sinistriPageAdapter.getCurrentList() != null && !fragment.sinistriPageAdapter.getCurrentList().isEmpty());
        assertEquals(7, binding.sinistriPVReportingStateSpinner.getAdapter().getCount());

        LocalApiServer.answer(200, "{\"segnalazioni\":[{\"numTicket\":\"S-9\",\"motivazione\":\"Furto\",\"stato\":\"CHIUSO\"}]}");
        binding.sinistriPVReportingStateSpinner.setSelection(3);
        until(() -> fragment.sinistriPageAdapter.getCurrentList() != null && !fragment.sinistriPageAdapter.getCurrentList().isEmpty()
                && "S-9".equals(fragment.sinistriPageAdapter.getCurrentList().get(0).getNumTicket()));
    }

    /** The claims landing as the home opens it: its "see all" lists the claims, and a tapped claim opens its detail. */
    @Test
    public void aTappedClaimOpensItsDetail() throws Exception {
        LocalApiServer.answer(200, "{\"segnalazioni\":[{\"numTicket\":\"S-1\",\"motivazione\":\"Furto\",\"stato\":\"APERTO\"}]}");
        ActivityController<LanroTorActivity> host = LanroTorActivityTest.openForwarded("NAV_ACTION_TLPD_GARANZIE_SINISTRI");
        try {
            LanroTorActivity activity = host.get();
            until(() -> activity.getCurrentFragment() instanceof ClaimsFragment
                    && ((CardListBinding) ((ClaimsFragment) activity.getCurrentFragment()).getBinding()).vediTutti.isShown());
            ((CardListBinding) ((ClaimsFragment) activity.getCurrentFragment()).getBinding()).vediTutti.performClick();
            until(() -> activity.getCurrentFragment() instanceof SinistriFragment);
            RecyclerView list = ((FragmentSinistriBinding) ((SinistriFragment) activity.getCurrentFragment()).getBinding()).telepedaggiPVSinistriRecyclerView;
            until(() -> list.getChildCount() >= 1);

            // the finger on the claim's number lands on the card around it
            View tapped = list.getChildAt(0).findViewById(it.nornevel.move.R.id.number_ticket_textView);
            while (!tapped.isClickable()) tapped = (View) tapped.getParent();
            tapped.performClick();
            until(() -> activity.getCurrentFragment() instanceof DeviceFoundClaimFragment);
            assertEquals("S-1", activity.getCurrentFragment().requireArguments().getString("KEY_ID"));
        } finally {
            host.pause().stop().destroy();
        }
    }
}
