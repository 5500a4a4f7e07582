package app.refueling3;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import io.reactivex.Single;
import it.nornevel.move.core.refueling.model.RefuelingModel;
import it.nornevel.move.core.refueling.model.UserNotLoggedException;
import it.nornevel.move.core.refueling.model.UserWithNoPaymentMethodsException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starting a refueling: a logged-out user, and then a user without a payment method, stop the flow with their own errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefuelingFlowMapperTest {

    @Test
    public void aLoggedOutUserOrOneWithoutPaymentMethodCannotStart() {
        RefuelingViewModel viewModel = new RefuelingViewModel(ApplicationProvider.getApplicationContext());
        RefuelingModel station = new RefuelingModel("R1", "Stazione", "Via Roma 1", "Milano", "MI", "IT", "20100", 45.0, 9.0,
                RefuelingModel.RefuelingType.Q8);

        ((Single<?>) new RefuelingFlowMapper(viewModel, station, 0).apply(Boolean.FALSE)).test()
                .assertError(UserNotLoggedException.class);
        ((Single<?>) new RefuelingFlowMapper(viewModel, station, 1).apply(Boolean.FALSE)).test()
                .assertError(UserWithNoPaymentMethodsException.class);
    }
}
