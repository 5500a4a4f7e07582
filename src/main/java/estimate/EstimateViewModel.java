/*
 * Turns a list of events into an estimated-time label by summing their durations, and owns a
 * CompositeDisposable that is disposed when the view model is cleared.
 */
package estimate;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;


import app.auth.AuthEvent;

import it.nornevel.move.R;

import java.util.List;

import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;

public final class EstimateViewModel extends AndroidViewModel {

    public final String estimatedTimeLabel(List<AuthEvent> events) {
        int estimatedTime = 0;
        for (final AuthEvent event : events ) {
            estimatedTime += event.duration;
        }
        Timber.d("estimated time = " + estimatedTime, new Object[0]);
        String label = null;
        // Totals below 60, including an empty list's 0, give the less-than-one label; 60 to 119
        // gives less-than-two; 120 or more gives the not-handled label. For example, durations 30
        // and 45 sum to 75 and pick less-than-two.
        if (estimatedTime < 60) {
            label = getApplication().getString(R.string.estimated_time_less_than_one_label);
        } else {
            boolean underTwoMinutes = true;
            if (!(60 <= estimatedTime && estimatedTime <= 119)) {
                underTwoMinutes = false;
            }

            if (underTwoMinutes) {
                label = getApplication().getString(R.string.estimated_time_less_than_two_label);
            } else {
                label = getApplication().getString(R.string.estimated_time_not_handled);
            }
        }
        return label;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.estimator.dispose();
    }

    public final CompositeDisposable estimator = new CompositeDisposable();

    public EstimateViewModel(Application application) {
        super(application);
    }
}
