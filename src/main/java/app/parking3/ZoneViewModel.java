/*
 * Turns a parking's stored coordinate strings into a reverse-geocoded address delivered through
 * live data, with the lookup run on an io thread.
 */
package app.parking3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.location.ReverseGeocodeTask;
import app.resource.ResourceManager;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import timber.log.Timber;

public final class ZoneViewModel extends AndroidViewModel {
    public ZoneViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * The address of the parking's coordinates (ParkingDetailFragment shows its first line): the first
     * geocoded address, posted once found; no value without usable coordinates or on a failed lookup.
     */
    public final LiveData<Address> getAddressFromCoordinates(Context context, BluLinesActiveParkingItem parking, ResourceManager resourceManager) {
        MutableLiveData<Address> address = new MutableLiveData<>();
        String latitude = parking == null ? null : parking.getLatitude();
        String longitude = parking == null ? null : parking.getLongitude();
        Double lat = latitude == null ? null : StringsKt.toDoubleOrNull(latitude);
        Double lng = longitude == null ? null : StringsKt.toDoubleOrNull(longitude);
        // Both values must parse; a null parking or a missing or bad coordinate returns the live
        // data with no lookup started.
        if (lat != null && lng != null) {
            @SuppressWarnings("unchecked")
            Single<List<Address>> geocode = Single.create(new ReverseGeocodeTask(context, lat, lng));
            geocode.subscribeOn(Schedulers.io())
                    .subscribe(places -> address.postValue(CollectionsKt.firstOrNull(places)), error -> Timber.e(error));
        }
        return address;
    }
}
