/*
 * Handles clicks on LoginSsoFragment, chosen by variant. Variant 0 starts SSO login directly,
 * unless the fragment's arguments mark it as opened from resume. In that case the session is
 * cleared first, and LoginStateObserver variant 1 starts login when the cleared-session LiveData
 * emits. Any other variant goes home. An anonymous user has the stored account invalidated and
 * goes straight home. A signed-in user has the session cleared first, and LoginStateObserver
 * variant 2 navigates home afterwards.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import app.account.AccountProvider;
import app.recovery.CredentialRecoveryDataViewModel;
import app.user.UserRepository;

import java.util.Objects;

public final class SsoClickListener implements View.OnClickListener {
    public final int variant;
    public final LoginSsoFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.variant) {
            case 0: {
                LoginSsoFragment fragment = this.owner;
                LoginSsoFragment.Factory factory = LoginSsoFragment.FACTORY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle arguments = fragment.getArguments();
                // Missing arguments or a missing key read as false, so direct login is the default
                // path.
                if (arguments != null && arguments.getBoolean("LoginSSOFragment.FROM_RESUME")) {
                    // Observing with the view lifecycle owner stops delivery once the fragment's
                    // view is destroyed.
                    fragment.getViewModel().clearSession(fragment).observe(fragment.getViewLifecycleOwner(), new LoginStateObserver(fragment, 1));
                    return;
                } else {
                    fragment.startSsoLogin();
                    return;
                }
            }
            default: {
                LoginSsoFragment fragment = this.owner;
                LoginSsoFragment.Factory factory = LoginSsoFragment.FACTORY;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Objects.requireNonNull(fragment.getViewModel());
                UserRepository repository = UserRepository.INSTANCE;
                // Read from the shared user held by UserRepository, not from the fragment's view
                // model.
                boolean isAnonymous = UserRepository.mobUser.isAnonymous();
                if (isAnonymous) {
                    CredentialRecoveryDataViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    ((AccountProvider) AccountProvider.Companion.getInstance(viewModel.application)).invalidateAccount();
                    // Navigates home right away, without waiting for a session-clear result.
                    fragment.navigateToHome();
                    return;
                }
                if (!isAnonymous) {
                    fragment.getViewModel().clearSession(fragment).observe(fragment.getViewLifecycleOwner(), new LoginStateObserver(fragment, 2));
                    return;
                }
                return;
            }
        }
    }

    public SsoClickListener(LoginSsoFragment fragment, int i) {
        this.variant = i;
        this.owner = fragment;
    }
}
