/*
 * Keeps a cascade of dependent consent checkboxes on the privacy form consistent, with the action
 * code choosing which part of the cascade this listener governs. Unchecking a watched box clears
 * and disables its dependants, so a disabled box is never left ticked. Checking it only re-enables
 * them and ticks nothing.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import app.binding.CheckboxFormBinding;

public final class ConsentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the branch that governs option2, option3 and option4; any other value selects the
     * branch that governs only option4.
     */
    public final int action;
    public final PrivacyConsentFragment fragment;

    public ConsentCheckedListener(PrivacyConsentFragment privacyConsentFragment, int i) {
        this.action = i;
        this.fragment = privacyConsentFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.action) {
            case 0:
                PrivacyConsentFragment this$0 = this.fragment;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Unchecking resets option4 as well as option2 and option3, so the whole chain
                // below the watched box is cleared at once.
                if (!z) {
                    ((CheckboxFormBinding) this$0.getBinding()).option2.setChecked(false);
                    ((CheckboxFormBinding) this$0.getBinding()).option2.setEnabled(false);
                    ((CheckboxFormBinding) this$0.getBinding()).option3.setChecked(false);
                    ((CheckboxFormBinding) this$0.getBinding()).option3.setEnabled(false);
                    ((CheckboxFormBinding) this$0.getBinding()).option4.setChecked(false);
                    ((CheckboxFormBinding) this$0.getBinding()).option4.setEnabled(false);
                    return;
                }
                ((CheckboxFormBinding) this$0.getBinding()).option2.setEnabled(true);
                ((CheckboxFormBinding) this$0.getBinding()).option3.setEnabled(true);
                return;
            default:
                PrivacyConsentFragment this$02 = this.fragment;
                PrivacyConsentFragment.Companion companion2 = PrivacyConsentFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Same rule one level down: option4 is unticked and disabled together, and
                // re-enabled, still unticked, when the watched box is checked.
                if (!z) {
                    ((CheckboxFormBinding) this$02.getBinding()).option4.setChecked(false);
                    ((CheckboxFormBinding) this$02.getBinding()).option4.setEnabled(false);
                    return;
                }
                ((CheckboxFormBinding) this$02.getBinding()).option4.setEnabled(true);
                return;
        }
    }
}
