package validation;

import app.mapping.MultiPurposeFunction;
import datatransport.store.MultiOperationFunction;
import it.nornevel.move.core.home.model.LiveItemTorledorSuspended;
import it.nornevel.move.core.home.model.LiveItemTorledorValidation;
import it.nornevel.move.core.torledor.model.TorledorWidgetModel;
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import timber.log.Timber;

/**
 * The live list's torledor rows (ActiveServicesLoader): a suspended sale for each suspended widget, then each held
 * contract whose IBAN or device still has to be validated (MultiOperationFunction kind 3 reads the contract, the
 * MultiPurposeFunction test keeps those that need it). A contract that cannot be read becomes the fallback item,
 * which is then left out.
 */
public final class TelepedaggioValidationMapper implements Function<List<TorledorWidgetModel>, SingleSource<List<Object>>> {
    public final List<TelepedaggiContractDetailModel> contracts;
    public final LiveItemTorledorValidation fallback;

    public TelepedaggioValidationMapper(List<TelepedaggiContractDetailModel> contracts, LiveItemTorledorValidation fallback) {
        this.contracts = contracts;
        this.fallback = fallback;
    }

    @Override
    public SingleSource<List<Object>> apply(List<TorledorWidgetModel> widgets) throws Exception {
        List<Object> rows = new ArrayList<>();
        for (TorledorWidgetModel widget : widgets) {
            if (widget.getStatus() == TorledorWidgetStatus.SUSPENDED) {
                rows.add(new LiveItemTorledorSuspended(widget.getDate() != null ? widget.getDate() : ""));
            }
        }
        // the live item test: MultiPurposeFunction.test's default branch
        MultiPurposeFunction needsValidation = new MultiPurposeFunction(-1);
        for (TelepedaggiContractDetailModel contract : contracts) {
            LiveItemTorledorValidation row;
            try {
                row = (LiveItemTorledorValidation) new MultiOperationFunction(contract.getContractId(), 3).apply(contract);
            } catch (RuntimeException e) {
                Timber.e(e);
                row = fallback;
            }
            if (row != fallback && needsValidation.test(row)) {
                rows.add(row);
            }
        }
        return Single.just(rows);
    }
}
