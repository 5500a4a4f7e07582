/*
 * Bridges a Play services task success into a Single. The success object is cast to Location and
 * emitted as a LocationResult2 marked as permitted. Whatever Location the task delivers, null
 * included, is passed on unchanged.
 */
package ui;

import android.location.Location;
import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.SingleEmitter;

public final class LocationResultAdapter implements OnSuccessListener {
    public final SingleEmitter<LocationResult2> callback;

    public LocationResultAdapter(SingleEmitter<LocationResult2> emitter) {
        this.callback = emitter;
    }

    @Override // OnSuccessListener
    public void onSuccess(Object obj) {
        Location location = (Location) obj;
        SingleEmitter<LocationResult2> callback = this.callback;
        LocationResult2 result = new LocationResult2(true, location);
        callback.onSuccess(result);
    }
}
