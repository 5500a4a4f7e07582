package app.parking.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.parking3.TorledorCallback;
import app.resource.ResourceManager;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import torledor.offers.TorledorViewModel;

/**
 * The sale profile's last steps (EventDispatcher kind 18, then TorledorCallback): each device gets
 * the services found for its plate, and the profile reaches the view model with the loader hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileObnoviaMapperTest {

    static final class Screen implements ResourceManager {
        boolean loading = true;

        @Override
        public void showLoading(boolean allFragments) {
            loading = true;
        }

        @Override
        public void hideLoading(boolean allFragments) {
            loading = false;
        }

        @Override
        public void showError(Throwable throwable) {
        }
    }

    @Test
    public void devicesGetTheirPlatesServicesAndTheProfileIsPublished() throws Exception {
        TorledorViewModel viewModel = new TorledorViewModel(ApplicationProvider.getApplicationContext());
        TelepedaggiPVDeviceModel first = new TelepedaggiPVDeviceModel();
        first.setPlateOne("AB123CD");
        TelepedaggiPVDeviceModel unmatched = new TelepedaggiPVDeviceModel();
        unmatched.setPlateOne("ZZ999ZZ");
        TelepedaggiProfileModel profile = new TelepedaggiProfileModel();
        profile.setDeviceList(Arrays.asList(first, unmatched));
        TlpdServiceModel parking = new TlpdServiceModel();
        parking.setTipoServizio("PARKINGS");
        List<TlpdVehicleServiceModel> answer = Arrays.asList(
                new TlpdVehicleServiceModel("EF456GH", Collections.emptyList(), null),
                new TlpdVehicleServiceModel("AB123CD", Collections.singletonList(parking), null));

        TelepedaggiProfileModel mapped = new ProfileObnoviaMapper(viewModel, profile).apply(answer).blockingGet();
        Screen screen = new Screen();
        new TorledorCallback(viewModel, screen).accept(mapped);

        assertEquals(Collections.singletonList(parking), first.getServiceList());
        assertNull(unmatched.getServiceList());
        assertEquals(Collections.singletonList(parking), viewModel.services);
        assertEquals(profile, viewModel.profileLiveData.getValue());
        assertFalse(screen.loading);
    }

    @Test
    public void aDeviceWithoutAPlateGetsNoOtherVehiclesServices() throws Exception {
        TorledorViewModel viewModel = new TorledorViewModel(ApplicationProvider.getApplicationContext());
        TelepedaggiPVDeviceModel noPlate = new TelepedaggiPVDeviceModel();
        TelepedaggiProfileModel profile = new TelepedaggiProfileModel();
        profile.setDeviceList(Collections.singletonList(noPlate));
        TlpdServiceModel parking = new TlpdServiceModel();
        parking.setTipoServizio("PARKINGS");
        List<TlpdVehicleServiceModel> answer = Collections.singletonList(
                new TlpdVehicleServiceModel("AB123CD", Collections.singletonList(parking), null));

        new ProfileObnoviaMapper(viewModel, profile).apply(answer).blockingGet();

        assertNull(noPlate.getServiceList());
        assertTrue(viewModel.services.isEmpty());
    }
}
