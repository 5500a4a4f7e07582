package torledor.pagination;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;
import androidx.test.core.app.ApplicationProvider;

import app.LocalApiServer;
import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;
import torledor.offers.MovimentFilterViewModel;
import torledor.postvendita.LanroTorContractApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The paged movements of the charged balance (MovimentFilterViewModel): a full first page, then,
 * as the list nears its end, the next page is appended.
 */
@RunWith(RobolectricTestRunner.class)
public class TelepedaggiMovimentDataSourceTest {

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
        until(() -> viewModel.pagedMoviments.getValue() != null && viewModel.pagedMoviments.getValue().size() == 8);
        PagedList<TelepedaggiPVMovimentModel> list = viewModel.pagedMoviments.getValue();
        TelepedaggiMovimentDataSource source = viewModel.filterFactory.sourceLiveData.getValue();
        until(() -> source.initialState.getValue() == State.DONE);

        list.loadAround(7);
        until(() -> list.size() == 10);

        assertEquals("Milano", list.get(7).getRoadTripInizio());
        assertEquals("Roma", list.get(9).getRoadTripInizio());
        // the state is posted from the request's thread, after the page
        until(() -> source.loadState.getValue() == State.DONE);
    }
}
