/*
 * Observer that writes each location error to the debug log through Timber, prefixed with
 * "OnErrorLocation: ".
 */
package app.parking.ui2;

import androidx.lifecycle.Observer;

import text.StringUtils;
import timber.log.Timber;

public final class LocationErrorLogger implements Observer {
    /**
     * A single shared instance holds no state and serves every registration.
     */
    public static final LocationErrorLogger INSTANCE = new LocationErrorLogger();

    @Override
    public final void onChanged(Object obj) {
        Throwable th = (Throwable) obj;
        int defaultCode = StrisceBluMapFragment.DEFAULT_CODE;
        String message = StringUtils.concat("OnErrorLocation: ", th);
        Object[] objArr = new Object[0];
        Timber.d(message, objArr);
    }
}
