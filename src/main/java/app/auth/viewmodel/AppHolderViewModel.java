/*
 * View model that keeps the Application and a CompositeDisposable for the screen's requests,
 * disposing them when the view model is cleared.
 */
package app.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;

public final class AppHolderViewModel extends AndroidViewModel {
    public final Application application;
    /** The screen's requests (the contacts update), dropped with the view model. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AppHolderViewModel(Application app) {
        super(app);
        this.application = app;
    }

    @Override
    protected void onCleared() {
        // dispose, not clear: the container stays disposed, and anything added to it afterwards is
        // disposed at once.
        disposables.dispose();
        super.onCleared();
    }
}
