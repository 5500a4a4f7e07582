/*
 * Checkbox listener for PrivacyConsentFragment that keeps dependent consents in line with the box
 * they rely on and refreshes the confirm button after each change. With selector 0, checking
 * enables the second and third boxes, and unchecking disables and clears both. Selector 2 does the
 * same for the fourth box. Selector 1 and every other value only refresh the button.
 */
package app.torledor.ui2;

import android.widget.CompoundButton;

import app.binding.TorledorPrivacyBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TelepedaggiToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int selector;
    public final PrivacyConsentFragment host;

    public TelepedaggiToggleListener(PrivacyConsentFragment privacyConsentFragment, int i) {
        this.selector = i;
        this.host = privacyConsentFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z11) {
        switch (this.selector) {
            case 0:
                PrivacyConsentFragment privacyConsentFragment = this.host;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.Companion;
                Intrinsics.checkNotNullParameter(privacyConsentFragment, "this$0");
                // Unchecking also clears boxes 2 and 3, so they cannot stay selected while
                // disabled.
                if (z11) {
                    ((TorledorPrivacyBinding) privacyConsentFragment.getBinding()).getTelepedaggiPVPrivacy2CheckBox().setEnabled(true);
                    ((TorledorPrivacyBinding) privacyConsentFragment.getBinding()).getTelepedaggiPVPrivacy3CheckBox().setEnabled(true);
                } else {
                    ((TorledorPrivacyBinding) privacyConsentFragment.getBinding()).getTelepedaggiPVPrivacy2CheckBox().setEnabled(false);
                    ((TorledorPrivacyBinding) privacyConsentFragment.getBinding()).getTelepedaggiPVPrivacy3CheckBox().setEnabled(false);
                    ((TorledorPrivacyBinding) privacyConsentFragment.getBinding()).getTelepedaggiPVPrivacy2CheckBox().setChecked(false);
                    ((TorledorPrivacyBinding) privacyConsentFragment.getBinding()).getTelepedaggiPVPrivacy3CheckBox().setChecked(false);
                }
                // This runs after the dependent boxes are updated, so the button reflects their
                // new state.
                privacyConsentFragment.updateConfirmButton();
                return;
            case 1:
                PrivacyConsentFragment privacyConsentFragment2 = this.host;
                PrivacyConsentFragment.Companion companion2 = PrivacyConsentFragment.Companion;
                Intrinsics.checkNotNullParameter(privacyConsentFragment2, "this$0");
                privacyConsentFragment2.updateConfirmButton();
                return;
            case 2:
                PrivacyConsentFragment privacyConsentFragment3 = this.host;
                PrivacyConsentFragment.Companion companion3 = PrivacyConsentFragment.Companion;
                Intrinsics.checkNotNullParameter(privacyConsentFragment3, "this$0");
                // Here the button is refreshed before box 4 changes, the reverse of selector 0, so
                // clearing box 4 below happens after that refresh.
                privacyConsentFragment3.updateConfirmButton();
                // When cleared, box 4 is disabled and unchecked. When checked, box 4 is only
                // enabled and left for the user to tick.
                if (!z11) {
                    ((TorledorPrivacyBinding) privacyConsentFragment3.getBinding()).getTelepedaggiPVPrivacy4CheckBox().setEnabled(false);
                    ((TorledorPrivacyBinding) privacyConsentFragment3.getBinding()).getTelepedaggiPVPrivacy4CheckBox().setChecked(false);
                    return;
                }
                ((TorledorPrivacyBinding) privacyConsentFragment3.getBinding()).getTelepedaggiPVPrivacy4CheckBox().setEnabled(true);
                return;
            default:
                PrivacyConsentFragment privacyConsentFragment4 = this.host;
                PrivacyConsentFragment.Companion companion4 = PrivacyConsentFragment.Companion;
                Intrinsics.checkNotNullParameter(privacyConsentFragment4, "this$0");
                privacyConsentFragment4.updateConfirmButton();
                return;
        }
    }
}
