package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.LocalApiServer;
import app.analytics.AnalyticsTracker;
import app.binding.FragmentSinistriBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * All the contract's claims (SinistriFragment): the paged claims are listed; with no claim the
 * list goes and the empty text shows.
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
}
