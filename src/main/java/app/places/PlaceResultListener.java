/*
 * Bridges Google Play services task callbacks to an RxJava SingleEmitter, so one listener object
 * can be registered for success, failure or completion. The success and failure callbacks forward
 * a String result or the exception directly. The completion callback turns a place details
 * response into a GooglePlaceAddress by sorting its address components into fields.
 */
package app.places;


import kotlin.jvm.internal.Intrinsics;
import torledor.init.BackgroundFetcher;

import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import it.nornevel.move.core.common.places.model.GooglePlaceAddress;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.SingleEmitter;


public final class PlaceResultListener implements OnCompleteListener, OnSuccessListener, OnFailureListener {
    public final SingleEmitter emitter;

    public PlaceResultListener(SingleEmitter emitter, int kind) { this.emitter = emitter; }

    @Override
    public void onSuccess(Object place) {
        // The success value is cast to String, so this callback fits only tasks whose result is a
        // string.
        String apiSession = (String) place;
        BackgroundFetcher backgroundFetcher = BackgroundFetcher.INSTANCE;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onSuccess(apiSession);
    }

    @Override 
    public void onFailure(Exception error) {
        BackgroundFetcher backgroundFetcher = BackgroundFetcher.INSTANCE;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onError(error);
    }

    @Override
    public void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(task, "it");

        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // A failed task that carries no exception of its own still ends the Single in error,
            // through a new IllegalStateException.
            emitter.onError(exception != null ? exception : new IllegalStateException("Place details fetch did not complete"));
            return;
        }
        final FetchPlaceResponse response = (FetchPlaceResponse) task.getResult();
        if (response != null) {
            GooglePlaceAddress googlePlaceAddress = new GooglePlaceAddress();
            // Coordinates come from the place location and are set before the components are read,
            // whether or not any components exist.
            googlePlaceAddress.setSelectedPlaceLatLng(response.getPlace().getLocation());
            AddressComponents components = response.getPlace().getAddressComponents();
            if (components != null) {
                // Each component fills the first address field its types match
                for (final AddressComponent component : components.asList()) {
                    // Fields are overwritten, not appended. With components locality A and then
                    // administrative_area_level_3 B, the loop sets locality to A and then to B, so
                    // the later component wins. Province takes the short name and all other fields
                    // take the full name; town_square fills route in the same way.
                    if (component.getTypes().contains("locality")) {
                        googlePlaceAddress.setLocality(component.getName());
                    } else if (component.getTypes().contains("administrative_area_level_3")) {
                        googlePlaceAddress.setLocality(component.getName());
                    } else if (component.getTypes().contains("administrative_area_level_2")) {
                        googlePlaceAddress.setShortProvince(component.getShortName());
                    } else if (component.getTypes().contains("country")) {
                        googlePlaceAddress.setCountry(component.getName());
                    } else if (component.getTypes().contains("postal_code")) {
                        googlePlaceAddress.setPostalCodeAddress(component.getName());
                    } else if (component.getTypes().contains("street_number")) {
                        googlePlaceAddress.setStreetNumber(component.getName());
                    } else if (component.getTypes().contains("route")) {
                        googlePlaceAddress.setRoute(component.getName());
                    } else if (component.getTypes().contains("town_square")) {
                        googlePlaceAddress.setRoute(component.getName());
                    }
                }
            }

            // Emits even when no components were present, giving an address with only the
            // coordinates set.
            emitter.onSuccess(googlePlaceAddress);
        }
    }
}
