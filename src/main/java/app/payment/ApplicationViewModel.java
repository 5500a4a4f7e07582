package app.payment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import runtime.Intrinsics;

/**
 * Adds nothing beyond AndroidViewModel apart from the null check on the application.
 */
public final class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "app");
    }
}
