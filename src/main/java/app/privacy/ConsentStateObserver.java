/*
 * Receives the results of consent LiveData on the consent screen, with the mode set by whoever
 * attached the observer. Mode 0 takes the stored UtentePrivacy and redraws the screen. For each
 * consent the level grants, it hides that consent's box and ticks its checkbox, and it shows the
 * revoke link for every granted-consent level it handles. Mode 1 follows a saved change and any
 * other mode follows a revocation. Both of those take a Unit, hide the host's loading indicator
 * and leave the screen: mode 1 according to the host's origin, the rest by going back.
 * ConsentButtonClickListener attaches modes 1 and 2 right after asking the view model to update
 * the level.
 */
package app.privacy;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import binding.LinkClickSpan;
import app.nav.event.NavEventBundleKt;

import extensions.ViewExtensions;

import it.nornevel.move.core.parking.ParkingActivity;
import it.nornevel.move.core.privacy.PrivacyEntryPoint;
import it.nornevel.move.core.privacy.model.UtentePrivacy;
import it.nornevel.move.core.privacy.model.UtentePrivacyLevel;
import it.nornevel.move.core.refueling.RefuelingActivity;
import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

public final class ConsentStateObserver implements Observer {
    /**
     * The mode is final, so an instance keeps the same behaviour for every value it receives.
     */
    public final int mode;
    public final PrivacyConsentFragment host;

