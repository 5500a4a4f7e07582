/*
 * Searches Google Places autocomplete for address predictions and holds a lazily created
 * normalized-address LiveData. The constructor creates one PlacesClient and one session token. It
 * prepares two request builders, one restricted to Italy and one unrestricted, both limited to
 * geocode results and sharing that token. Each search sets its query on the stored builder, builds
 * a request and turns the PlacesHelper result into LiveData through ViewExtensions.toLiveData.
 * onCleared clears the CompositeDisposable.
 */
package app.places.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.places.PlacesHelper;
import it.nornevel.move.core.authentication.model.NormalizedResidentialAddress;


import extensions.ViewExtensions;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Collections;


import io.reactivex.disposables.CompositeDisposable;

public class AddressAutocompleteViewModel extends AndroidViewModel {
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final PlacesClient placesClient;
  /**
   * LiveDataFactory creates the MutableLiveData on the first getValue; kotlin.lazy's default mode
   * synchronizes that first call, so each ViewModel gets exactly one instance.
   */
  public final Lazy normalizedAddressLiveDataDelegate = LazyKt.lazy(LiveDataFactory.INSTANCE);
  /**
   * One token for every request this instance builds, so all of its searches belong to a single
   * autocomplete session.
   */
  public final AutocompleteSessionToken sessionToken;
  public final FindAutocompletePredictionsRequest.Builder italianRequestBuilder;
  /**
   * The builders are kept and reused: setQuery changes the stored builder, so each search replaces
   * the previous query before build is called.
   */
  public final FindAutocompletePredictionsRequest.Builder requestBuilder;

  public AddressAutocompleteViewModel(Application application) {
    super(application);
    // Places must already be initialized for createClient to succeed, so this ViewModel can only
    // be created after that.
    this.placesClient = Places.createClient(application);
    this.sessionToken = AutocompleteSessionToken.newInstance();
    this.italianRequestBuilder = FindAutocompletePredictionsRequest.builder().setCountries("IT")
        .setTypesFilter(Collections.singletonList("geocode")).setSessionToken(this.sessionToken);
    this.requestBuilder = FindAutocompletePredictionsRequest.builder().setTypesFilter(Collections.singletonList("geocode"))
        .setSessionToken(this.sessionToken);
    // Reference to the lazily created address live data property; the instance is not kept.
    new NormalizedAddressProperty(this);
  }

  /**
   * The normalized address (the lazily created live data above, the same one NormalizedAddressProperty reads):
   * the registration address step fills it from a picked place and adds its coordinates.
   */
  @SuppressWarnings("unchecked")
  public final MutableLiveData<NormalizedResidentialAddress> getNormalizedAddress() {
    return (MutableLiveData<NormalizedResidentialAddress>) this.normalizedAddressLiveDataDelegate.getValue();
  }

  @Override
  public void onCleared() {
    // Clears whatever subscriptions the container holds; clear, unlike dispose, leaves it usable.
    this.disposables.clear();
    super.onCleared();
  }

  public final LiveData<FindAutocompletePredictionsResponse> searchAddresses(String query) {
    // A null query throws NullPointerException here, whereas searchItalianAddresses passes its
    // argument straight to setQuery without a check.
    Intrinsics.checkNotNullParameter(query, "query");
    FindAutocompletePredictionsRequest request = this.requestBuilder.setQuery(query).build();
    PlacesClient client = this.placesClient;
    Intrinsics.checkNotNullExpressionValue(client, "placesClient");
    Intrinsics.checkNotNullExpressionValue(request, "autocompleteFilter");
    // Each call returns a new LiveData for this query alone, so a new query needs a new
    // observation.
    LiveData liveData = ViewExtensions.toLiveData(PlacesHelper.findAutocompletePredictions(client, request), null);
    return liveData;
  }

  public final LiveData<FindAutocompletePredictionsResponse> searchItalianAddresses(String str) {
    // Same flow as searchAddresses, but with the builder restricted to Italy.
    FindAutocompletePredictionsRequest request = this.italianRequestBuilder.setQuery(str).build();
    PlacesClient client = this.placesClient;
    Intrinsics.checkNotNullExpressionValue(client, "placesClient");
    Intrinsics.checkNotNullExpressionValue(request, "autocompleteFilter");
    LiveData liveData = ViewExtensions.toLiveData(PlacesHelper.findAutocompletePredictions(client, request), null);
    return liveData;
  }
}
