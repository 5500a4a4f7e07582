package beltano.viewmodel;

import a6.l0_2;

import androidx.lifecycle.AndroidViewModel;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;

import app.parking.SessionManager;

import app.resource.ResourceManager;

import android.app.Application;
import android.content.Context;

import hd.h_2;

import it.nornevel.move.core.payments.model.PagoPAModel;

import oj.l_2;

import tc.q_2;

public final class PagoPaViewModel extends AndroidViewModel {

    /**
     * Set when a load starts and cleared only by LoadHandler. While true, further loadPagoPa calls
     * do nothing.
     */
    public boolean loading;

    public final vc.a_2 disposables;

    public final MutableLiveData<SingleEvent<Boolean>> userLoggedResponse;

    public final l_2 userLoggedProperty;

    public final MutableLiveData<PagoPAModel> pagoPaModel;

    public PagoPaViewModel(final Application application) {
        super(application);
        l0_2.e(application, "application");
        this.disposables = new vc.a_2(0);
        this.userLoggedResponse = new MutableLiveData<>();
        this.userLoggedProperty = new UserLoggedProperty(this);
        this.pagoPaModel = new MutableLiveData<>();
    }

    // Checks the session once at a time and publishes the result to userLoggedResponse.
    public final void loadPagoPa(final ResourceManager resourceManager, final Context context) {
        // This drops overlapping requests instead of queueing them. A second call during a load
        // returns without showing loading.
        if (loading) {
            return;
        }
        loading = true;
        final vc.a_2 disposables = this.disposables;
        // The check runs on one scheduler and its result is observed on another. The handlers
        // touch LiveData and the UI through ResourceManager.
        final q_2 single = SessionManager.INSTANCE.hasToken(context).w(rd.a_2.c).p(uc.a_2.a());
        final ResultHandler showLoading = new ResultHandler(resourceManager, 0);
        // ResultHandler type 0 shows loading, and LoadHandler type 0 publishes success and clears
        // the flag.
        final q_2 withResult = new h_2<>(single, showLoading).k(new LoadHandler(resourceManager, this, 0));
        // Type 1 takes LoadHandler's failure branch, which publishes false and clears the flag.
        final LoadHandler onError = new LoadHandler(resourceManager, this, 1);
        // The subscription is kept in disposables.
        disposables.b(new hd.g_2<>(withResult, onError).t());
    }

    public static final class UserLoggedProperty extends ij.q_2 {

        @Override
        public Object get() {
            // Exposes the same LiveData instance that the handlers write to.
            return ((PagoPaViewModel) receiver).userLoggedResponse;
        }

        public UserLoggedProperty(final Object viewModel) {
            super(viewModel, PagoPaViewModel.class, "_userLoggedResponse", "get_userLoggedResponse()Landroidx/lifecycle/MutableLiveData;", 0);
        }
    }
}
