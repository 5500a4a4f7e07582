package app.payments2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.LocalApiServer;
import app.binding.PaymentHistoryBinding;
import app.core2.AndroidKeyStoreProvider;
import app.dialogs.GenericErrorDialogTest;

import java.util.function.BooleanSupplier;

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

    /** The app's schedulers are made once per run: the main looper runs until the answer shows. */
    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end && sleep());
    }

    private static boolean sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    @Test
    public void theServersPaymentsAreListedAndAnEmptyHistoryShowsItsPlaceholder() {
        LocalApiServer.answer(200, "{\"pagamenti\":[{\"idOrdine\":\"A1\",\"tipoOrdine\":\"refuel\"},"
                + "{\"idOrdine\":\"B2\",\"tipoOrdine\":\"park-booking\"}]}");
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        PaymentHistoryFragment fragment = new PaymentHistoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PaymentHistoryBinding binding = (PaymentHistoryBinding) fragment.getBinding();

        idleUntil(() -> binding.paymentsRecycler.getAdapter() != null && binding.paymentsRecycler.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, binding.paymentsRecycler.getVisibility());
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        assertEquals(2, binding.paymentsRecycler.getAdapter().getItemCount());

        LocalApiServer.answer(200, "{\"pagamenti\":[]}");
        fragment.loadPaymentHistory(null, null, null, null);
        idleUntil(() -> binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(View.GONE, binding.paymentsRecycler.getVisibility());
    }
}
