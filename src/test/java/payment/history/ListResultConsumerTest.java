package payment.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payment history's filter: the user's plates load into it, and a failed load leaves it empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListResultConsumerTest {

    @Test
    public void thePlatesOfferedByTheFilterAreTheUsersPlates() throws Exception {
        PaymentsFilterViewModel viewModel = new PaymentsFilterViewModel();
        List<VehiclePlate> plates = Arrays.asList(
                new VehiclePlate("Auto", "AB123CD", null, null, null, false, null, false),
                new VehiclePlate("Moto", "EF456GH", null, null, null, false, null, false));

        new ListResultConsumer(viewModel, 0).accept(plates);

        assertEquals(plates, viewModel.vehiclePlatesLiveData.getValue());
    }

    @Test
    public void aFailedLoadOffersNoPlates() throws Exception {
        PaymentsFilterViewModel viewModel = new PaymentsFilterViewModel();
        viewModel.vehiclePlatesLiveData.setValue(Arrays.asList(
                new VehiclePlate("Auto", "AB123CD", null, null, null, false, null, false)));

        new ListResultConsumer(viewModel, 1).accept(new IOException("offline"));

        assertTrue(viewModel.vehiclePlatesLiveData.getValue().isEmpty());
    }
}
