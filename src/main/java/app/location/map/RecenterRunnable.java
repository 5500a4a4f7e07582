/*
 * Moves the fragment's camera to a stored position, but only while tracking is enabled; meant to
 * run on the UI thread.
 */
package app.location.map;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.model.LatLng;

public final class RecenterRunnable implements Runnable {
    public final BaseMapFragment<ViewBinding> owner;
    public final LatLng target;

    @Override
    public final void run() {
        // Checked when the runnable runs, not when it was scheduled, so turning tracking off
        // during the delay cancels the move.
        if (this.owner.isTrackingEnabled()) {
            BaseMapFragment<ViewBinding> baseMapFragment = this.owner;
            LatLng latLng = this.target;
            baseMapFragment.moveCamera(latLng.latitude, latLng.longitude);
        }
    }

    public RecenterRunnable(BaseMapFragment<ViewBinding> baseMapFragment, LatLng latLng) {
        this.owner = baseMapFragment;
        this.target = latLng;
    }
}
