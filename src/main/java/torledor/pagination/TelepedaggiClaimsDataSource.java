package torledor.pagination;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import it.nornevel.move.core.torledorPostVendita.model.State;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

/**
 * The load states of a paged list of reports, as the error callbacks see them: networkState is
 * the same LiveData as loadState.
 */
public abstract class TelepedaggiClaimsDataSource extends PageKeyedDataSource<Integer, TelepedaggiPVReportingModel> {

    public final MutableLiveData<State> initialState = new MutableLiveData<>();

    public final MutableLiveData<State> loadState = new MutableLiveData<>();

    public final MutableLiveData<State> networkState = loadState;

    public MutableLiveData<Boolean> hasError = new MutableLiveData<>(false);
}
