/*
 * An AndroidViewModel with no state beyond the Application it is given; the constructor throws if
 * that is null.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;


public final class ApplicationViewModel extends AndroidViewModel {
    public ApplicationViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }
}
