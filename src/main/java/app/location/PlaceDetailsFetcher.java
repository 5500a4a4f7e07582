/*
 * Fetches Google Places details for an autocomplete prediction and delivers the outcome to an
 * RxJava Single emitter. On each subscription, the variant field picks one of two requests. Both
 * requests use the prediction's place id and the stored session token, which ties the fetch to
 * that token's autocomplete session. The address variant emits the raw FetchPlaceResponse, while
 * the coordinates variant passes the completed task to PlaceResultListener.
 */
package app.location;


import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;

import com.google.android.gms.tasks.Task;





import app.places.PlaceResultListener;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class PlaceDetailsFetcher implements SingleOnSubscribe {
    /**
     * Set at construction, so every subscription to the same instance repeats the same kind of
     * request.
     */
    public final int variant;
    public final AutocompletePrediction place;
    public final AutocompleteSessionToken sessionToken;
    public final PlacesClient client;

    public PlaceDetailsFetcher(AutocompletePrediction place, AutocompleteSessionToken sessionToken, PlacesClient client, int variant) {
        this.variant = variant;
        this.place = place;
        this.sessionToken = sessionToken;
        this.client = client;
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        // 0 also requests the formatted address; any other value only coordinates and components
        switch(this.variant) {
            case 0:
                fetchWithAddress(callback);
                break;
            default:
                fetchCoordinates(callback);
        }

    }

    /**
     * Requests ID, LAT_LNG, ADDRESS and ADDRESS_COMPONENTS, and hands the FetchPlaceResponse
     * itself to the emitter.
     */
    public final void fetchWithAddress(SingleEmitter callback) {
        // Copies the fields to locals and null-checks them, so a missing prediction, token or
        // client fails before any request is built.
        AutocompletePrediction place = this.place;
        AutocompleteSessionToken sessionToken = this.sessionToken;
        PlacesClient client = this.client;
        Intrinsics.checkNotNullParameter(place, "$place");
        Intrinsics.checkNotNullParameter(sessionToken, "$token");
        Intrinsics.checkNotNullParameter(client, "$client");
        try {
            // Only the listed fields are requested: id, location, formatted address and address
            // components. Fields left out of the list are not filled in on the returned Place.
            List fields = ArraysKt.toList(new Place.Field[]{Place.Field.ID, Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS, Place.Field.ADDRESS_COMPONENTS});
            // fetchPlace returns a Task at once, and the result arrives later through the
            // listeners attached below.
            Task request = client.fetchPlace(FetchPlaceRequest.builder(place.getPlaceId(), fields).setSessionToken(sessionToken).build());
            Intrinsics.checkNotNullExpressionValue(request, "client.fetchPlace(request)");
            // Success and failure listeners are attached. A request that fails asynchronously
            // reaches the callback, as do exceptions thrown while building the request.
            request.addOnSuccessListener(callback::onSuccess);
            request.addOnFailureListener(callback::onError);
        } catch (Exception e) {
            callback.onError(e);
        }
        return;
    }

    /**
     * Sends the same request as fetchWithAddress, minus the formatted address. The completed Task,
     * whether success or failure, goes to a PlaceResultListener built from the emitter and 0.
     */
    public final void fetchCoordinates(SingleEmitter callback) {
        AutocompletePrediction place = this.place;
        AutocompleteSessionToken sessionToken = this.sessionToken;
        PlacesClient client = this.client;
        Intrinsics.checkNotNullParameter(place, "$place");
        Intrinsics.checkNotNullParameter(sessionToken, "$token");
        Intrinsics.checkNotNullParameter(client, "$client");
        try {
            List fields = ArraysKt.toList(new Place.Field[]{Place.Field.ID, Place.Field.LOCATION, Place.Field.ADDRESS_COMPONENTS});
            Task request = client.fetchPlace(FetchPlaceRequest.builder(place.getPlaceId(), fields).setSessionToken(sessionToken).build());
            Intrinsics.checkNotNullExpressionValue(request, "client.fetchPlace(request)");
            request.addOnCompleteListener(new PlaceResultListener(callback, 0));
        } catch (Throwable e) {
            callback.onError(e);
        }
        return;
    }
}
