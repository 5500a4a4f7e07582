/*
 * View model whose one LiveData is made lazily on first access by a shared no-argument function,
 * with a disposable container that is disposed when the view model is cleared.
 */
package viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;




import io.reactivex.disposables.CompositeDisposable;

public final class VehicleViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kotlin's default lazy mode is synchronized, so the MutableLiveData is built only once even
     * if it is first read from several threads.
     */
    public final Lazy liveData = LazyKt.lazy(LiveDataProvider.INSTANCE);

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }

    public VehicleViewModel(Application application) {
        super(application);
    }

    /**
     * Zero-argument function, hence the 0 passed to super, that returns a new MutableLiveData on
     * each call; the Lazy calls it once.
     */
    public static final class LiveDataProvider extends Lambda implements Function0 {
        public static final LiveDataProvider INSTANCE = new LiveDataProvider();

        public LiveDataProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableLiveData<>();
        }
    }
}
