package app.torledor.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel;
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the mandate response and privacy list for observers, plus a disposables container for its
 * subscriptions.
 */
public final class TorledorMandatoViewModel extends AndroidViewModel {
    public CompositeDisposable disposables;
    public MutableLiveData<TelepedaggiMandatoResponseModel> mandatoResponseLiveData;
    public MutableLiveData<List<TelepedaggiPVPrivacyModel>> privacyListLiveData;

    public TorledorMandatoViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // the privacy list holder is created but not stored, so privacyListLiveData stays null here
        new MutableLiveData<>();
        // mandatoResponseLiveData is always non-null after construction, unlike
        // privacyListLiveData.
        this.mandatoResponseLiveData = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }
}
