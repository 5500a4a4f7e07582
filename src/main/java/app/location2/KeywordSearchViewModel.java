/*
 * Adds two replaceable live data fields to the address autocomplete view model, one for a map
 * position and one for a keyword. Each comes with a Kotlin mutable property reference whose get
 * returns the field and whose set swaps in a new live data instance. Observers attached to the old
 * instance then receive nothing further.
 */
package app.location2;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KMutableProperty0;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.places.viewmodel.AddressAutocompleteViewModel;

import com.google.android.gms.maps.model.LatLng;



public final class KeywordSearchViewModel extends AddressAutocompleteViewModel {

    public MutableLiveData<LatLng> newLocation;

    public final KMutableProperty0 newLocationProperty;

    /**
     * Created by the field initializer, which runs after the superclass constructor and before the
     * constructor body.
     */
    public MutableLiveData<String> newKeywordSearch = new MutableLiveData<>();

    public final KMutableProperty0 newKeywordSearchProperty = new MutablePropertyReference0Impl(this, KeywordSearchViewModel.class, "_newKeywordSearch", "get_newKeywordSearch()Landroidx/lifecycle/MutableLiveData;", 0) {
        @Override
        public Object get() {
            return ((KeywordSearchViewModel) this.receiver).newKeywordSearch;
        }

        @Override
        public void set(Object obj) {
            ((KeywordSearchViewModel) this.receiver).newKeywordSearch = (MutableLiveData) obj;
        }
    };

    public KeywordSearchViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // Assigned before the property reference below is built. The reference reads the field on
        // every get, so it also sees any later replacement.
        this.newLocation = new MutableLiveData<>();
        this.newLocationProperty = new MutablePropertyReference0Impl(this, KeywordSearchViewModel.class, "_newLocation", "get_newLocation()Landroidx/lifecycle/MutableLiveData;", 0) {
            @Override
            public Object get() {
                return ((KeywordSearchViewModel) this.receiver).newLocation;
            }

            @Override
            public void set(Object obj) {
                ((KeywordSearchViewModel) this.receiver).newLocation = (MutableLiveData) obj;
            }
        };
    }
}
