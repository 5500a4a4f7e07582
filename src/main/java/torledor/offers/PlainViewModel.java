package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Carries no state; it exists only so a screen has a view model bound to the Application.
 */
public final class PlainViewModel extends AndroidViewModel
{
    /**
     * Initializes a new instance of the {@link PlainViewModel} class.
     *
     * @param application The Application instance.
     */
    public PlainViewModel(Application application)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
