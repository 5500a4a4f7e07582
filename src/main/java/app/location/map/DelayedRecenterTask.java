/*
 * Timer task that, after its delay, hands a camera recenter to the UI thread of the fragment's
 * activity.
 */
package app.location.map;

import android.app.Activity;

import com.google.android.gms.maps.model.LatLng;

import java.util.TimerTask;

public final class DelayedRecenterTask extends TimerTask {
    public final BaseMapFragment owner;
    public final LatLng target;

    public DelayedRecenterTask(BaseMapFragment baseMapFragment, LatLng latLng) {
        this.owner = baseMapFragment;
        this.target = latLng;
    }

    @Override
    public void run() {
        // Runs on the timer thread; a null activity means the fragment is detached, and the
        // recenter is then dropped.
        Activity activity = this.owner.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new RecenterRunnable(this.owner, this.target));
        }
    }
}
