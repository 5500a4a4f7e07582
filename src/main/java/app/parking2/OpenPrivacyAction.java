/*
 * Chooses how to show the privacy terms, using state that DeviceStatusObserver stored on the
 * fragment. When initialized is true, it places PrivacyTermsUpdaterFragment in the activity's
 * mobContainer with BackToResultAction as its redirect. Otherwise it navigates to the terms
 * viewer. Both paths pass the fragment's current retryCount.
 */
package app.parking2;

import androidx.fragment.app.FragmentManager;

import it.nornevel.move.R;
import it.nornevel.move.core.privacy.PrivacyEntryPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;
import app.nav.event.NavigationEvent;
import app.nav.event.PrivacyTermsViewerNavEventData;
import app.privacy.PrivacyTermsUpdaterFragment;
import androidx.fragment.app.FragmentTransaction;

public final class OpenPrivacyAction extends Lambda<Unit> implements Function0<Unit> {
    public final ActiveParkingServiceFragment fragment;

    public OpenPrivacyAction(ActiveParkingServiceFragment activeParkingServiceFragment) {
        super(0);
        this.fragment = activeParkingServiceFragment;
    }

    @Override
    public Unit invoke() {
        ActiveParkingServiceFragment activeParkingServiceFragment = this.fragment;
        if (activeParkingServiceFragment.initialized) {
            int retryCount = activeParkingServiceFragment.retryCount;
            BackToResultAction backAction = new BackToResultAction(activeParkingServiceFragment);
            FragmentManager supportFragmentManager = activeParkingServiceFragment.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
            // The updater is built with the current retryCount and the FROM_TLPD entry point. Its
            // redirect is set to BackToResultAction, which pops the top back-stack entry and then
            // opens the terms viewer.
            PrivacyTermsUpdaterFragment privacyTermsUpdaterFragment = PrivacyTermsUpdaterFragment.Companion.newInstance(retryCount, PrivacyEntryPoint.FROM_TLPD);
            privacyTermsUpdaterFragment.setRedirectAction(backAction);
            PrivacyTermsUpdaterFragment.Companion companion = PrivacyTermsUpdaterFragment.Companion;
            String tag = PrivacyTermsUpdaterFragment.TAG;
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(privacyTermsUpdaterFragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE: an earlier entry with this
                // tag, and everything above it, is removed first. Repeated runs therefore leave a
                // single updater on the back stack.
                supportFragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, privacyTermsUpdaterFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            // Not initialized, which covers every case where PaymentConditions had a cached id,
            // goes straight to the terms viewer with the same retryCount.
            activeParkingServiceFragment.navigate(new NavigationEvent.TlpdPrivacyActivityTermsViewer(new PrivacyTermsViewerNavEventData(activeParkingServiceFragment.retryCount)));
        }
        return Unit.INSTANCE;
    }
}
