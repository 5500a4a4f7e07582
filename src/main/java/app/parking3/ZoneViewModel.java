package app.parking3;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

/**
 * Holds no state; the constructor only checks that the application is non-null.
 */
public final class ZoneViewModel extends AndroidViewModel {
    public ZoneViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
