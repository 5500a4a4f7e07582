/*
 * LiveData observer for SettingsFragment with two behaviors, chosen by variant. Variant 0 shows
 * the username from a CredentialPair as the change-user subtitle. Any other variant treats the
 * emission as a Unit signal and navigates to the home activity.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.binding.ProfileBinding;
import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;
import app.parking.CredentialPair;


public final class TitleObserver implements Observer<Object> {
    public final int variant;
    public final SettingsFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        switch (this.variant) {
            case 0: {
                SettingsFragment fragment = this.owner;
                CredentialPair credentialPair = (CredentialPair) o;
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null pair and a null username both become "", so the subtitle is cleared
                // rather than showing "null".
                String username = credentialPair != null ? credentialPair.username : null;
                ((ProfileBinding) fragment.getBinding()).changeUserSubtitle.setText(username == null ? "" : username);
                return;
            }
            default: {
                SettingsFragment fragment = this.owner;
                Unit unit = (Unit) o;
                int flag = SettingsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same home navigation that ResetStateAction performs, triggered here by the
                // observed signal.
                fragment.navigate(new NavigationEvent.HomeActivityStart(new HomeNavEventData(null, 1)));
                return;
            }
        }
    }

    public TitleObserver(SettingsFragment fragment, int i) {
        this.variant = i;
        this.owner = fragment;
    }
}
