package beltano.viewmodel;


import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Holds no state. The constructor only checks its argument.
 */
public final class AppViewModel extends AndroidViewModel {

    public AppViewModel(final Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }
}
