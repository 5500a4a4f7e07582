package app.refueling3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.checks.Intrinsics;
import app.disposables.DisposableBag;
import app.reflect.ReadableProperty;

import it.nornevel.move.core.refueling.model.RefuelingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds pump data and location errors. Subscriptions are collected in the bag and released when
 * the model is cleared.
 */
public final class PumpsViewModel extends AndroidViewModel {
    public final DisposableBag disposables = new DisposableBag(0);
    public List<String> pumpIds = new ArrayList<>();
    public MutableLiveData<ArrayList<String>> pumpIdsLive = new MutableLiveData<>();
    public final MutableLiveData<Throwable> errorLocation = new MutableLiveData<>();
    public final ReadableProperty errorLocationProperty = new ErrorLocationReference(this);
    public final MutableLiveData<Map<RefuelingModel, Integer>> modelCounts = new MutableLiveData<>();

    public PumpsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCleared() {
        // Disposing first stops pending streams from writing into LiveData after clearing.
        this.disposables.dispose();
        super.onCleared();
    }
}
