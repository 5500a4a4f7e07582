/*
 * Click handler for the second registration step: type 0 checks the typed email through the
 * registration API, and any other type opens the assistance screen. The email search runs on the
 * background scheduler and delivers on the main thread. ViewModelCallback runs at subscription,
 * ContinuationTask receives a successful result, and DispatchRunnable runs last, after success,
 * error or disposal.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.View;

import api.RegistrationApi;

import app.assistance2.DispatchRunnable;
import app.auth.viewmodel.PasswordViewModel;
import app.auth.viewmodel.ViewModelCallback;
import app.binding.FragmentRegistrationStep2Binding;
import app.mapping.ApiServices;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import app.tasks.ContinuationTask;
import app.user.UserRepository;


import di.providers.ProviderHolders;



import app.origin.Origin;


import java.util.Locale;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public final class SearchClickListener implements View.OnClickListener {

    public final int type;
    public final RegistrationStep2Fragment owner;

    public SearchClickListener(RegistrationStep2Fragment fragment, int type) {
        this.type = type;
        owner = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                RegistrationStep2Fragment fragment = owner;
                RegistrationStep2Fragment.Companion companion = RegistrationStep2Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PasswordViewModel passwordViewModel = fragment.getViewModel();
                String email = StringsKt.trim(String.valueOf(((FragmentRegistrationStep2Binding) fragment.getBinding()).emailInput.getText())).toString();
                String lowerCase = email.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                Objects.requireNonNull(passwordViewModel);
                CompositeDisposable compositeDisposable = passwordViewModel.disposables;
                ApiServices apiServices = UserRepository.userApi;
                // UserRepository.userApi must be set before the click, otherwise requireNonNull
                // throws.
                Objects.requireNonNull(apiServices);
                // The subscription goes into the password view model's disposables; the empty
                // error consumer stops RxJava from routing a failed search to its global error
                // handler, leaving follow-up work to doFinally.
                compositeDisposable.add((((RegistrationApi) apiServices.service).emailSearch(lowerCase).subscribeOn(ProviderHolders.backgroundScheduler)).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ViewModelCallback(fragment, 4)).doFinally(new DispatchRunnable(fragment, passwordViewModel)).doOnSuccess(new ContinuationTask(fragment, passwordViewModel))
                        .subscribe(result -> { }, error -> { }));
                return;
            }
            default: {
                RegistrationStep2Fragment fragment = owner;
                RegistrationStep2Fragment.Companion companion = RegistrationStep2Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same assistance entry as the other registration screens use: Origin.FROM_MENU
                // and no extra data.
                fragment.postNavEvent(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
            }
        }
    }
}
