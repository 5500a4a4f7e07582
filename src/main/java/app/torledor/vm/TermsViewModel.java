package app.torledor.vm;

import kotlin.Pair;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;


import app.core2.SingleEvent;

/**
 * Holds the one-shot terms-update event: a required flag plus the version to show.
 */
public final class TermsViewModel extends AndroidViewModel {
    public final MutableLiveData<SingleEvent<Pair<Boolean, Integer>>> termsLiveData = new MutableLiveData<>();

    public TermsViewModel(Application application) {
        super(application);
    }

    /** Whether a user is logged in (the screens then check the accepted terms first). */
    public final boolean isLogged() {
        return app.user.UserRepository.mobUser.isLogged();
    }
}
