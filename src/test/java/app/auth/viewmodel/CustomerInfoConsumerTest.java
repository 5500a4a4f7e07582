package app.auth.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.resource.ResourceManager;

import it.nornevel.move.network.model.CustomerInfo;
import it.nornevel.move.network.model.InfoClienteResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Business registration, first step: the customer lookup by VAT number fills or clears the company name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomerInfoConsumerTest {

    static final class Screen implements ResourceManager {
        final List<Throwable> errors = new ArrayList<>();
        int hidden;

        @Override public void showLoading(boolean allFragments) { }
        @Override public void hideLoading(boolean allFragments) { hidden++; }
        @Override public void showError(Throwable throwable) { errors.add(throwable); }
    }

    @Test
    public void lookupFillsTheCompanyAndAFailureClearsIt() {
        Step1ViewModel viewModel = new Step1ViewModel();
        Screen screen = new Screen();
        viewModel.setPartitaIva("01234567890");

        new CustomerInfoConsumer(screen, viewModel, 0)
                .accept(new InfoClienteResponse(new CustomerInfo("PG", null, null, "Rossi Srl")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Rossi Srl", viewModel.step1Data.getValue().getRagioneSociale());
        assertTrue(viewModel.customerReadEvent.getValue() != null);

        // a new VAT number drops the name found for the previous one
        viewModel.setPartitaIva("09876543210");
        assertNull(viewModel.step1Data.getValue().getRagioneSociale());

        viewModel.setRagioneSociale("Rossi Srl");
        viewModel.customerReadEvent.setValue(null);
        RuntimeException failure = new RuntimeException("timeout");
        new CustomerInfoConsumer(screen, viewModel, 1).accept(failure);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.step1Data.getValue().getRagioneSociale());
        assertNull(viewModel.customerReadEvent.getValue());
        assertEquals(List.of(failure), screen.errors);
        assertEquals(2, screen.hidden);
    }
}
