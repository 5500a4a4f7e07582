package app.payments2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import app.LocalApiServer;
import app.binding.PaymentHistoryBinding;
import app.dialogs.GenericErrorDialogTest;
import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The payment history screen: the payments the history holds are listed; none shows the empty view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentHistoryFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Test
    public void theHeldPaymentsAreListedAndAnEmptyHistoryShowsItsPlaceholder() {
        GenericErrorDialogTest.HostActivity activity = Robolectric.buildActivity(GenericErrorDialogTest.HostActivity.class).setup().get();
        PaymentHistoryFragment fragment = new PaymentHistoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        PaymentHistoryBinding binding = (PaymentHistoryBinding) fragment.getBinding();

        fragment.viewModel.paymentHistoryLive.setValue(Arrays.asList(new PaymentHistory(), new PaymentHistory()));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.paymentsRecycler.getVisibility());
        assertEquals(View.GONE, binding.emptyView.getVisibility());
        assertEquals(2, binding.paymentsRecycler.getAdapter().getItemCount());

        fragment.viewModel.paymentHistoryLive.setValue(Collections.emptyList());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        assertEquals(View.GONE, binding.paymentsRecycler.getVisibility());
    }
}
