package torledor.offers;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import disposables.CompositeDisposable;

/**
 * Holds only a CompositeDisposable for subscriptions registered by its users.
 */
public final class BaseDisposableViewModel extends AndroidViewModel {
    public CompositeDisposable disposables = new CompositeDisposable(0);

    public BaseDisposableViewModel(Application application) {
        super(application);
    }
}
