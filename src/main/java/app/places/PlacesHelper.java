package app.places;

import a6.l0_2;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import config.PlacesConfig;

import app.location.PlaceDetailsFetcher;

import hd.j_2;

import it.nornevel.move.core.common.places.model.GooglePlaceAddress;
import it.nornevel.move.core.common.places.model.NormalizedAddress;

import normalizer.AddressNormalizer;

import app.mapping.ApiServices;

import app.tasks.ContinuationTask;

import tc.q_2;

/**
 * INSTANCE is always null; all members are static and are called through the class.
 */
public final class PlacesHelper {
    public static final PlacesHelper INSTANCE = null;
    public static final ApiServices scheduler = new ApiServices(PlacesConfig.Companion.getInstance().apiRestSchedulerProvider, 3);

    //AUTO COMPLETE
    public static final q_2<FindAutocompletePredictionsResponse> findAutocompletePredictions(final PlacesClient placesClient,
                                                                                            final FindAutocompletePredictionsRequest placeRequest ) {
        ContinuationTask customPlace = new ContinuationTask(placesClient, placeRequest);
        // The returned stream runs the autocomplete query only once it is subscribed.
        return new hd.b_2<>(customPlace);
    }
    public static final q_2<NormalizedAddress> fetchNormalizedAddress(AutocompletePrediction place, PlacesClient client, AutocompleteSessionToken tk) {
        l0_2.e(tk, "token");
        // The address fetched below is passed through AddressNormalizer to produce a
        // NormalizedAddress.
        return new j_2<>(fetchPlaceAddress(place, client, tk), AddressNormalizer.INSTANCE);
    }

    public static final q_2<GooglePlaceAddress> fetchPlaceAddress(AutocompletePrediction place, PlacesClient client, AutocompleteSessionToken tk) {
        l0_2.e(tk, "token");
        // The details fetch is subscribed on rd.a_2.c rather than on the caller's thread.
        return new hd.b_2<>(new PlaceDetailsFetcher(place, tk, client, 1)).w(rd.a_2.c);
    }
}
