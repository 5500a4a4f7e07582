package app.torledor.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import app.core2.AndroidKeyStoreProvider;
import app.dispatch.ParkingStatusRepository;
import app.torledor.TorledorRepository;
import it.nornevel.move.core.home.model.LiveItemNotification;
import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu;
import it.nornevel.move.core.home.model.LiveItemRefueling;
import it.nornevel.move.core.home.model.LiveItemTorledorSuspended;
import it.nornevel.move.core.home.model.LiveItemTorledorValidation;
import it.nornevel.move.core.home.model.TlpdLive;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPaymentIbanModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home's live list of services in use (PostSaleViewModel's load, through ActiveServicesLoader): the user state's
 * refuellings and active blue-lines parking, the torledor rows and the notifications, in the list's order.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveServicesTest {

    private static final String SERVER_STATE = "{"
            + "\"rifornimenti\":[{\"idDistributore\":\"D1\",\"token\":\"T1\"}],"
            + "\"soste\":[{\"idSosta\":\"S0\",\"statoSosta\":\"END\",\"idZonaParcheggio\":\"Z0\",\"nomeZonaParcheggio\":\"Old\"},"
            + "{\"idSosta\":\"S1\",\"statoSosta\":\"PARK_ACTIVE\",\"idZonaParcheggio\":\"Z1\",\"nomeZonaParcheggio\":\"Centro\",\"dataFineSosta\":5000}],"
            + "\"widget\":[{\"stato\":\"sospeso\",\"dataUltimaModifica\":\"2026-12-01\"},{\"stato\":\"acquistato\",\"numeroContratto\":\"C1\"}],"
            + "\"comunicazioni\":[{\"idNotifica\":\"N1\",\"msgShort\":\"Ciao\",\"payload\":\"{}\"},{\"idNotifica\":\"N2\",\"payload\":\"silente\"}]}";

    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        app = ApplicationProvider.getApplicationContext();
        LocalApiServer.answer(200, SERVER_STATE);
        ParkingStatusRepository.INSTANCE.clearCaches();
        TorledorRepository.reset();
    }

    private static TelepedaggiContractDetailModel contract(String id, boolean ibanValidated) {
        TelepedaggiContractDetailModel contract = new TelepedaggiContractDetailModel();
        contract.setContractId(id);
        TelepedaggiPaymentIbanModel iban = new TelepedaggiPaymentIbanModel();
        iban.setValidatedIban(ibanValidated);
        contract.setPaymentIban(iban);
        return contract;
    }

    @SuppressWarnings("unchecked")
    private List<Object> load(PostSaleViewModel viewModel, boolean logged) throws Exception {
        List<Object> services = (List<Object>) ((io.reactivex.Single<Object>) new ActiveServicesLoader(viewModel, 0).apply(logged)).blockingGet();
        new ActiveServicesLoader(viewModel, 1).accept(services);
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.activeServices.getValue();
    }

    @Test
    public void aLoggedUsersServicesAreListedInOrder() throws Exception {
        PostSaleViewModel viewModel = new PostSaleViewModel(app);
        viewModel.activeDetailContractList.setValue(Arrays.asList(contract("C1", false), contract("C2", true)));

        List<Object> services = load(viewModel, true);

        assertEquals(4, services.size());
        assertEquals("D1", ((LiveItemRefueling) services.get(0)).getIdDistributore());
        // only the active parking, named as the server names its zone (no position to look up)
        assertEquals("S1", ((LiveItemParkingStrisceBlu) services.get(1)).getActiveStop().getParkingId());
        assertEquals("Centro", ((LiveItemParkingStrisceBlu) services.get(1)).getDescription());
        // the suspended sale, then only the contract whose IBAN is still to be validated
        List rows = ((TlpdLive) services.get(2)).getList();
        assertEquals(2, rows.size());
        assertEquals("2026-12-01", ((LiveItemTorledorSuspended) rows.get(0)).getDate());
        assertEquals("C1", ((LiveItemTorledorValidation) rows.get(1)).getContractId());
        // the silent notification is not shown
        assertEquals("N1", ((LiveItemNotification) services.get(3)).getIdNotifica());
    }

    @Test
    public void aGuestHasNoServicesAndAFailedLoadShowsNone() throws Exception {
        PostSaleViewModel viewModel = new PostSaleViewModel(app);
        assertTrue(load(viewModel, false).isEmpty());

        LocalApiServer.answer(500, "{}");
        assertTrue(load(viewModel, true).isEmpty());
    }
}
