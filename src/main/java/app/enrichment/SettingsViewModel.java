/*
 * Holds a completion flag for the data enrichment step as live data, together with a Kotlin
 * property reference that reads it and a container for RxJava subscriptions. The reference returns
 * the same MutableLiveData instance as the field, so code given the reference observes what code
 * using the field posts.
 */
package app.enrichment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KProperty0;
import io.reactivex.disposables.CompositeDisposable;

public final class SettingsViewModel extends AndroidViewModel {
    /**
     * A CompositeDisposable lets several subscriptions be disposed together with one call.
     */
    public final CompositeDisposable disposables;
    public final MutableLiveData<Boolean> onDataEnrichmentComplete;
    public final KProperty0 onDataEnrichmentCompleteRef;

    public SettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.onDataEnrichmentComplete = new MutableLiveData<>();
        this.onDataEnrichmentCompleteRef = new OnDataEnrichmentCompleteReference(this);
        this.disposables = new CompositeDisposable();
    }

    // Property reference that reads the backing live data of the given view model.
    public static final class OnDataEnrichmentCompleteReference extends PropertyReference0Impl {
        @Override
        public Object get() {
            // Casts the bound receiver, so a receiver of any other type throws ClassCastException.
            return ((SettingsViewModel) receiver).onDataEnrichmentComplete;
        }

        public OnDataEnrichmentCompleteReference(Object receiver) {
            // The name and signature strings describe the property to Kotlin reflection, while get
            // above is what returns the value.
            super(receiver, SettingsViewModel.class, "_onDataEnrichmentComplete",
                    "get_onDataEnrichmentComplete()Landroidx/lifecycle/MutableLiveData;", 0);
        }
    }
}
