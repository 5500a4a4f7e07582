/*
 * Handles clicks for a WaitPgFragment and picks one of two actions by the kind value fixed at
 * construction. Kind 0 asks UserRepository for the user with the view model's application, turns
 * the result into LiveData tied to the fragment, and hands each value to a FragmentObserver. Every
 * other kind opens the assistance screen, marked as reached from the menu.
 */
package app.auth;

import android.view.View;

import app.dialog.NavigableFragment;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import app.recovery.PinVerificationViewModel;
import app.user.UserRepository;

import extensions.ViewExtensions;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.origin.Origin;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so 1, 2 or any other value all open the assistance screen.
     */
    public final int kind;
    public final WaitPgFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WaitPgFragment waitPgFragment = this.fragment;
                WaitPgFragment.Companion companion = WaitPgFragment.companion;
                Intrinsics.checkNotNullParameter(waitPgFragment, "this$0");
                PinVerificationViewModel viewModel = waitPgFragment.getViewModel();
                // The view model must exist before the user fetch, because its application is
                // passed to UserRepository.
                Objects.requireNonNull(viewModel);
                UserRepository userRepository = UserRepository.INSTANCE;
                // Observing with the view lifecycle owner means delivery stops once the fragment's
                // view is destroyed. The FragmentObserver is built with kind 2, and that kind
                // decides how it handles the fetched user.
                ViewExtensions.toLiveData(UserRepository.fetchMobUser(viewModel.application), waitPgFragment).observe(waitPgFragment.getViewLifecycleOwner(), new FragmentObserver(waitPgFragment, 2));
                return;
            default:
                NavigableFragment navigableFragment = this.fragment;
                WaitPgFragment.Companion companion2 = WaitPgFragment.companion;
                Intrinsics.checkNotNullParameter(navigableFragment, "this$0");
                // The null second argument leaves the assistance data without an extra payload;
                // only the menu origin is passed on.
                navigableFragment.navigate(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
                return;
        }
    }

    public ActionClickListener(WaitPgFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
