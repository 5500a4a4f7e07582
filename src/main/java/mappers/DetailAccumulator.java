package mappers;

import java.util.List;

import io.reactivex.functions.Function;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;

/**
 * Adds each contract detail that arrives to the list that TorledorViewModel.loadContractDetails shares among its
 * requests; the list is published after each one (DispatchingCallback kind 6).
 */
public final class DetailAccumulator implements Function<TelepedaggiContractDetailModel, Boolean> {
    public final List<TelepedaggiContractDetailModel> details;

    public DetailAccumulator(List<TelepedaggiContractDetailModel> details) {
        this.details = details;
    }

    @Override
    public Boolean apply(TelepedaggiContractDetailModel detail) {
        return details.add(detail);
    }
}
