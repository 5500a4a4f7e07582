package torledor.pagination;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;

/**
 * The load states of a paged list of a contract's movements, as the error callbacks see them:
 * networkState is the same LiveData as loadState.
 */
public abstract class TelepedaggiContractsDataSource extends PageKeyedDataSource<Integer, TelepedaggiPVMovimentModel> {

    public final MutableLiveData<State> initialState = new MutableLiveData<>();

    public final MutableLiveData<State> loadState = new MutableLiveData<>();

    public final MutableLiveData<State> networkState = loadState;

    public MutableLiveData<Boolean> hasError = new MutableLiveData<>(false);
}
