package app.location;

import runtime.Intrinsics;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import callbacks.BitmapCallback;
import loading.BitmapLoader;
import loading.BitmapResultCallback;

/**
 * Reverse geocodes one coordinate pair synchronously, so load must not run on the main thread.
 */
public final class ReverseGeocodeTask implements BitmapLoader {
    public final Context context;
    public final double latitude;
    public final double longitude;

    public ReverseGeocodeTask(Context context, double latitude, double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void load(BitmapResultCallback callback) {
        Context context = this.context;
        double latitude = this.latitude;
        double longitude = this.longitude;
        Intrinsics.checkNotNullParameter(context, "$context");
        try {
            // Requests at most one result in the default locale. The list may be empty when no
            // address matches, and that empty list is passed to onSuccess as is.
            List<Address> place = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            ((BitmapCallback.ResultListener) callback).onSuccess(place);
        } catch (Exception e) {
            BitmapCallback.ResultListener task = (BitmapCallback.ResultListener) callback;
            // Errors are suppressed once the task is cancelled, so a cancelled lookup produces no
            // callback on failure.
            if (!task.isCancelled()) {
                task.onError(e);
            }
        }

    }
}
