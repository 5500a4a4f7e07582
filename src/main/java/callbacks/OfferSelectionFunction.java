package callbacks;

import app.torledor.TorledorRepository;
import app.torledor.viewmodel.TorledorViewModel;

import it.nornevel.move.core.torledor.model.TorledorDetailData;
import it.nornevel.move.core.torledor.model.TorledorOffersData;
import it.nornevel.move.core.torledor.model.TorledorProcessoModel;
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel;

import io.reactivex.functions.Function;

/**
 * The sale process as the server has it, with the offer the user chose: the chosen offer becomes
 * the process's selected offer (when the process has offer data) and the process becomes the
 * view model's and the repository's cached one, whose selected offer the sale's launch reads.
 */
public final class OfferSelectionFunction implements Function<TorledorProcessoModel, TorledorProcessoModel> {
    public final TorledorViewModel viewModel;
    public final TorledorProdottoPocketModel offer;

    public OfferSelectionFunction(TorledorViewModel viewModel, TorledorProdottoPocketModel offer) {
        this.viewModel = viewModel;
        this.offer = offer;
    }

    @Override
    public TorledorProcessoModel apply(TorledorProcessoModel process) {
        TorledorDetailData detailData = process.getDetailData();
        TorledorOffersData offersData = detailData == null ? null : detailData.getOffersData();
        if (offersData != null) {
            offersData.setSelectedOffer(offer);
        }
        viewModel.process = process;
        TorledorRepository.setCachedProcess(process);
        return process;
    }
}
