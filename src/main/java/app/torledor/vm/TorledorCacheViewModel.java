package app.torledor.vm;

import java.util.List;
import app.auth.AuthEvent;
import util.FlowUtils;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import io.reactivex.disposables.CompositeDisposable;


/**
 * Holds the application, a disposable bag (the home top bar's mandatory-data check adds to it)
 * and that check's steps.
 */
public final class TorledorCacheViewModel extends AndroidViewModel {
    public final Application app;
    public final CompositeDisposable cache;
    /** The mandatory steps that the home top bar's offer button checks (SessionManager.load) before the sale. */
    public final List<AuthEvent> request = FlowUtils.defaultFlowData();

    public TorledorCacheViewModel(Application application) {
        super(application);
        this.app = application;
        this.cache = new CompositeDisposable();
    }
}
