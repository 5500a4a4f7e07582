package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.x_2;

import hj.Function0;

import app.collections.Lambda;

import vc.a_2;

import yi.Lazy;
import yi.LazyKt;

public final class VehicleViewModel extends AndroidViewModel {
    /**
     * Holds this model's subscriptions; they are released in onCleared.
     */
    public final a_2 disposables = new a_2(0);
    /**
     * The live data is made on first access, and each access after that returns the same instance.
     */
    public final Lazy liveData = LazyKt.lazy(LiveDataProvider.INSTANCE);

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.f();
    }

    public VehicleViewModel(Application application) {
        super(application);
    }

    public static final class LiveDataProvider extends Lambda implements Function0 {
        public static final LiveDataProvider INSTANCE = new LiveDataProvider();

        public LiveDataProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Each call makes a new, empty live data that holds no value yet.
            return new x_2<>();
        }
    }
}
