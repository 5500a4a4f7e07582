/*
 * View model state for a station list: RxJava subscriptions to dispose when cleared, pump ids with
 * their live data, an error live data also reachable as a property reference, and per-model
 * counts.
 */
package app.refueling3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;


import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import io.reactivex.disposables.CompositeDisposable;

public final class PumpsViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public List<String> pumpIds = new ArrayList<>();
    /**
     * filterLiveData is given this same instance, so this field must stay declared above it;
     * declared below, that field would be initialised to null.
     */
    public MutableLiveData<ArrayList<String>> pumpIdsLive = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errorLocation = new MutableLiveData<>();
    public final KProperty0 errorLocationProperty = new ErrorLocationReference(this);
    public final MutableLiveData<Map<RefuelingModel, Integer>> modelCounts = new MutableLiveData<>();
    /** The station types the list shows (the filter's choice; empty or unset: all). */
    public final MutableLiveData<ArrayList<String>> filterLiveData = pumpIdsLive;

    public PumpsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCleared() {
        // Disposing before super.onCleared stops subscriptions added to disposables from
        // delivering further results to this model.
        this.disposables.dispose();
        super.onCleared();
    }
}
