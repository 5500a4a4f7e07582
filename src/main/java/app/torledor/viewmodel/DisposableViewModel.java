/*
 * A base AndroidViewModel that gives each instance its own CompositeDisposable in a public field,
 * for subclasses to collect RxJava subscriptions; a null application is rejected.
 */
package app.torledor.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class DisposableViewModel extends AndroidViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();

    public DisposableViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
