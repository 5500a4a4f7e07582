/*
 * Creates a new, empty holder for the contract-detail list whenever it is invoked.
 * TorledorViewModel wraps INSTANCE in LazyKt.lazy, so only one holder is made, on the first call
 * to getDetailListMutable.
 */
package app.torledor.vm;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel;

import java.util.List;



/**
 * Lazily creates the contract-detail list LiveData for TorledorViewModel.
 */
public final class DetailListLiveDataFactory extends Lambda<MutableLiveData<List<TelepedaggiContractDetailModel>>>
        implements Function0<MutableLiveData<List<TelepedaggiContractDetailModel>>> {
    public static final DetailListLiveDataFactory INSTANCE = new DetailListLiveDataFactory();

    public DetailListLiveDataFactory() {
        // Arity zero: invoke takes no arguments.
        super(0);
    }

    @Override
    public MutableLiveData<List<TelepedaggiContractDetailModel>> invoke() {
        return new MutableLiveData<>();
    }
}
