package torledor.offers;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVProcessModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The step between a process answer and its handler in the after-sale view model: the process
 * the server sent back becomes the view model's process (kind 0, after an update; kind 2, after a
 * change-of-offer request) and is handed on unchanged.
 */
public final class MapperCallback implements Function<TelepedaggiPVProcessModel, SingleSource<TelepedaggiPVProcessModel>> {

    public final TelepedaggiAfterSalesViewModel viewModel;

    public final int kind;

    public MapperCallback(TelepedaggiAfterSalesViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public SingleSource<TelepedaggiPVProcessModel> apply(TelepedaggiPVProcessModel process) {
        viewModel.dataProcessModel = process;
        return Single.just(process);
    }
}
