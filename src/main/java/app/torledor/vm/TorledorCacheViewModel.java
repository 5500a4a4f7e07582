package app.torledor.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import io.reactivex.disposables.CompositeDisposable;


/**
 * Holds only the application and a disposable bag. Nothing shown here adds to the bag or clears
 * it.
 */
public final class TorledorCacheViewModel extends AndroidViewModel {
    public final Application app;
    public final CompositeDisposable cache;

    public TorledorCacheViewModel(Application application) {
        super(application);
        this.app = application;
        this.cache = new CompositeDisposable();
    }
}
