/*
 * Backs the billing-address screens. It loads the user's billing addresses, follows a Places
 * autocomplete choice to fill the parts of an address, and shows a confirmation dialog on the
 * details screen. Results of its RxJava calls come back through DispatchingCallback, whose kind
 * picks the branch that writes into this model's lazy LiveData holders or its plain address
 * fields. Place fetches are kept in disposables2, which onCleared empties before the parent model
 * is cleared.
 */
package app.payment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.fragment.app.DialogFragment;

import app.billing.BillingAddressClickListener;
import app.billing.BillingAddressDetailsFragment;
import app.core2.SingleEvent;
import app.dialogs.GenericAlertDialog;
import app.places.PlacesHelper;
import app.places.viewmodel.AddressAutocompleteViewModel;
import app.resource.ResourceManager;
import app.user.UserRepository;


import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.PlacesClient;

import extensions.ViewExtensions;

import app.mapping2.AddressNormalizer;

import it.nornevel.move.R;
import it.nornevel.move.core.common.user.model.BillingAddress;

import java.util.List;

import timber.log.Timber;




import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class AddressViewModel extends AddressAutocompleteViewModel {
    public final CompositeDisposable disposables2 = new CompositeDisposable();
    /**
     * Receives TRUE events from DispatchingCallback kinds 3 and 4.
     */
    public MutableLiveData<SingleEvent<Boolean>> boolLiveData = new MutableLiveData<>();
    public MutableLiveData<SingleEvent<Pair<Integer, String>>> pairLiveData = new MutableLiveData<>();
    public MutableLiveData<SingleEvent<Boolean>> toggleLiveData = new MutableLiveData<>();
    public MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    public MutableLiveData<SingleEvent<String>> suggestionLiveData = new MutableLiveData<>();
    /**
     * Each holder is built by its factory on the first getValue. DispatchingCallback posts to
     * paymentDone in its default branch, to addressesLiveData in kind 0 and to confirmedLiveData
     * in kind 4.
     */
    public final Lazy billingAddresses = LazyKt.lazy(BillingAddressesFactory.INSTANCE);
    public final Lazy paymentDone = LazyKt.lazy(AddressLiveDataFactoryOne.INSTANCE);
    public final Lazy addressesLiveData = LazyKt.lazy(AddressLiveDataFactoryFour.INSTANCE);
    public final Lazy confirmedLiveData = LazyKt.lazy(AddressLiveDataFactoryTwo.INSTANCE);
    /**
     * Parts of the selected place, filled by DispatchingCallback kind 2. selectPrediction sets
     * most of them to null when a new fetch starts.
     */
    public LatLng latLng;
    public String locality;
    public String shortProvince;
    public String country;
    public String postalCode;
    public String streetNumber;
    public String route;

    public AddressViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        new MutableLiveData<>();
    }

    /**
     * Creates the addressesLiveData holder if needed and returns it; every call returns the same
     * instance, which gets a value when a billing-address load succeeds.
     */
    public final LiveData<List<BillingAddress>> getBillingAddresses() {
        Lazy lazy = this.addressesLiveData;
        return (LiveData) lazy.getValue();
    }

    /**
     * Starts a place fetch only when the prediction's full text differs from string, ignoring
     * case. For example, "main st" against "Main St" fetches nothing, while the empty string
     * passed by DispatchingCallback kind 1 differs from any non-empty text.
     */
    public final void selectPrediction(String string, AutocompletePrediction autocompletePrediction) {
        String object = "Selected " + autocompletePrediction;
        Object[] args = new Object[0];
        Timber.d(object, args);
        if (!StringsKt.equals(string, autocompletePrediction.getFullText(null).toString(), true)) {
            String string2 = autocompletePrediction.getFullText(null).toString();
            queryLiveData.postValue(string2);
            // route and shortProvince are not cleared here, so they keep their earlier values
            // until kind 2 overwrites them.
            latLng = null;
            locality = null;
            this.streetNumber = null;
            country = null;
            postalCode = null;
            CompositeDisposable disposables = this.disposables2;
            PlacesHelper placesHelper = PlacesHelper.INSTANCE;
            // A new client is created for each selection; createClient throws if Places has not
            // been initialized.
            PlacesClient placesClient = Places.createClient(getApplication());
            Intrinsics.checkNotNullExpressionValue(placesClient, "createClient(getApplication())");
            Single placesSingle = PlacesHelper.fetchPlaceAddress(autocompletePrediction, placesClient, sessionToken);
            DispatchingCallback callback = new DispatchingCallback(this, 2);
            // Errors go to AddressNormalizer.UNMANAGED_ERROR_LOGGER, so a failed fetch leaves the
            // cleared fields null.
            Disposable observer = placesSingle.subscribe(callback, AddressNormalizer.UNMANAGED_ERROR_LOGGER);
            // Kept here so that onCleared can cancel a fetch that is still running when the model
            // is cleared.
            disposables.add(observer);
        }
    }

    @Override
    public void onCleared() {
        disposables2.clear();
        super.onCleared();
    }

    /**
     * Builds a new Single on every call. On success, DispatchingCallback kind 0 also posts the
     * list to addressesLiveData, in addition to the LiveData returned here.
     */
    public final LiveData<List<BillingAddress>> loadBillingAddresses(ResourceManager resourceManager) {
        UserRepository userRepository = UserRepository.INSTANCE;
        Single single = UserRepository.getBillingAddresses().doOnSuccess(new DispatchingCallback(this, 0));
        return ViewExtensions.toLiveData(single, resourceManager);
    }

    /**
     * The details screen's delete button: asks to confirm with the given message, then deletes the
     * address as the screen's delete listener does (the result reaches this model with code 5).
     */
    public final void deleteBillingAddress(BillingAddressDetailsFragment fragment, BillingAddress billingAddress, String message) {
        GenericAlertDialog dialog = GenericAlertDialog.Companion.newInstance("", fragment.getString(R.string.gestione_pagamenti_alertTitle), message,
                fragment.getString(R.string.gestione_pagamenti_setDefaultAlert_confirm), fragment.getString(R.string.gestione_pagamenti_setDefaultAlert_cancel), null);
        dialog.assignListener(new GenericAlertDialog.GenericAlertListener() {
            @Override
            public void onLeftButtonClick(int dialogCode, DialogFragment theDF) {
                theDF.dismiss();
                new BillingAddressClickListener(fragment, 1).onClick(null);
            }

            @Override
            public void onRightButtonClick(int dialogCode, DialogFragment theDF) {
                theDF.dismiss();
            }
        });
        // requireActivity throws if the fragment is not attached to an activity when this runs.
        dialog.show(fragment.requireActivity().getSupportFragmentManager(), GenericAlertDialog.TAG);
    }
}
