package app.torledor.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Base view model that gives subclasses one shared disposables container, created with the
 * instance.
 */
public class DisposableViewModel extends AndroidViewModel {
    public vc.a_2 disposables = new vc.a_2(0);

    public DisposableViewModel(Application application) {
        super(application);
        Intrinsics.e(application, "application");
    }
}
