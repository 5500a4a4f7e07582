/*
 * Drives the refueling activity's navigation in two roles. As an RxJava Consumer, accept() takes a
 * NavigationEvent and does one of four things: starts another activity and finishes this one,
 * replaces the fragment in mobContainer, passes an action and data to the activity's navigate(),
 * or launches the mandatory-data activity through one of the activity's result launchers. As an
 * ActivityResultCallback, onActivityResult() uses kind to choose which current fragment to refresh
 * when a result carries RELOAD_USER. The activity and kind are the only state, both set once in
 * the constructor.
 */
package refueling;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.assistance.AssistanceFragment;
import app.dialog.NavigableFragment;
import timber.log.Timber;
import app.nav.event.HistoryPaymentEventData;
import app.nav.event.HomeSelectTabNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import navigation.NavigationKey;
import app.origin.Origin;
import app.refueling2.ParkingFragment;
import app.refueling2.RefuelingDetailFragment;
import app.parking.ui2.AddressSearchFragment;

import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.historyPayment.HistoryPaymentActivity;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;
import it.nornevel.move.core.refueling.RefuelingActivity;
import io.reactivex.functions.Consumer;
import androidx.fragment.app.FragmentTransaction;

public final class RefuelingNavigator implements ActivityResultCallback<ActivityResult>, Consumer {
    /**
     * Used only by onActivityResult: 0 refreshes a ParkingFragment and any other value refreshes a
     * RefuelingDetailFragment. accept() ignores it.
     */
    public final int kind;
    /**
     * The activity whose fragment manager, launchers and navigate() every branch uses; it is also
     * the Context for the intents built here.
     */
    public final RefuelingActivity activity;

