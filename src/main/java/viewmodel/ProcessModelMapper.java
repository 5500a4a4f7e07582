package viewmodel;

import io.reactivex.functions.Function;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVProcessModel;
import kotlin.Unit;
import torledor.offers.TelepedaggiAfterSalesViewModel;

/**
 * The step after the voucher update (kind 3): the process the server sent back becomes the view
 * model's process, and Unit goes on to the success callback (TaskCallback's voucher branch).
 */
public final class ProcessModelMapper implements Function<TelepedaggiPVProcessModel, Unit> {

    public final TelepedaggiAfterSalesViewModel viewModel;

    public final int kind;

    public ProcessModelMapper(TelepedaggiAfterSalesViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit apply(TelepedaggiPVProcessModel process) {
        viewModel.dataProcessModel = process;
        return Unit.INSTANCE;
    }
}
