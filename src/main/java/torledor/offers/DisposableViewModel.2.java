package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import io.reactivex.disposables.CompositeDisposable;

/**
 * It never clears its disposables.
 */
public final class DisposableViewModel extends AndroidViewModel
{
    public CompositeDisposable disposables;
    
    public DisposableViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.disposables = new CompositeDisposable();
    }
}
