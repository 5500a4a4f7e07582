package app.payment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import base.Lazy;
import base.LazyKt;

import runtime.Intrinsics;

/**
 * The three LiveData objects are created lazily on first access, not when the view model is built.
 */
public final class CompositeViewModel extends AndroidViewModel {
    public final vc.a_2 disposables = new vc.a_2(0);
    public final Lazy vehicleLiveData = LazyKt.a(LiveDataFactoryOne.INSTANCE);
    public final Lazy billingLiveData = LazyKt.a(LiveDataFactoryTwo.INSTANCE);
    public final Lazy paymentLiveData = LazyKt.a(LiveDataFactoryThree.INSTANCE);

    public CompositeViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "application");
    }

    @Override
    public final void onCleared() {
        vc.a_2 compositeDisposable = this.disposables;
        compositeDisposable.c();
        super.onCleared();
    }
}