    @Override // app.observer.ThrowingConsumer
    public void accept(Object obj) {
        RefuelingActivity refuelingActivity = this.activity;
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        int defaultFlags = RefuelingActivity.DEFAULT_RESULT;
        // Branches are tested in order with instanceof. An event that matches none of them reaches
        // the final else and is only logged.
        if (navigationEvent instanceof NavigationEvent.HomeLive) {
            // Builds the bundle that names the home-live action and the LIVE tab; it is added to
            // the intent below.
            Bundle navBundle = NavEventBundleKt.createForwardBundle(refuelingActivity, "NAV_ACTION_HOME_LIVE", new HomeSelectTabNavEventData(BaseActivity.TabDestination.LIVE));
            Intent intent = new Intent(refuelingActivity, HomeActivity.class);
            intent.addFlags(268468224);
            // A forward bundle this activity already holds, if any, is passed on under
            // BUNDLE_FORWARD_KEY. When getForwardBundle returns null, the key is left out.
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(refuelingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            // Added after the forwarded bundle, so any key navBundle shares with the intent's
            // extras replaces the earlier value.
            intent.putExtras(navBundle);
            refuelingActivity.startActivity(intent);
            // Finishing after startActivity removes this activity, so the new one does not sit
            // above it.
            refuelingActivity.finish();
        } else if (navigationEvent instanceof NavigationEvent.RefuelingMap) {
            FragmentManager supportFragmentManager = refuelingActivity.getSupportFragmentManager();
            ParkingFragment parkingFragment = new ParkingFragment();
            try {
                // The transaction is opened first but only queued at commit(). The pop by tag,
                // with flag 1, runs immediately, so an earlier entry under this tag is handled
                // before the new replace is queued.
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate("RefuelingMapFragment", 1);
                transaction.replace(R.id.mobContainer, parkingFragment, "RefuelingMapFragment");
                // Added to the back stack under its tag, like the assistance and search
                // branches, which use their tag; the pop by name above still matches through the
                // name given here.
                transaction.addToBackStack("RefuelingMapFragment");
                transaction.commit();
            } catch (Exception e2) {
                Timber.e(e2);
            }
        } else if (navigationEvent instanceof NavigationEvent.RefuelingActivityList) {
            // This branch and the five after it pass the event's action and data straight to the
            // activity's navigate(); only the event type differs.
            NavigationEvent.RefuelingActivityList refuelingActivityList = (NavigationEvent.RefuelingActivityList) navigationEvent;
            refuelingActivity.navigate(refuelingActivityList.action, refuelingActivityList.data);
        } else if (navigationEvent instanceof NavigationEvent.RefuelingActivityDetail) {
            NavigationEvent.RefuelingActivityDetail refuelingActivityDetail = (NavigationEvent.RefuelingActivityDetail) navigationEvent;
            refuelingActivity.navigate(refuelingActivityDetail.action, refuelingActivityDetail.data);
        } else if (navigationEvent instanceof NavigationEvent.RefuelingActivityPaymentRecap) {
            NavigationEvent.RefuelingActivityPaymentRecap refuelingActivityPaymentRecap = (NavigationEvent.RefuelingActivityPaymentRecap) navigationEvent;
            refuelingActivity.navigate(refuelingActivityPaymentRecap.action, refuelingActivityPaymentRecap.data);
        } else if (navigationEvent instanceof NavigationEvent.RefuelingActivityPaymentMethod) {
            NavigationEvent.RefuelingActivityPaymentMethod refuelingActivityPaymentMethod = (NavigationEvent.RefuelingActivityPaymentMethod) navigationEvent;
            refuelingActivity.navigate(refuelingActivityPaymentMethod.action, refuelingActivityPaymentMethod.data);
        } else if (navigationEvent instanceof NavigationEvent.RefuelingActivityAuthorized) {
            NavigationEvent.RefuelingActivityAuthorized refuelingActivityAuthorized = (NavigationEvent.RefuelingActivityAuthorized) navigationEvent;
            refuelingActivity.navigate(refuelingActivityAuthorized.action, refuelingActivityAuthorized.data);
        } else if (navigationEvent instanceof NavigationEvent.RefuelingActivityDone) {
            NavigationEvent.RefuelingActivityDone refuelingActivityDone = (NavigationEvent.RefuelingActivityDone) navigationEvent;
            refuelingActivity.navigate(refuelingActivityDone.action, refuelingActivityDone.data);
        } else if (navigationEvent instanceof NavigationEvent.HistoryPaymentActivityReceiptDetail) {
            // Follows the same steps as the home-live branch, but the bundle names the
            // history-payment action and carries the refueling section key with the event's
            // receiptId, and HistoryPaymentActivity is started.
            Bundle navBundle2 = NavEventBundleKt.createForwardBundle(refuelingActivity, "NAV_ACTION_HISTORY_PAYMENT", new HistoryPaymentEventData(NavigationKey.IS_FROM_SECTION_REFUELING, ((NavigationEvent.HistoryPaymentActivityReceiptDetail) navigationEvent).receiptId));
            Intent intent2 = new Intent(refuelingActivity, HistoryPaymentActivity.class);
            intent2.addFlags(268468224);
            Bundle forwardBundle2 = NavEventBundleKt.getForwardBundle(refuelingActivity);
            if (forwardBundle2 != null) {
                intent2.putExtra("BUNDLE_FORWARD_KEY", forwardBundle2);
            }
            intent2.putExtras(navBundle2);
            refuelingActivity.startActivity(intent2);
            refuelingActivity.finish();
        } else if (navigationEvent instanceof NavigationEvent.ServizioAssistenzaFragment) {
            FragmentManager supportFragmentManager2 = refuelingActivity.getSupportFragmentManager();
            Origin origin = Origin.FROM_REFUELING;
            AssistanceFragment assistanceFragment = new AssistanceFragment();
            // Set before commit, so the value is in place when the fragment manager runs the
            // replace.
            assistanceFragment.mOrigin = origin;
            // The tag from AssistanceFragment is used for the pop, the replace and the back-stack
            // name alike, so each of them matches the others.
            String str = AssistanceFragment.TAG;
            try {
                FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                supportFragmentManager2.popBackStackImmediate(str, 1);
                transaction2.replace(R.id.mobContainer, assistanceFragment, str);
                transaction2.addToBackStack(str);
                transaction2.commit();
            } catch (Exception e3) {
                Timber.e(e3);
            }
        } else if (navigationEvent instanceof NavigationEvent.StartMandatoryDataFlowFromRifornimenti) {
            // From the list, the intent goes through getReloadUserLauncher; from the detail (next
            // branch), it goes through getCheckInLauncher. Each result reaches whichever callback
            // that launcher was registered with.
            ActivityResultLauncher<Intent> mandatoryDataLauncher = refuelingActivity.getReloadUserLauncher();
            Bundle navBundle3 = NavEventBundleKt.createForwardBundleOrNull(refuelingActivity, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowFromRifornimenti) navigationEvent).data, 4);
            // No flags are added here, unlike the activity starts above, and this activity is not
            // finished, so it stays beneath the launched one and can receive the result.
            Intent intent3 = new Intent(refuelingActivity, MissingMandatoryDataActivity.class);
            Bundle forwardBundle3 = NavEventBundleKt.getForwardBundle(refuelingActivity);
            if (forwardBundle3 != null) {
                intent3.putExtra("BUNDLE_FORWARD_KEY", forwardBundle3);
            }
            intent3.putExtras(navBundle3);
            // Passing null means no launch options.
            mandatoryDataLauncher.launch(intent3, null);
        } else if (navigationEvent instanceof NavigationEvent.StartMandatoryDataFlowFromRifornimentiDetail) {
            ActivityResultLauncher<Intent> mandatoryDataDetailLauncher = refuelingActivity.getCheckInLauncher();
            Bundle navBundle4 = NavEventBundleKt.createForwardBundleOrNull(refuelingActivity, "NAV_ACTION_DISAMBIGUATION", ((NavigationEvent.StartMandatoryDataFlowFromRifornimentiDetail) navigationEvent).data, 4);
            Intent intent4 = new Intent(refuelingActivity, MissingMandatoryDataActivity.class);
            Bundle forwardBundle4 = NavEventBundleKt.getForwardBundle(refuelingActivity);
            if (forwardBundle4 != null) {
                intent4.putExtra("BUNDLE_FORWARD_KEY", forwardBundle4);
            }
            intent4.putExtras(navBundle4);
            mandatoryDataDetailLauncher.launch(intent4, null);
        } else if (navigationEvent instanceof NavigationEvent.SearchAddress) {
            FragmentManager supportFragmentManager3 = refuelingActivity.getSupportFragmentManager();
            Fragment addressSearchFragment = new AddressSearchFragment();
            Bundle bundle = new Bundle();
            // BUNDLE_KEY_DATA carries the string resource id, an int, not the text itself.
            bundle.putInt("BUNDLE_KEY_DATA", R.string.toolbar_refueling_new);
            addressSearchFragment.setArguments(bundle);
            try {
                FragmentTransaction transaction3 = supportFragmentManager3.beginTransaction();
                // Uses the same pop-then-replace order as the map branch, under the
                // SearchAddressFragment tag.
                supportFragmentManager3.popBackStackImmediate("SearchAddressFragment", 1);
                transaction3.replace(R.id.mobContainer, addressSearchFragment, "SearchAddressFragment");
                transaction3.addToBackStack("SearchAddressFragment");
                transaction3.commit();
            } catch (Exception e4) {
                Timber.e(e4);
            }
        } else if (navigationEvent instanceof NavigationEvent.NoAction) {
            // NoAction is only logged, at debug level.
            Timber.d("NOTHING", new Object[0]);
        } else {
            // Events of any other type are logged as skipped and cause no navigation.
            Timber.d("Skip", new Object[0]);
        }
    }

    /**
     * kind chooses the onActivityResult behaviour: pass 0 for the parking reload and any other
     * value for the refueling detail.
     */
    public RefuelingNavigator(RefuelingActivity refuelingActivity, int kind) {
        this.kind = kind;
        this.activity = refuelingActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        // Both branches act only on result code 1 with a non-null data intent whose extras contain
        // RELOAD_USER. For example, with kind 0, a result code of 1 carrying RELOAD_USER while a
        // RefuelingDetailFragment is shown does nothing, because kind 0 only refreshes a
        // ParkingFragment.
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = this.activity;
                ActivityResult activityResult = (ActivityResult) obj;
                int defaultFlags = RefuelingActivity.DEFAULT_RESULT;
                if (activityResult.getResultCode() == 1) {
                    Intent intent = activityResult.getData();
                    // A result with no data intent, or one without extras, is treated like one
                    // without the key and ignored.
                    Bundle extras = intent == null ? null : intent.getExtras();
                    if (extras != null && extras.containsKey("RELOAD_USER")) {
                        Fragment currentFragment = baseActivity.getCurrentFragment();
                        // If the current fragment is of another type, it is nulled so the cast
                        // below yields null instead of throwing.
                        if (!(currentFragment instanceof ParkingFragment)) {
                            currentFragment = null;
                        }
                        ParkingFragment parkingFragment = (ParkingFragment) currentFragment;
                        if (parkingFragment != null) {
                            // reloadData is called only on the fragment getCurrentFragment
                            // returns; a ParkingFragment deeper in the back stack is not touched.
                            parkingFragment.reloadData();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                BaseActivity baseActivity2 = this.activity;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int defaultFlags2 = RefuelingActivity.DEFAULT_RESULT;
                if (activityResult2.getResultCode() == 1) {
                    Intent intent2 = activityResult2.getData();
                    Bundle extras2 = intent2 == null ? null : intent2.getExtras();
                    if (extras2 != null && extras2.containsKey("RELOAD_USER")) {
                        Fragment currentFragment2 = baseActivity2.getCurrentFragment();
                        // Makes the same checks as case 0, but the fragment must be a
                        // RefuelingDetailFragment and loadRefuelingData is called on it.
                        if (!(currentFragment2 instanceof RefuelingDetailFragment)) {
                            currentFragment2 = null;
                        }
                        RefuelingDetailFragment refuelingDetailFragment = (RefuelingDetailFragment) currentFragment2;
                        if (refuelingDetailFragment != null) {
                            refuelingDetailFragment.loadRefuelingData();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
