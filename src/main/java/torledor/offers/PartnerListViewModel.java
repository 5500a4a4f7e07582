/*
 * AndroidViewModel that holds the partner list as LiveData, empty until a caller posts a list,
 * plus a CompositeDisposable for callers' subscriptions.
 */
package torledor.offers;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPartnerModel;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public final class PartnerListViewModel extends AndroidViewModel {
    public MutableLiveData<List<TelepedaggiPVPartnerModel>> partnersLiveData = new MutableLiveData<>();
    public CompositeDisposable disposables = new CompositeDisposable();

    public PartnerListViewModel(Application application) {
        super(application);
    }
}
