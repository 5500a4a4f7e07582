/*
 * Reverse-geocodes a latitude and longitude to at most one Address with the platform Geocoder in
 * the default locale, and emits the resulting list to an RxJava Single.
 */
package app.location;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;


public final class ReverseGeocodeTask implements SingleOnSubscribe {
    public final Context context;
    public final double latitude;
    public final double longitude;

    public ReverseGeocodeTask(Context context, double latitude, double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void subscribe(SingleEmitter callback) {
        Context context = this.context;
        double latitude = this.latitude;
        double longitude = this.longitude;
        Intrinsics.checkNotNullParameter(context, "$context");
        try {
            // getFromLocation blocks, so it runs on the Single's subscribe scheduler. A maxResults
            // of 1 yields zero or one addresses, and an empty list still goes out as success.
            List<Address> place = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            callback.onSuccess(place);
        } catch (Exception e) {
            SingleEmitter task = callback;
            // Errors that arrive after disposal are skipped here and never reach the emitter.
            if (!task.isDisposed()) {
                task.onError(e);
            }
        }

    }
}
