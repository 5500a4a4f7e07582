/*
 * Wraps Google Places client calls in RxJava Singles: autocomplete predictions, place details as a
 * GooglePlaceAddress, and a normalized address built from those details. The Singles are lazy, so
 * each subscription issues its own request.
 */
package app.places;


import kotlin.jvm.internal.Intrinsics;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.network2.PlacesConfig;

import app.location.PlaceDetailsFetcher;


import it.nornevel.move.core.common.places.model.GooglePlaceAddress;
import it.nornevel.move.core.common.places.model.NormalizedAddress;

import app.mapping2.AddressNormalizer;

import app.mapping.ApiServices;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;


public final class PlacesHelper {
    public static final PlacesHelper INSTANCE = null;
    public static final ApiServices scheduler = new ApiServices(PlacesConfig.Companion.getInstance().apiConfig, 3);

    //AUTO COMPLETE
    public static final Single<FindAutocompletePredictionsResponse> findAutocompletePredictions(final PlacesClient placesClient,
                                                                                            final FindAutocompletePredictionsRequest placeRequest ) {
        // The task's success and failure listeners feed the emitter directly, so the Single
        // signals on the main thread, where Task listeners registered without an executor run.
        SingleOnSubscribe<FindAutocompletePredictionsResponse> customPlace = emitter -> placesClient.findAutocompletePredictions(placeRequest).addOnSuccessListener(emitter::onSuccess).addOnFailureListener(emitter::onError);
        return Single.create(customPlace);
    }
    public static final Single<NormalizedAddress> fetchNormalizedAddress(AutocompletePrediction place, PlacesClient client, AutocompleteSessionToken tk) {
        // A null token fails here, before anything is subscribed; place and client are not
        // checked.
        Intrinsics.checkNotNullParameter(tk, "token");
        // flatMap hands the fetched address to AddressNormalizer, and the Single that
        // AddressNormalizer returns supplies the result. Any error from the fetch skips
        // normalization.
        return fetchPlaceAddress(place, client, tk).flatMap(AddressNormalizer.INSTANCE);
    }

    public static final Single<GooglePlaceAddress> fetchPlaceAddress(AutocompletePrediction place, PlacesClient client, AutocompleteSessionToken tk) {
        Intrinsics.checkNotNullParameter(tk, "token");
        // The details fetch is subscribed on Schedulers.io() rather than on the caller's thread.
        return Single.create(new PlaceDetailsFetcher(place, tk, client, 1)).subscribeOn(Schedulers.io());
    }
}
