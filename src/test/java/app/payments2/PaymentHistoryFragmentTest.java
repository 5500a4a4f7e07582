package app.payments2;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.LocalApiServer;
import app.binding.PaymentHistoryBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment history screen: the payments the server holds are listed; none shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void theServersPaymentsAreListedAndAnEmptyHistoryShowsItsPlaceholder() {
        LocalApiServer.answer(200, "{\"pagamenti\":[{\"idOrdine\":\"A1\",\"tipoOrdine\":\"refuel\"},"
                + "{\"idOrdine\":\"B2\",\"tipoOrdine\":\"park-booking\"}]}");
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        PaymentHistoryFragment fragment = new PaymentHistoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PaymentHistoryBinding binding = (PaymentHistoryBinding) fragment.getBinding();

        until(() -> binding.paymentsRecycler.getAdapter() != null && binding.paymentsRecycler.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, binding.paymentsRecycler.getVisibility());
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        assertEquals(2, binding.paymentsRecycler.getAdapter().getItemCount());

        LocalApiServer.answer(200, "{\"pagamenti\":[]}");
        fragment.loadPaymentHistory(null, null, null, null);
        until(() -> binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(View.GONE, binding.paymentsRecycler.getVisibility());
    }
}
