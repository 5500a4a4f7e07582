package app.torledor.vm;

import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;

import java.util.List;

import lambda.Producer;

import references.ArityLambda;

/**
 * Lazily creates the contract-detail list LiveData for TorledorViewModel.
 */
public final class DetailListLiveDataFactory extends ArityLambda
        implements Producer<MutableLiveData<List<TelepedaggiContractDetailModel>>> {
    public static final DetailListLiveDataFactory INSTANCE = new DetailListLiveDataFactory();

    public DetailListLiveDataFactory() {
        super(0);
    }

    @Override
    public MutableLiveData<List<TelepedaggiContractDetailModel>> invoke() {
        return new MutableLiveData<>();
    }
}
