/*
 * Keeps the four consent checkboxes of the consent screen consistent, and the mode tells which box
 * this listener is attached to. Modes 0 and 2 enable or disable the boxes that depend on the
 * changed one, and clear those boxes when it is cleared. Mode 1 and any other value only refresh
 * the save button. Every branch ends with updateSaveButton, so the host's refresh runs after the
 * boxes have been changed.
 */
package app.privacy;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import binding.LinkClickSpan;

public final class ConsentCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final PrivacyConsentFragment host;

    public ConsentCheckChangeListener(PrivacyConsentFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (mode) {
            // the first consent gates the second and third
            case 0: {
                PrivacyConsentFragment host = this.host;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((LinkClickSpan) host.getBinding()).check2.setEnabled(isChecked);
                ((LinkClickSpan) host.getBinding()).check3.setEnabled(isChecked);
                // Clearing a dependent box that was checked fires any change listener attached to
                // it before this method continues. For example, unchecking the first box while the
                // second and third are ticked disables both and unticks both.
                if (!isChecked) {
                    ((LinkClickSpan) host.getBinding()).check2.setChecked(false);
                    ((LinkClickSpan) host.getBinding()).check3.setChecked(false);
                }
                host.updateSaveButton();
                return;
            }
            case 1: {
                PrivacyConsentFragment host = this.host;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // This consent has no dependants, so only the save button is refreshed.
                host.updateSaveButton();
                return;
            }
            // this consent gates the fourth
            case 2: {
                PrivacyConsentFragment host = this.host;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ((LinkClickSpan) host.getBinding()).check4.setEnabled(isChecked);
                if (!isChecked) {
                    ((LinkClickSpan) host.getBinding()).check4.setChecked(false);
                }
                // Runs after the fourth box has been disabled and cleared, so the refresh sees its
                // final state.
                host.updateSaveButton();
                return;
            }
            default: {
                PrivacyConsentFragment host = this.host;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.updateSaveButton();
                return;
            }
        }
    }
}
