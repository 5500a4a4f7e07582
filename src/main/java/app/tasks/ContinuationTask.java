package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.auth.viewmodel.ClientTypeViewModel;
import app.onboarding.LoginFragment;
import app.registration.RegistrationStep1Fragment;
import io.reactivex.functions.Consumer;
import it.nornevel.move.network.model.TipoClienteResponse;

/**
 * Follow-up steps that the callers hand to a task or a stream; the constructor used picks the
 * step. Kind 0: the start screen's remote-configuration fetch is over. Kind 1: the registration's
 * fiscal code check answered (the client type goes to the view model).
 */
public final class ContinuationTask implements OnCompleteListener, Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ContinuationTask(LoginFragment fragment, FirebaseRemoteConfig remoteConfig) {
        this.kind = 0;
        this.first = fragment;
        this.second = remoteConfig;
    }

    public ContinuationTask(RegistrationStep1Fragment fragment, ClientTypeViewModel viewModel) {
        this.kind = 1;
        this.first = fragment;
        this.second = viewModel;
    }

    @Override
    public void accept(Object value) {
        ((ClientTypeViewModel) this.second).clientType.setValue((TipoClienteResponse) value);
    }

    @Override
    public void onComplete(Task task) {
        LoginFragment fragment = (LoginFragment) this.first;
        fragment.viewModel.onRemoteConfigFetched(task.isSuccessful());
    }
}
