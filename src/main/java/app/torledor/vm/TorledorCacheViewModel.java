package app.torledor.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import disposables.DisposableBag;

/**
 * Holds only the application and a disposable bag. Nothing shown here adds to the bag or clears
 * it.
 */
public final class TorledorCacheViewModel extends AndroidViewModel {
    public final Application app;
    public final DisposableBag cache;

    public TorledorCacheViewModel(Application application) {
        super(application);
        this.app = application;
        this.cache = new DisposableBag(0);
    }
}
