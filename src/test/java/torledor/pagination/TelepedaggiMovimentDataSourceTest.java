package torledor.pagination;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;
import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import torledor.offers.MovimentFilterViewModel;
import torledor.postvendita.LanroTorContractApi;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The paged movements of the charged balance (MovimentFilterViewModel): a full first page, then,
 * as the list nears its end, the next page is appended.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepedaggiMovimentDataSourceTest {

    /** Runs the main looper until done, or fails after 20 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the page never came");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    private static String movements(int count, String start) {
        StringBuilder json = new StringBuilder("{\"listaMovimenti\":[");
        for (int i = 0; i < count; i++) {
            json.append(i == 0 ? "" : ",").append("{\"inizioTratta\":\"").append(start)
                    .append("\",\"fineTratta\":\"Bologna\",\"saldo\":\"").append(i + 1).append(".00\"}");
        }
        return json.append("]}").toString();
    }

    @Test
    public void theNextPageIsAppendedAfterAFullFirstPage() throws Exception {
        LocalApiServer.start();
        LocalApiServer.answer(200, movements(0, ""));
        LocalApiServer.answerInTurn(movements(8, "Milano"), movements(2, "Roma"));
        LanroTorContractApi.contractId = "C1";
        MovimentFilterViewModel viewModel = new MovimentFilterViewModel(ApplicationProvider.getApplicationContext());
        viewModel.pagedMoviments.observeForever(list -> { });
        waitFor(() -> viewModel.pagedMoviments.getValue() != null && viewModel.pagedMoviments.getValue().size() == 8);
        PagedList<TelepedaggiPVMovimentModel> list = viewModel.pagedMoviments.getValue();
        TelepedaggiMovimentDataSource source = viewModel.filterFactory.sourceLiveData.getValue();
        waitFor(() -> source.initialState.getValue() == State.DONE);

        list.loadAround(7);
        waitFor(() -> list.size() == 10);

        assertEquals("Milano", list.get(7).getRoadTripInizio());
        assertEquals("Roma", list.get(9).getRoadTripInizio());
        // the state is posted from the request's thread, after the page
        waitFor(() -> source.loadState.getValue() == State.DONE);
    }
}
