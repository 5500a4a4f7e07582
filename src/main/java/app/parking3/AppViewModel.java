/*
 * An AndroidViewModel that keeps no state beyond the Application it receives.
 */
package app.parking3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class AppViewModel extends AndroidViewModel {
    public AppViewModel(Application application) {
        super(application);
    }
}
