package consumers;

import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingListModel;
import torledor.offers.ReportingListViewModel;

/** The claims landing's loaded reports: the loader is hidden and the list goes to the view model. */
public final class ClaimReportsConsumer implements Consumer<TelepedaggiPVReportingListModel> {

    public final ResourceManager screen;
    public final ReportingListViewModel viewModel;

    public ClaimReportsConsumer(ResourceManager screen, ReportingListViewModel viewModel) {
        this.screen = screen;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(TelepedaggiPVReportingListModel result) {
        screen.hideLoading(false);
        viewModel.reports.postValue(result.getReportingList());
    }
}
