/*
 * Observes LiveData for a NavigableFragment, and kind picks how each value is handled. Kind 0
 * takes a one-shot trigger and loads user info through the fragment's view model. Kinds 1 and 2
 * pass the loaded info, or null for a failure, to onUserInfo. Kind 3 routes a list of missing
 * mandatory data, and kind 4 opens the temporary-password change from the login form. Any other
 * kind loads user data for a one-shot model.
 */
package app.dialog;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.api.UserApi;
import app.auth.LoginFragment;
import app.binding.RegistrationBinding;
import app.core2.BindingFragment;
import app.core2.SingleEvent;
import extensions.ViewExtensions;
import app.loading.ErrorCallback;
import app.resource.ResourceManager;
import app.mapping.ResponseMapper;
import app.nav.event.MandatoryStepList;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavigationEvent;
import app.session.UserInfo;
import app.user.UserRepository;

import it.nornevel.move.core.common.user.model.MobInfoUtenteModel;

import java.util.List;
import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ResultObserver implements Observer {

    /**
     * Set per instance: the values 0 to 4 each have their own branch, and all others share the
     * default branch.
     */
    public final int kind;

    public final NavigableFragment fragment;

    public ResultObserver(NavigableFragment navigableFragment, int i10) {
        this.kind = i10;
        this.fragment = navigableFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                NavigableFragment this$02 = this.fragment;
                SingleEvent event = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Only the first delivery yields content, so a replayed event does not start a
                // second request; the Boolean matters only by being present.
                Boolean result = (Boolean) event.getContentIfNotHandled();
                if (result != null) {
                    result.booleanValue();
                    LoginViewModel viewModel = this$02.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // The loading indicator is shown before the user-info request is subscribed.
                    ResourceManager.DefaultImpls.showLoading(this$02, false, 1, null);
                    CompositeDisposable compositeDisposable = viewModel.disposables;
                    UserRepository userRepository = UserRepository.INSTANCE;
                    // Fetches user info, maps it with accountInfoMapper, runs the call on io and
                    // delivers the result on the main thread.
                    Single p = ((UserApi) UserRepository.userApi.instance).getUserInfo().map(ResponseMapper.accountInfoMapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ViewModelConsumer viewModelConsumer = new ViewModelConsumer(this$02, viewModel, 1);
                    ErrorCallback errorCallback = new ErrorCallback(this$02, 6);
                    // Success goes to ViewModelConsumer kind 1 and failure to ErrorCallback kind
                    // 6.
                    Disposable v = p.subscribe(viewModelConsumer, errorCallback);
                    // Adding the request to the view model's disposables ties it to the view
                    // model's lifetime, so onCleared disposes it.
                    compositeDisposable.add(v);
                }
                return;
            }
            case 1: {
                NavigableFragment this$03 = this.fragment;
                UserInfo userInfo = (UserInfo) obj;
                this$03.onUserInfo(userInfo);
                return;
            }
            case 2: {
                NavigableFragment this$04 = this.fragment;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The error itself is dropped; onUserInfo receives null, the same signal for any
                // failure.
                this$04.onUserInfo(null);
                return;
            }
            case 3: {
                NavigableFragment this$05 = this.fragment;
                List missingData = (List) obj;
                Objects.requireNonNull(this$05);
                if (missingData.isEmpty()) {
                    this$05.openMandatorySteps(new MandatoryStepList(CollectionsKt.toMutableList(missingData)));
                } else {
                    // Navigation needs the fragment's arguments to hold origin data under
                    // BUNDLE_KEY_DATA; if either is absent, the list is dropped without a trace.
                    Bundle arguments = this$05.getArguments();
                    if (arguments != null) {
                        MissingMandatoryDataFlowNavEventData missingMandatoryDataFlowNavEventData = (MissingMandatoryDataFlowNavEventData) arguments.getParcelable("BUNDLE_KEY_DATA");
                        if (missingMandatoryDataFlowNavEventData != null) {
                            // The new event keeps the original origin flow, sets the flag to true
                            // and carries the list just received.
                            this$05.navigate(new NavigationEvent.MandatoryBulletsPage(new MissingMandatoryDataFlowNavEventData(missingMandatoryDataFlowNavEventData.originFlow, true, missingData)));
                        }
                    }
                }
                return;
            }
            case 4: {
                NavigableFragment this$06 = this.fragment;
                Boolean psw = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Only a LoginFragment has the username and password inputs read here. For any
                // other fragment the event is ignored, and the Boolean value is never read.
                if (this$06 instanceof LoginFragment) {
                    BindingFragment loginFragment = (LoginFragment) this$06;
                    // The text is read when the event arrives, so the navigation carries whatever
                    // the two fields hold at that moment.
                    this$06.navigate(new NavigationEvent.ModifyTemporaryPassword(true,
                            String.valueOf(((RegistrationBinding) loginFragment.getBinding()).usernameInput.getText()),
                            String.valueOf(((RegistrationBinding) loginFragment.getBinding()).passwordInput.getText())));
                }
                return;
            }
            default: {
                NavigableFragment this$07 = this.fragment;
                SingleEvent userEvent = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Unlike kind 0, a null event is tolerated here and simply ignored.
                if (userEvent != null) {
                    MobInfoUtenteModel model = (MobInfoUtenteModel) userEvent.getContentIfNotHandled();
                    if (model != null) {
                        LoginViewModel viewModel = this$07.getViewModel();
                        Objects.requireNonNull(viewModel);
                        UserRepository userRepository = UserRepository.INSTANCE;
                        // Observing with the view lifecycle owner stops updates when the
                        // fragment's view is destroyed; the fragment and the model go to
                        // ScreenUpdateObserver.
                        ViewExtensions.toLiveData(UserRepository.getUserData(viewModel.application), this$07)
                                .observe(this$07.getViewLifecycleOwner(), new ScreenUpdateObserver(this$07, model));
                    }
                }
                return;
            }
        }
    }
}
