package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.LocalApiServer;
import app.analytics.AnalyticsTracker;
import app.binding.TelepedaggiPVReportingBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * All the contract's support tickets (ReportingListFragment): the paged tickets are listed; with no
 * ticket the empty view shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportingListFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        AnalyticsTracker.getInstance();
    }

    private static ReportingListFragment open(String answer) {
        LocalApiServer.answer(200, answer);
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        ReportingListFragment fragment = new ReportingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theTicketsAreListed() throws Exception {
        ReportingListFragment fragment = open("{\"segnalazioni\":["
                + "{\"numTicket\":\"T-1\",\"motivazione\":\"Pedaggio\",\"stato\":\"APERTO\"},"
                + "{\"numTicket\":\"T-2\",\"motivazione\":\"Dispositivo\",\"stato\":\"CHIUSO\"}]}");
        TelepedaggiPVReportingBinding binding = fragment.templateBinding();

        // the server answers every page alike, so the list pages on: its first page is the two tickets
        until(() -> fragment.getReportingPagingAdapter().getCurrentList() != null && fragment.getReportingPagingAdapter().getCurrentList().size() >= 2);
        assertEquals("T-1", fragment.getReportingPagingAdapter().getCurrentList().get(0).getNumTicket());
        assertEquals("T-2", fragment.getReportingPagingAdapter().getCurrentList().get(1).getNumTicket());
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        until(() -> binding.reportingList.getChildCount() >= 2);
    }

    @Test
    public void noTicketShowsTheEmptyView() throws Exception {
        ReportingListFragment fragment = open("{\"segnalazioni\":[]}");
        TelepedaggiPVReportingBinding binding = fragment.templateBinding();

        until(() -> binding.emptyView.getVisibility() == View.VISIBLE);
    }
}
