/*
 * AndroidViewModel that holds one public, reassignable CompositeDisposable where callers collect
 * their RxJava subscriptions; it defines no other behavior.
 */
package torledor.offers;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import io.reactivex.disposables.CompositeDisposable;

public final class BaseDisposableViewModel extends AndroidViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();

    public BaseDisposableViewModel(Application application) {
        super(application);
    }
}
