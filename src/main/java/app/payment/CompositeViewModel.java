/*
 * Holds three MutableLiveData holders, each built by its factory's INSTANCE on first access, plus
 * a CompositeDisposable whose subscriptions are cancelled when the model is cleared. Only the
 * payment holder has typed getters. The vehicle and billing holders are public Lazy fields, so
 * callers must call getValue and cast the result themselves.
 */
package app.payment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;


import io.reactivex.disposables.CompositeDisposable;

public final class CompositeViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Lazy vehicleLiveData = LazyKt.lazy(LiveDataFactoryOne.INSTANCE);
    public final Lazy billingLiveData = LazyKt.lazy(LiveDataFactoryTwo.INSTANCE);
    private final Lazy paymentLiveData = LazyKt.lazy(LiveDataFactoryThree.INSTANCE);

    public CompositeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /** The card list's refresh signal: a SingleEvent posted when a payment method was added. */
    public final MutableLiveData<SingleEvent<Boolean>> getPaymentLiveData() {
        // Calling getValue creates the holder on first use; later calls return the same instance.
        return (MutableLiveData<SingleEvent<Boolean>>) paymentLiveData.getValue();
    }

    /** The same signal under the name the card form posts it with. */
    public final MutableLiveData<SingleEvent<Boolean>> getPaymentMethodUpdated() {
        return getPaymentLiveData();
    }

    @Override
    public final void onCleared() {
        CompositeDisposable compositeDisposable = this.disposables;
        // clear() disposes every added subscription but leaves the container able to accept new
        // ones.
        compositeDisposable.clear();
        super.onCleared();
    }
}
