/*
 * Turns navigation events from the payments screen into screen changes: fragment swaps in
 * R.id.mobContainer, a PayTipper modal, a switch to the home tab, or a launch of
 * MissingMandatoryDataActivity for a result. accept picks the branch from the event's runtime
 * class. Most fragment branches run the same steps: pop any back-stack entry with the new
 * fragment's tag, replace the container's content, push that tag, then commit, so one screen never
 * appears twice on the stack. A few events call accept again with a different event instead of
 * navigating themselves. onActivityResult reacts to just one kind of returned result, by checking
 * the session token again.
 */
package app.payments.navigation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import flow.OriginFlow;

import app.nav.event.BolloNavEventData;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import app.observers.PagoPAScannerFragment;
import app.observers.PagoPAStep1Fragment;
import app.observers.PagoPAStep2Fragment;
import app.beltano.BeltanoScannerFragment;
import app.beltano.BeltanoStep1Fragment;
import app.beltano.PaymentsSummaryFragment;
import app.dialog.LiveDataObserver;
import app.parking.SessionManager;
import app.payments.PayTipperFragment;
import timber.log.Timber;
import ui.bollo.BolloFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import extensions.ViewExtensions;

import it.nornevel.move.R;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.core.payments.PaymentsActivity;
import it.nornevel.move.core.payments.model.BolloModel;

import java.util.Objects;
import io.reactivex.functions.Consumer;

/**
 * Serves as both an androidx activity-result callback and an RxJava Consumer of NavigationEvent
 * values, and both paths work on the same PaymentsActivity.
 */
public final class PaymentsNavigator implements ActivityResultCallback, Consumer {
    /**
     * Every branch goes through this activity: its fragment manager, its result launcher, its home
     * tab and its lifecycle for observing.
     */
    public final PaymentsActivity activity;

    @Override
    public void onActivityResult(Object obj) {
        PaymentsActivity paymentsActivity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        int requestCode = PaymentsActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(paymentsActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // Only result code 1 (the value of Activity.RESULT_FIRST_USER, not RESULT_OK, which is -1)
        // is handled. Any other code, a null intent or null extras does nothing.
        if (result.getResultCode() == 1) {
            Intent intent = result.getData();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // Only the presence of the RELOAD_USER key matters; its value is never read.
                if (extras != null && extras.containsKey("RELOAD_USER")) {
                    // The token check becomes LiveData observed with the activity as lifecycle
                    // owner, so the observer is dropped when the activity is destroyed;
                    // LiveDataObserver decides what to do with the answer.
                    ViewExtensions.toLiveData(SessionManager.INSTANCE.hasToken(paymentsActivity), null).observe(paymentsActivity, new LiveDataObserver(paymentsActivity));
                }
            }
        }
    }

    /**
     * Only the activity is stored; both callbacks read it on every call.
     */
    public PaymentsNavigator(PaymentsActivity paymentsActivity, int variant) {
        this.activity = paymentsActivity;
    }

