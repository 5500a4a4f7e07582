/*
 * View model that holds a list of vehicle items and a loading flag as LiveData for a screen to
 * observe, plus a container for its subscriptions.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.vehicle.VehicleItem;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;


public final class ListViewModel extends AndroidViewModel {
    public final Application app;
    public final CompositeDisposable disposables;
    public MutableLiveData<List<VehicleItem>> itemsLiveData;
    public MutableLiveData<Boolean> loadingLiveData;

    @Override
    public void onCleared() {
        super.onCleared();
        // Once disposed, the container ends every subscription it holds, and any added later is
        // disposed at once.
        this.disposables.dispose();
    }

    public ListViewModel(Application application) {
        super(application);
        this.app = application;
        this.disposables = new CompositeDisposable();
        this.itemsLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
    }
}
