package app.payment;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.x_2;

import app.core2.SingleEvent;
import app.places.PlacesHelper;
import app.places.viewmodel.AddressAutocompleteViewModel;
import app.resource.ResourceManager;
import app.user.UserRepository;

import base.Lazy;
import base.LazyKt;
import base.Pair2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.PlacesClient;

import extensions.ViewExtensions;

import handlers.ErrorHandlers;

import it.nornevel.move.core.common.user.model.BillingAddress;

import java.util.List;

import logging.Logger2;

import observers.CallbackObserver;

import reactive.Single;

import runtime.Intrinsics;

import text.StringsKt;

/**
 * Holds the address fields filled in from a Places lookup, along with the billing LiveData
 * streams.
 */
public final class AddressViewModel extends AddressAutocompleteViewModel {
    public final vc.a_2 disposables2 = new vc.a_2(0);
    public x_2<SingleEvent<Boolean>> boolLiveData = new x_2<>();
    public x_2<SingleEvent<Pair2<Integer, String>>> pairLiveData = new x_2<>();
    public x_2<SingleEvent<Boolean>> flagLiveData = new x_2<>();
    public x_2<String> queryLiveData = new x_2<>();
    public x_2<SingleEvent<String>> suggestionLiveData = new x_2<>();
    public final Lazy billingAddresses = LazyKt.a(BillingAddressesFactory.INSTANCE);
    public final Lazy paymentDone = LazyKt.a(AddressLiveDataFactoryOne.INSTANCE);
    public final Lazy addressesLiveData = LazyKt.a(AddressLiveDataFactoryFour.INSTANCE);
    public final Lazy confirmedLiveData = LazyKt.a(AddressLiveDataFactoryTwo.INSTANCE);
    public LatLng latLng;
    public String locality;
    public String shortProvince;
    public String country;
    public String postalCode;
    public String streetNumber;
    public String route;

    public AddressViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "application");
        new x_2<>();
    }

    /**
     * Returns addressesLiveData, the stream that case 0 of DispatchingCallback posts into. It does
     * not return billingAddresses.
     */
    public final LiveData<List<BillingAddress>> getBillingAddresses() {
        Lazy lazy = this.addressesLiveData;
        return (LiveData) lazy.getValue();
    }

    public final void selectPrediction(String string, AutocompletePrediction autocompletePrediction) {
        String object = "Selected " + autocompletePrediction;
        Object[] args = new Object[0];
        Logger2.INSTANCE.log(object, args);
        // The comparison ignores case. If the prediction text already matches the query, nothing
        // is cleared or fetched.
        if (!StringsKt.J(string, autocompletePrediction.getFullText(null).toString(), true)) {
            String string2 = autocompletePrediction.getFullText(null).toString();
            queryLiveData.j(string2);
            latLng = null;
            locality = null;
            this.streetNumber = null;
            country = null;
            postalCode = null;
            vc.a_2 disposables = this.disposables2;
            PlacesHelper placesHelper = PlacesHelper.INSTANCE;
            PlacesClient placesClient = Places.createClient(getApplication());
            Intrinsics.d(placesClient, "createClient(getApplication())");
            // Each selection creates a new Places client, which shares the session token with the
            // autocomplete requests.
            Single placesSingle = PlacesHelper.fetchPlaceAddress(autocompletePrediction, placesClient, sessionToken);
            DispatchingCallback callback = new DispatchingCallback(this, 2);
            CallbackObserver observer = new CallbackObserver(callback, ErrorHandlers.LOG_ERROR);
            placesSingle.b(observer);
            // The observer is added to disposables2 so the pending fetch can be disposed along
            // with the model.
            disposables.b(observer);
        }
    }

    public final LiveData<List<BillingAddress>> loadBillingAddresses(ResourceManager resourceManager) {
        UserRepository userRepository = UserRepository.INSTANCE;
        // On success, the address list is also pushed into addressesLiveData before it reaches the
        // returned LiveData.
        Single single = UserRepository.getBillingAddresses().k(new DispatchingCallback(this, 0));
        return ViewExtensions.toLiveData(single, resourceManager);
    }
}
