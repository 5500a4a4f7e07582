package app.torledor.ui2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import app.LocalApiServer;
import app.binding.FragmentInvoicesBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;
import torledor.pagination.TelepedaggiInvoiceDataSource;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The contract's invoices: the server's invoices are listed under the open header; a choice in the
 * filter reloads the list for that interval, and no invoice shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepedaggiInvoicesFragmentTest {

    private static final String TWO_INVOICES = "{\"invoiceList\":["
            + "{\"idDocumento\":\"D1\",\"numeroFattura\":\"F1\",\"dataFattura\":\"2026-01-10\",\"importo\":\"10\",\"stato\":\"PAGATA\",\"tipologia\":\"FATTURA\"},"
            + "{\"idDocumento\":\"D2\",\"numeroFattura\":\"F2\",\"dataFattura\":\"2026-02-10\",\"importo\":\"20\",\"stato\":\"DA_ADDEBITARE\",\"tipologia\":\"NOTA DI CREDITO\"}]}";

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    /** Pages load on the paging and network threads: the main looper runs until the screen shows it. */
    private static void waitFor(BooleanSupplier shown) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the screen never showed it");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    @Test
    public void theInvoicesAreListedAndAFilterChoiceReloadsThem() throws Exception {
        // the app's requests read its encrypted settings (the tenant header) on the way out
        AndroidKeyStoreProvider.install();
        LocalApiServer.answer(200, TWO_INVOICES);
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiInvoicesFragment fragment = new TelepedaggiInvoicesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentInvoicesBinding binding = (FragmentInvoicesBinding) fragment.getBinding();

        // the server answers every page alike, so the list pages on: its first page is the two invoices
        waitFor(() -> fragment.invoiceAdapter.getCurrentList() != null && fragment.invoiceAdapter.getCurrentList().size() >= 2);
        assertEquals("D1", fragment.invoiceAdapter.getCurrentList().get(0).getIdDocument());
        assertEquals("D2", fragment.invoiceAdapter.getCurrentList().get(1).getIdDocument());
        waitFor(() -> binding.collapsibleView.getVisibility() == View.VISIBLE);

        LocalApiServer.answer(200, "{\"invoiceList\":[]}");
        new ParkingItemSelectListener(fragment).onFilterSelected("sei mesi");

        // the new page source asks for the chosen interval
        waitFor(() -> "sei mesi".equals(((TelepedaggiInvoiceDataSource) fragment.getMovementsViewModel().dataSourceFactory.dataSource).query)
                && fragment.invoiceAdapter.getCurrentList().isEmpty());
        waitFor(() -> binding.emptyView.getVisibility() == View.VISIBLE && binding.collapsibleView.getVisibility() == View.GONE);
    }
}
