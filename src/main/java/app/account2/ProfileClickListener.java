/*
 * Click handler for AccountFragment that turns an action code into a navigation event.
 * ProfileDataObserver creates it with 0 and 1 for the business and private data edit views, and
 * with 2, 3 and 4 for the phone, e-mail and password icons.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.annotation.NonNull;

import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import app.origin.Origin;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Codes 0 and 1 lead to the same screen; any code other than 0 to 3 falls through to the
     * change-password screen.
     */
    public final int action;

    @NonNull
    public final AccountFragment host;

    public ProfileClickListener(@NonNull AccountFragment accountFragment, int i10) {
        this.action = i10;
        this.host = accountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AccountFragment accountFragment = this.host;
                AccountFragment.Companion companion = AccountFragment.Companion;
                Intrinsics.checkNotNullParameter(accountFragment, "this$0");
                // The assistance screen opens with Origin.FROM_MENU and a null second value, the
                // same for both data cards.
                accountFragment.navigate(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
                break;
            case 1:
                AccountFragment accountFragment2 = this.host;
                AccountFragment.Companion companion2 = AccountFragment.Companion;
                Intrinsics.checkNotNullParameter(accountFragment2, "this$0");
                accountFragment2.navigate(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
                break;
            case 2:
                AccountFragment accountFragment3 = this.host;
                AccountFragment.Companion companion3 = AccountFragment.Companion;
                Intrinsics.checkNotNullParameter(accountFragment3, "this$0");
                // Phone, e-mail and password use singleton events, so no data travels with them.
                accountFragment3.navigate(NavigationEvent.ChangePhone.INSTANCE);
                break;
            case 3:
                AccountFragment accountFragment4 = this.host;
                AccountFragment.Companion companion4 = AccountFragment.Companion;
                Intrinsics.checkNotNullParameter(accountFragment4, "this$0");
                accountFragment4.navigate(NavigationEvent.ChangeEmail.INSTANCE);
                break;
            // Code 4 relies on this default branch, and an unexpected code lands here too.
            default:
                AccountFragment accountFragment5 = this.host;
                AccountFragment.Companion companion5 = AccountFragment.Companion;
                Intrinsics.checkNotNullParameter(accountFragment5, "this$0");
                accountFragment5.navigate(NavigationEvent.ChangePassword.INSTANCE);
                break;
        }
    }
}
