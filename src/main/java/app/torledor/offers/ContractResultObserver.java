package app.torledor.offers;

import androidx.lifecycle.MutableLiveData;

import app.resource.ResourceManager;
import io.reactivex.functions.Consumer;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;
import timber.log.Timber;
import torledor.offers.TelepedaggiAfterSalesViewModel;

/**
 * Ends the IBAN validation of IbanValidationDialog: kind 0 takes the contract detail loaded again
 * after the validation and keeps it on the view model, kind 1 the error. Both hide the loader and
 * post on result whether the contract is loaded (true) or not (false).
 */
public final class ContractResultObserver implements Consumer<Object> {
    public final ResourceManager resourceManager;
    public final TelepedaggiAfterSalesViewModel viewModel;
    public final MutableLiveData<Boolean> result;
    public final int kind;

    public ContractResultObserver(ResourceManager resourceManager, TelepedaggiAfterSalesViewModel viewModel,
            MutableLiveData<Boolean> result, int kind) {
        this.resourceManager = resourceManager;
        this.viewModel = viewModel;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (resourceManager != null) {
            resourceManager.hideLoading(false);
        }
        if (kind == 0) {
            viewModel.contractDetail = (TelepedaggiContractDetailModel) value;
            result.setValue(Boolean.TRUE);
        } else {
            Timber.e((Throwable) value);
            result.setValue(Boolean.FALSE);
        }
    }
}
