package it.nornevel.move.core.torledorPostVendita;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.LocalApiServer;
import app.binding.FragmentLanroTorChargedBalanceBinding;
import app.nav.event.ContractNavEventData;
import app.nav.event.NavigationEvent;
import app.torledor.ui2.ChargedBalanceFragment;
import app.user.UserRepository;
import it.nornevel.move.core.common.user.model.MobUser;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVChargeBalanceDetailModel;
import torledor.postvendita.LanroTorContractApi;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The after-sale flow: from a contract, "charges to invoice" opens the charged balance, which shows
 * the contract's balance to be charged and the movements the server lists for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanroTorActivityTest {

    /** The activity of the test, closed after it so that it stops taking the app's navigation events. */
    private ActivityController<LanroTorActivity> host;

    @After
    public void closeHost() {
        if (host != null) host.pause().stop().destroy();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the charged balance never showed it");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    @Test
    public void chargedBalanceShowsTheBalanceAndTheContractsMovements() throws Exception {
        LocalApiServer.start();
        // one page of two movements, then the empty page that ends the list
        LocalApiServer.answer(200, "{\"listaMovimenti\":[]}");
        LocalApiServer.answerInTurn("{\"listaMovimenti\":["
                + "{\"inizioTratta\":\"Milano\",\"fineTratta\":\"Bologna\",\"saldo\":\"12.50\"},"
                + "{\"inizioTratta\":\"Roma\",\"fineTratta\":\"Napoli\",\"saldo\":\"8.00\"}]}");
        LanroTorContractApi.contractId = "C1";
        if (UserRepository.mobUser == null) {
            UserRepository.mobUser = new MobUser();
        }
        host = Robolectric.buildActivity(LanroTorActivity.class).setup();
        LanroTorActivity activity = host.get();
        TelepedaggiContractDetailModel contract = new TelepedaggiContractDetailModel();
        TelepedaggiPVChargeBalanceDetailModel balance = new TelepedaggiPVChargeBalanceDetailModel();
        balance.setTotalImport("20,50");
        balance.setDate("31/12/2026");
        contract.setChargeBalance(balance);
        activity.getViewModel().contractDetail = contract;

        activity.postNavEvent(new NavigationEvent.TlpdSpeseFattura(new ContractNavEventData("C1")));
        waitFor(() -> activity.getCurrentFragment() instanceof ChargedBalanceFragment);
        FragmentLanroTorChargedBalanceBinding binding =
                (FragmentLanroTorChargedBalanceBinding) ((ChargedBalanceFragment) activity.getCurrentFragment()).requireBinding();
        RecyclerView list = binding.telepedaggipvChargedBalanceRecyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("20,50€", binding.telepedaggipvChargedBalanceTotalPrice.getText().toString());
        assertEquals("31/12/2026", binding.telepedaggipvChargedBalanceDate.getText().toString());
    }
}
