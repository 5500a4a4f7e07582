/*
 * An AndroidViewModel that only stores the Application passed to it and adds no state or methods.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewModel extends AndroidViewModel {
    public AppViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
