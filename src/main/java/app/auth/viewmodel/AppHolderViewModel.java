package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Keeps the application reference as a field.
 */
public final class AppHolderViewModel extends AndroidViewModel {
    public final Application application;

    public AppHolderViewModel(Application app) {
        super(app);
        this.application = app;
    }
}
