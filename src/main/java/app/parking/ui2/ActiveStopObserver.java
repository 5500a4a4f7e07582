package app.parking.ui2;

import androidx.lifecycle.Observer;
import app.binding.ActiveStopDetailsBinding;

/**
 * The stop-in-progress screen's running values: kind 0 the time parked so far, kind 1 the cost so
 * far (ParkingStopViewModel's timer posts both).
 */
public final class ActiveStopObserver implements Observer<String> {
    public final ActiveStopDetailsFragment fragment;
    public final int kind;

    public ActiveStopObserver(ActiveStopDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        ActiveStopDetailsBinding binding = (ActiveStopDetailsBinding) fragment.getBinding();
        if (kind == 0) {
            binding.getTempoSosta().setValue(value);
        } else {
            binding.getCosto().setValue(value);
        }
    }
}