    public ConsentStateObserver(PrivacyConsentFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            // renders the stored consent level
            case 0: {
                PrivacyConsentFragment host = this.host;
                // The value must be a non-null UtentePrivacy. Anything else fails on this cast or
                // on the getPrivacyLevel call below.
                UtentePrivacy privacy = (UtentePrivacy) value;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // A null level skips the switch, which would throw on a null enum. The host then
                // draws the screen with no stored state.
                if (privacy.getPrivacyLevel() != null) {
                    UtentePrivacyLevel privacyLevel = privacy.getPrivacyLevel();
                    switch (privacyLevel) {
                        // Here only the terms are accepted, or the consents were denied. Only the
                        // revoke link is hidden, and the boxes and their checks stay as they were.
                        case TERMS_AND_CONDITION_ACCEPTED:
                        case PRIVACY_DENIED: {
                            TextView revokeText = ((LinkClickSpan) host.getBinding()).revocaConsensi;
                            Intrinsics.checkNotNullExpressionValue(revokeText, "binding.revocaConsensi");
                            ViewExtensions.hide(revokeText);
                            break;
                        }
                        // Each consent case below follows the same rule. The digits in the level
                        // name are the consents granted, and for each one box N is hidden and
                        // checkN ticked. The other boxes and checks are left as they were.
                        case PRIVACY_1_ACCEPTED: {
                            TextView revokeText = ((LinkClickSpan) host.getBinding()).revocaConsensi;
                            Intrinsics.checkNotNullExpressionValue(revokeText, "binding.revocaConsensi");
                            ViewExtensions.show(revokeText);
                            Card box1 = ((LinkClickSpan) host.getBinding()).box1;
                            Intrinsics.checkNotNullExpressionValue(box1, "binding.box1");
                            ViewExtensions.hide(box1);
                            ((LinkClickSpan) host.getBinding()).check1.setChecked(true);
                            break;
                        }
                        // For example, PRIVACY_1_2_ACCEPTED hides box1 and box2 and ticks check1
                        // and check2. box3 and box4 stay visible and untouched.
                        case PRIVACY_1_2_ACCEPTED: {
                            TextView revokeText = ((LinkClickSpan) host.getBinding()).revocaConsensi;
                            Intrinsics.checkNotNullExpressionValue(revokeText, "binding.revocaConsensi");
                            ViewExtensions.show(revokeText);
                            Card box1 = ((LinkClickSpan) host.getBinding()).box1;
                            Intrinsics.checkNotNullExpressionValue(box1, "binding.box1");
                            ViewExtensions.hide(box1);
                            Card box2 = ((LinkClickSpan) host.getBinding()).box2;
                            Intrinsics.checkNotNullExpressionValue(box2, "binding.box2");
                            ViewExtensions.hide(box2);
                            ((LinkClickSpan) host.getBinding()).check1.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check2.setChecked(true);
                            break;
                        }
                        // With three consents granted, only box4 and check4 are left untouched.
                        case PRIVACY_1_2_3_ACCEPTED: {
                            TextView revokeText = ((LinkClickSpan) host.getBinding()).revocaConsensi;
                            Intrinsics.checkNotNullExpressionValue(revokeText, "binding.revocaConsensi");
                            ViewExtensions.show(revokeText);
                            Card box1 = ((LinkClickSpan) host.getBinding()).box1;
                            Intrinsics.checkNotNullExpressionValue(box1, "binding.box1");
                            ViewExtensions.hide(box1);
                            Card box2 = ((LinkClickSpan) host.getBinding()).box2;
                            Intrinsics.checkNotNullExpressionValue(box2, "binding.box2");
                            ViewExtensions.hide(box2);
                            Card box3 = ((LinkClickSpan) host.getBinding()).box3;
                            Intrinsics.checkNotNullExpressionValue(box3, "binding.box3");
                            ViewExtensions.hide(box3);
                            ((LinkClickSpan) host.getBinding()).check1.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check2.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check3.setChecked(true);
                            break;
                        }
                        // With all four granted, every box is hidden and so is the save button.
                        // This is the only case that touches the save button.
                        case PRIVACY_1_2_3_4_ACCEPTED: {
                            TextView revokeText = ((LinkClickSpan) host.getBinding()).revocaConsensi;
                            Intrinsics.checkNotNullExpressionValue(revokeText, "binding.revocaConsensi");
                            ViewExtensions.show(revokeText);
                            Button salva = ((LinkClickSpan) host.getBinding()).salva;
                            Intrinsics.checkNotNullExpressionValue(salva, "binding.salva");
                            ViewExtensions.hide(salva);
                            Card box1 = ((LinkClickSpan) host.getBinding()).box1;
                            Intrinsics.checkNotNullExpressionValue(box1, "binding.box1");
                            ViewExtensions.hide(box1);
                            Card box2 = ((LinkClickSpan) host.getBinding()).box2;
                            Intrinsics.checkNotNullExpressionValue(box2, "binding.box2");
                            ViewExtensions.hide(box2);
                            Card box3 = ((LinkClickSpan) host.getBinding()).box3;
                            Intrinsics.checkNotNullExpressionValue(box3, "binding.box3");
                            ViewExtensions.hide(box3);
                            Card box4 = ((LinkClickSpan) host.getBinding()).box4;
                            Intrinsics.checkNotNullExpressionValue(box4, "binding.box4");
                            ViewExtensions.hide(box4);
                            ((LinkClickSpan) host.getBinding()).check1.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check2.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check3.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check4.setChecked(true);
                            break;
                        }
                        // Consents 1 and 3 are granted without 2, so box2, box4 and their checks
                        // are left untouched.
                        case PRIVACY_1_3_ACCEPTED: {
                            TextView revokeText = ((LinkClickSpan) host.getBinding()).revocaConsensi;
                            Intrinsics.checkNotNullExpressionValue(revokeText, "binding.revocaConsensi");
                            ViewExtensions.show(revokeText);
                            Card box1 = ((LinkClickSpan) host.getBinding()).box1;
                            Intrinsics.checkNotNullExpressionValue(box1, "binding.box1");
                            ViewExtensions.hide(box1);
                            Card box3 = ((LinkClickSpan) host.getBinding()).box3;
                            Intrinsics.checkNotNullExpressionValue(box3, "binding.box3");
                            ViewExtensions.hide(box3);
                            ((LinkClickSpan) host.getBinding()).check1.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check3.setChecked(true);
                            break;
                        }
                        // Consents 1 and 4 are granted, so box2, box3 and their checks keep their
                        // current state.
                        case PRIVACY_1_4_ACCEPTED: {
                            TextView revokeText = ((LinkClickSpan) host.getBinding()).revocaConsensi;
                            Intrinsics.checkNotNullExpressionValue(revokeText, "binding.revocaConsensi");
                            ViewExtensions.show(revokeText);
                            Card box1 = ((LinkClickSpan) host.getBinding()).box1;
                            Intrinsics.checkNotNullExpressionValue(box1, "binding.box1");
                            ViewExtensions.hide(box1);
                            Card box4 = ((LinkClickSpan) host.getBinding()).box4;
                            Intrinsics.checkNotNullExpressionValue(box4, "binding.box4");
                            ViewExtensions.hide(box4);
                            ((LinkClickSpan) host.getBinding()).check1.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check4.setChecked(true);
                            break;
                        }
                        // Only the second consent is not granted here, so box2 and check2 are the
                        // only ones left untouched.
                        case PRIVACY_1_3_4_ACCEPTED: {
                            TextView revokeText = ((LinkClickSpan) host.getBinding()).revocaConsensi;
                            Intrinsics.checkNotNullExpressionValue(revokeText, "binding.revocaConsensi");
                            ViewExtensions.show(revokeText);
                            Card box1 = ((LinkClickSpan) host.getBinding()).box1;
                            Intrinsics.checkNotNullExpressionValue(box1, "binding.box1");
                            ViewExtensions.hide(box1);
                            Card box3 = ((LinkClickSpan) host.getBinding()).box3;
                            Intrinsics.checkNotNullExpressionValue(box3, "binding.box3");
                            ViewExtensions.hide(box3);
                            Card box4 = ((LinkClickSpan) host.getBinding()).box4;
                            Intrinsics.checkNotNullExpressionValue(box4, "binding.box4");
                            ViewExtensions.hide(box4);
                            ((LinkClickSpan) host.getBinding()).check1.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check3.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check4.setChecked(true);
                            break;
                        }
                        // Only the third consent is not granted here, so box3 and check3 are the
                        // only ones left untouched.
                        case PRIVACY_1_2_4_ACCEPTED: {
                            TextView revokeText = ((LinkClickSpan) host.getBinding()).revocaConsensi;
                            Intrinsics.checkNotNullExpressionValue(revokeText, "binding.revocaConsensi");
                            ViewExtensions.show(revokeText);
                            Card box1 = ((LinkClickSpan) host.getBinding()).box1;
                            Intrinsics.checkNotNullExpressionValue(box1, "binding.box1");
                            ViewExtensions.hide(box1);
                            Card box2 = ((LinkClickSpan) host.getBinding()).box2;
                            Intrinsics.checkNotNullExpressionValue(box2, "binding.box2");
                            ViewExtensions.hide(box2);
                            Card box4 = ((LinkClickSpan) host.getBinding()).box4;
                            Intrinsics.checkNotNullExpressionValue(box4, "binding.box4");
                            ViewExtensions.hide(box4);
                            ((LinkClickSpan) host.getBinding()).check1.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check2.setChecked(true);
                            ((LinkClickSpan) host.getBinding()).check4.setChecked(true);
                            break;
                        }
                        // Any level not listed above changes nothing on the screen, not even the
                        // revoke link.
                        default: {
                            break;
                        }
                    }
                } else {
                    // Both arguments are null, so what appears for a missing level is decided by
                    // showConsentState.
                    host.showConsentState(null, null);
                }
                return;
            }
            // a saved change returns to where the privacy flow was opened from
            case 1: {
                PrivacyConsentFragment host = this.host;
                // The value is cast to Unit and otherwise ignored. Any other type throws a
                // ClassCastException.
                Unit unit = (Unit) value;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The save's loading ends here: its own end comes after the screen has gone.
                host.hideLoading();
                PrivacyEntryPoint origin = host.origin;
                int index;
                // No origin maps to -1, which falls through every branch below. Loading is hidden
                // but the screen stays open.
                if (origin == null) {
                    index = -1;
                } else {
                    index = PrivacyConsentFragment.WhenMappings.$SwitchMap$it$nornevel$move$core$privacy$PrivacyEntryPoint[origin.ordinal()];
                }
                // Index 1 goes back through the activity, 2 finishes into parking and 3 finishes
                // into refuelling. Any other value does nothing further.
                if (index != 1) {
                    if (index != 2) {
                        if (index == 3) {
                            // Finishing first and then starting the next activity replaces the
                            // privacy screen with the origin's screen. finish() does not detach
                            // the fragment at once, so requireActivity() still returns the
                            // activity.
                            host.requireActivity().finish();
                            Activity activity = host.requireActivity();
                            if (activity != null) {
                                Intent intent = new Intent(activity, RefuelingActivity.class);
                                Bundle bundle = NavEventBundleKt.getForwardBundle(activity);
                                if (bundle != null) {
                                    // A forward bundle held by the current activity is handed on
                                    // to refuelling. When there is none, nothing is added.
                                    intent.putExtra("BUNDLE_FORWARD_KEY", bundle);
                                }
                                activity.startActivity(intent);
                            }
                        }
                    } else {
                        host.requireActivity().finish();
                        Activity activity = host.requireActivity();
                        FragmentActivity fragmentActivity = host.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        // The action-only bundle for NAV_ACTION_PARKING is added to the intent's
                        // extras alongside any forwarded bundle.
                        Bundle bundle = NavEventBundleKt.createActionOnlyBundle(fragmentActivity, "NAV_ACTION_PARKING", null, 2);
                        if (activity != null) {
                            Intent intent = new Intent(activity, ParkingActivity.class);
                            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                            if (forwardBundle != null) {
                                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                            }
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    // This path starts no new activity and relies on the activity's own back
                    // handling.
                    host.requireActivity().onBackPressed();
                }
                return;
            }
            // a revocation simply goes back
            default: {
                Fragment host = this.host;
                // As in mode 1, the value is cast to Unit and any other type throws a
                // ClassCastException.
                Unit unit = (Unit) value;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.companion;
                Intrinsics.checkNotNullParameter(host, "this$0");
                this.host.hideLoading();
                // This branch never reads the origin, so the result is the same whichever screen
                // opened the flow.
                host.requireActivity().onBackPressed();
                return;
            }
        }
    }
}
