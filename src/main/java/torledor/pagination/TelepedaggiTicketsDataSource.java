package torledor.pagination;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel;

/**
 * The load states of a paged list of contract documents, as the error callbacks see them:
 * networkState is the same LiveData as loadState; retry holds the repeat of a failed load.
 */
public abstract class TelepedaggiTicketsDataSource extends TorledorPagedDataSource<Integer, TelepedaggiContractDocumentModel> {

    public final MutableLiveData<State> initialState = new MutableLiveData<>();

    public final MutableLiveData<State> loadState = new MutableLiveData<>();

    public final MutableLiveData<State> networkState = loadState;

    public MutableLiveData<Boolean> hasError = new MutableLiveData<>(false);

    public Object retry;
}
