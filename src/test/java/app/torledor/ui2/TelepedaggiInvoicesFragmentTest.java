package app.torledor.ui2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.LocalApiServer;
import app.binding.FragmentInvoicesBinding;
import app.binding.InvoiceFilterBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.R;
import torledor.pagination.TelepedaggiInvoiceDataSource;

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
        until(() -> fragment.invoiceAdapter.getCurrentList() != null && fragment.invoiceAdapter.getCurrentList().size() >= 2);
        assertEquals("D1", fragment.invoiceAdapter.getCurrentList().get(0).getIdDocument());
        assertEquals("D2", fragment.invoiceAdapter.getCurrentList().get(1).getIdDocument());
        until(() -> binding.collapsibleView.getVisibility() == View.VISIBLE);

        LocalApiServer.answer(200, "{\"invoiceList\":[]}");
        new ParkingItemSelectListener(fragment).onFilterSelected("sei mesi");

        // the new page source asks for the chosen interval
        until(() -> "sei mesi".equals(((TelepedaggiInvoiceDataSource) fragment.getMovementsViewModel().dataSourceFactory.dataSource).query)
                && fragment.invoiceAdapter.getCurrentList().isEmpty());
        until(() -> binding.emptyView.getVisibility() == View.VISIBLE && binding.collapsibleView.getVisibility() == View.GONE);
    }

    /** The filter icon opens the filter opaque, its bar reading Chiudi over the periods ("tutto" ticked) and its worded buttons; a tap on the bar, through the window, closes it. */
    @Test
    public void theFilterShowsOpaqueAndItsBarClosesIt() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalApiServer.answer(200, "{\"invoiceList\":[]}");
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        TelepedaggiInvoicesFragment fragment = new TelepedaggiInvoicesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((ViewGroup) ((FragmentInvoicesBinding) fragment.getBinding()).navBar).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        InvoiceFilterFragment filter = (InvoiceFilterFragment) activity.getSupportFragmentManager().findFragmentByTag("TlpdMenuFilterInvoiceFragmentModal");
        InvoiceFilterBinding binding = (InvoiceFilterBinding) filter.binding;
        assertEquals(Color.WHITE, ((ColorDrawable) binding.rootView.getBackground()).getColor());
        assertEquals(activity.getString(R.string.chiudi), binding.navbar.getTitle().toString());
        assertTrue(binding.menuFilterInvoiceRadiogroup.getTop() >= binding.navbar.getBottom());
        assertTrue(binding.buttonClearFilter.getTop() >= binding.menuFilterInvoiceRadiogroup.getBottom());
        assertTrue(binding.tuttoRadio.isChecked());
        assertEquals(activity.getString(R.string.filter_clear), binding.buttonClearFilter.getText().toString());
        assertEquals(activity.getString(R.string.filter_save), binding.buttonSaveFilter.getText().toString());

        int[] at = new int[2];
        binding.navbar.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            filter.requireDialog().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + binding.navbar.getWidth() / 2f, at[1] + binding.navbar.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TlpdMenuFilterInvoiceFragmentModal"));
    }
}
