/*
 * Reacts to two LiveData streams of ActiveParkingServiceFragment, and the constructor's kind
 * chooses the branch. Kind 0 consumes a one-shot event holding the device list. When every device
 * is OK it opens AffiliatedParkingServiceFragment as a dialog wired to ProfileChoiceCallback;
 * otherwise it shows a generic error. Any other kind stores the privacy state (initialized and
 * retryCount) on the fragment, and OpenPrivacyAction later reads that state to choose between the
 * in-app updater and the terms viewer.
 */
package app.parking2;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.core2.SingleEvent;
import payment.PaymentConditions;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModelStatus;
import it.nornevel.move.core.torledorPostVendita.model.TorledorParkingsPVModelKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceStatusObserver implements Observer {

    public final int kind;

    public final ActiveParkingServiceFragment owner;

    public DeviceStatusObserver(ActiveParkingServiceFragment activeParkingServiceFragment, int kind) {
        this.kind = kind;
        this.owner = activeParkingServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        ActiveParkingServiceFragment activeParkingServiceFragment = this.owner;
        switch (kind) {
            case 0:
                ActiveParkingServiceFragment statusFragment = activeParkingServiceFragment;
                SingleEvent singleEvent = (SingleEvent) obj;
                boolean adsShown = ActiveParkingServiceFragment.adsShown;
                Intrinsics.checkNotNullParameter(statusFragment, "this$0");
                // A null event, or an event whose content comes back null, ends the method with no
                // UI change.
                if (singleEvent != null) {
                    List list = (List) singleEvent.getContentIfNotHandled();
                    if (list != null) {
                        if (TorledorParkingsPVModelKt.isAllDeviceInStatus(list, TLPDDeviceModelStatus.OK)) {
                            AffiliatedParkingServiceFragment.Companion companion = AffiliatedParkingServiceFragment.Companion;
                            AffiliatedParkingServiceFragment affiliatedParkingServiceFragment = new AffiliatedParkingServiceFragment();
                            // The listener is set before show, so a confirm in the dialog can
                            // reach it. ProfileChoiceCallback gets the dialog, to dismiss it, and
                            // this fragment, to navigate.
                            affiliatedParkingServiceFragment.listener = new ProfileChoiceCallback(affiliatedParkingServiceFragment, statusFragment);
                            FragmentManager supportFragmentManager = statusFragment.requireActivity().getSupportFragmentManager();
                            AffiliatedParkingServiceFragment.Companion companion2 = AffiliatedParkingServiceFragment.Companion;
                            affiliatedParkingServiceFragment.show(supportFragmentManager, AffiliatedParkingServiceFragment.TAG);
                            return;
                        }
                        // Any device outside OK status leads to the unknown-error dialog, even
                        // when the other devices are OK.
                        statusFragment.showErrorDialog(statusFragment.getString(R.string.errore_sconosciuto), null);
                        return;
                    }
                    return;
                }
                return;
            default:
                ActiveParkingServiceFragment privacyFragment = activeParkingServiceFragment;
                Pair pair = (Pair) obj;
                boolean wereAdsShown = ActiveParkingServiceFragment.adsShown;
                Intrinsics.checkNotNullParameter(privacyFragment, "this$0");
                // The pair is read as a Boolean initialized flag followed by a Number retry count;
                // any other payload fails these casts.
                boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                int intValue = ((Number) pair.getSecond()).intValue();
                PaymentConditions paymentConditions = PaymentConditions.INSTANCE;
                Number number = PaymentConditions.cachedId;
                // A cached id in PaymentConditions takes precedence over the pair: it forces
                // initialized to false and becomes the retryCount. For example, cachedId 7 with
                // the pair (true, 3) stores false and 7, so OpenPrivacyAction takes the
                // terms-viewer path.
                if (number != null) {
                    privacyFragment.initialized = false;
                    privacyFragment.retryCount = number.intValue();
                    return;
                } else {
                    privacyFragment.initialized = booleanValue;
                    privacyFragment.retryCount = intValue;
                    return;
                }
        }
    }
}
