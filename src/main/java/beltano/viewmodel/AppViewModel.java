package beltano.viewmodel;

import a6.l0_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Holds no state. The constructor only checks its argument.
 */
public final class AppViewModel extends AndroidViewModel {

    public AppViewModel(final Application app) {
        super(app);
        l0_2.e(app, "app");
    }
}