    @Override
    public void accept(Object obj) {
        // A value that is not a NavigationEvent fails this cast with ClassCastException. An event
        // subclass matched by no branch below falls through and is ignored.
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        PaymentsActivity paymentsActivity = this.activity;
        int requestCode = PaymentsActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(paymentsActivity, "this$0");
        // The Bollo screen uses the literal "BolloFragment" as its fragment tag and its back-stack
        // name, so a later pop by that name finds this entry.
        if (navigationEvent instanceof NavigationEvent.PaymentsActivityBollo) {
            FragmentManager supportFragmentManager = paymentsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            BolloFragment bolloFragment = new BolloFragment();
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(bolloFragment, "fragment");
            Intrinsics.checkNotNullParameter("BolloFragment", "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry and
                // everything above it are popped at once, before the new transaction commits. For
                // example, a stack [A, Bollo, C] becomes [A], and after the commit it is [A,
                // Bollo]. If no entry has that name, nothing is popped.
                supportFragmentManager.popBackStackImmediate("BolloFragment", 1);
                // replace removes whatever fragments sit in mobContainer and adds the new one
                // under the tag, so findFragmentByTag can reach it.
                transaction.replace(R.id.mobContainer, bolloFragment, "BolloFragment");
                // The back-stack name equals the tag. That match is what lets the next navigation
                // to the same screen pop this entry.
                transaction.addToBackStack("BolloFragment");
                // commit is asynchronous. Once the activity's state is saved, commit or
                // popBackStackImmediate throws IllegalStateException; the catch then only logs it
                // and the navigation does not happen.
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (navigationEvent instanceof NavigationEvent.PaymentsActivityBeltanoScanner) {
            FragmentManager supportFragmentManager = paymentsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            BeltanoScannerFragment.Companion companion = BeltanoScannerFragment.companion;
            BeltanoScannerFragment beltanoScannerFragment = new BeltanoScannerFragment();
            BeltanoScannerFragment.Companion companion2 = BeltanoScannerFragment.companion;
            // The scanner's tag and back-stack name come from its canonicalName field, so pops and
            // lookups must use that same value.
            String tag = BeltanoScannerFragment.canonicalName;
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(beltanoScannerFragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, beltanoScannerFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (navigationEvent instanceof NavigationEvent.PaymentsActivityPagoPaScanner) {
            FragmentManager supportFragmentManager = paymentsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            PagoPAScannerFragment.Companion companion = PagoPAScannerFragment.Companion;
            PagoPAScannerFragment pagoPAScannerFragment = new PagoPAScannerFragment();
            PagoPAScannerFragment.Companion companion2 = PagoPAScannerFragment.Companion;
            // The PagoPA scanner uses PagoPAScannerFragment.TAG as its tag and as its back-stack
            // name.
            String tag = PagoPAScannerFragment.TAG;
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(pagoPAScannerFragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, pagoPAScannerFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (navigationEvent instanceof NavigationEvent.PaymentsActivityPaytipper) {
            NavigationEvent.PaymentsActivityPaytipper paytipperEvent = (NavigationEvent.PaymentsActivityPaytipper) navigationEvent;
            // PayTipper opens only when the event carries BolloNavEventData; any other data is
            // ignored without a log.
            if (paytipperEvent.data instanceof BolloNavEventData) {
                FragmentManager supportFragmentManager = paymentsActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                BolloModel bolloModel = ((BolloNavEventData) paytipperEvent.data).item;
                Intrinsics.checkNotNullParameter(bolloModel, "bolloAutoModel");
                PayTipperFragment payTipperFragment = new PayTipperFragment();
                Bundle bundle = new Bundle();
                // The Bollo model goes in as a Parcelable under "argBolloModel", and
                // PayTipperFragment must read it back under the same key.
                bundle.putParcelable("argBolloModel", bolloModel);
                payTipperFragment.setArguments(bundle);
                int defaultFlags = PayTipperFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                Intrinsics.checkNotNullParameter(payTipperFragment, "modal");
                Intrinsics.checkNotNullParameter("PayTipperWebViewFr", "tag");
                // show is used instead of a replace in mobContainer, so the current screen stays
                // under the modal and no earlier entry with this tag is popped first.
                payTipperFragment.show(supportFragmentManager, "PayTipperWebViewFr");
            }
        } else if (navigationEvent instanceof NavigationEvent.PaymentsActivityHome || navigationEvent instanceof NavigationEvent.GoHome || navigationEvent instanceof NavigationEvent.PaymentSuccess) {
            // GoHome (PagoPA recap) and PaymentSuccess (slip recap) follow the payment page's success ("pagu://paytipper_home").
            // Tab index 0 is passed as is to openHomeTab.
            paymentsActivity.openHomeTab(0);
        } else if (navigationEvent instanceof NavigationEvent.PaymentsActivityBeltanoRecap) {
            FragmentManager supportFragmentManager = paymentsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // The recap fragment is built by newInstance from the event's beltano data, unlike the
            // scanners, which are created with no arguments.
            PaymentsSummaryFragment paymentsSummaryFragment = PaymentsSummaryFragment.Companion.newInstance(((NavigationEvent.PaymentsActivityBeltanoRecap) navigationEvent).data.beltano);
            PaymentsSummaryFragment.Companion companion = PaymentsSummaryFragment.Companion;
            String tag = PaymentsSummaryFragment.TAG;
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(paymentsSummaryFragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, paymentsSummaryFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (navigationEvent instanceof NavigationEvent.PaymentsActivityPagoPaRecap) {
            FragmentManager supportFragmentManager = paymentsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // PagoPA step 2 gets the event's pagoPAModel through newInstance. Its tag is the
            // literal "PagoPAStep2Fr", which the pop and the push both use.
            PagoPAStep2Fragment pagoPAStep2Fragment = PagoPAStep2Fragment.newInstance(((NavigationEvent.PaymentsActivityPagoPaRecap) navigationEvent).data.pagoPAModel);
            int defaultId = PagoPAStep2Fragment.DEFAULT_ID;
            String tag = "PagoPAStep2Fr";
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(pagoPAStep2Fragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, pagoPAStep2Fragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (navigationEvent instanceof NavigationEvent.NoBeltanoModel) {
            // The slip scanner's manual button: the slip's form.
            accept(NavigationEvent.PaymentsActivityBeltanoStep1.INSTANCE);
        } else if (navigationEvent instanceof NavigationEvent.PaymentMethods) {
            // The PagoPA scanner's manual entry for a guest (DispatchingObserver kind 0): the sign-in flow, as the
            // slip's scanner starts it (LiveDataObserver kind 28); signed in, onActivityResult goes on to the form.
            accept(new NavigationEvent.StartMandatoryDataFlowFromPayments(
                    new MissingMandatoryDataFlowNavEventData(OriginFlow.BOLLETTINI, false, CollectionsKt.emptyList())));
        } else if (navigationEvent instanceof NavigationEvent.PaymentsActivityBeltanoStep1) {
            FragmentManager supportFragmentManager = paymentsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Objects.requireNonNull(BeltanoStep1Fragment.companion);
            BeltanoStep1Fragment beltanoStep1Fragment = new BeltanoStep1Fragment();
            // BeltanoStep1Fragment.TAG is the name that the NoBeltanoModel redirect ends up
            // pushing.
            String tag = BeltanoStep1Fragment.TAG;
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(beltanoStep1Fragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, beltanoStep1Fragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (navigationEvent instanceof NavigationEvent.PaymentsActivityPagoPaStep1) {
            FragmentManager supportFragmentManager = paymentsActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Objects.requireNonNull(PagoPAStep1Fragment.Companion);
            Fragment pagoPAStep1Fragment = new PagoPAStep1Fragment();
            // An empty Bundle is set as arguments so that getArguments in the fragment is not null
            // even though nothing is passed.
            pagoPAStep1Fragment.setArguments(new Bundle());
            String tag = PagoPAStep1Fragment.TAG;
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(pagoPAStep1Fragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, pagoPAStep1Fragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (navigationEvent instanceof NavigationEvent.StartMandatoryDataFlowFromPayments) {
            // The activity's result launcher starts the mandatory-data flow, so that activity's
            // result comes back through a result callback instead of being lost.
            ActivityResultLauncher<Intent> activityResultLauncher = paymentsActivity.resultLauncher;
            // The event's data is packed into a bundle under the "NAV_ACTION_DISAMBIGUATION"
            // action; the 4 is passed as is.
            Bundle navBundle = NavEventBundleKt.createForwardBundleOrNull(paymentsActivity, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowFromPayments) navigationEvent).data, 4);
            Intrinsics.checkNotNullParameter(activityResultLauncher, "activityResultLauncher");
            Intrinsics.checkNotNullParameter(MissingMandatoryDataActivity.class, "activityClass");
            Intent intent = new Intent(paymentsActivity, MissingMandatoryDataActivity.class);
            // Any forward bundle the activity already holds is carried on under
            // BUNDLE_FORWARD_KEY; when there is none, that extra is simply left out.
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(paymentsActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            // These extras are merged after the forward bundle, so when a key appears in both, the
            // value from the event's bundle is the one kept.
            intent.putExtras(navBundle);
            // The null second argument means no ActivityOptionsCompat, so the launch uses the
            // default transition.
            activityResultLauncher.launch(intent, null);
        }
    }
}
