/*
 * Routes the onboarding screen's navigation events, and the results of the screens it launches, on
 * behalf of one OnBoardingActivity. As a Consumer, accept maps each NavigationEvent either to a
 * fragment swapped into the activity's container or to an Intent for another activity, started
 * directly or through one of the activity's result launchers. As a result callback,
 * onActivityResult picks its handling by kind. Kind 1 moves on to the home screen on a nonzero
 * result. Any other kind either logs out and posts a home event, or passes the result to the
 * splash fragment. Target activities and fragments are named only by class-name strings and are
 * resolved at run time.
 */
package onboarding;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;

import app.auth.viewmodel.ModalTagsViewModel;
import app.dialog.NavigableFragment;
import app.nav.event.HomeNavEventData;
import app.nav.event.HomeSelectTabNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import app.onboarding.SplashFragment;
import app.parking.SessionManager;

import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.onboarding.OnBoardingActivity;

import java.util.Objects;

import extensions.ViewExtensions;
import io.reactivex.functions.Consumer;
import timber.log.Timber;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public final class OnBoardingNavigator implements Consumer, ActivityResultCallback<ActivityResult> {
    /**
     * Selects the branch of onActivityResult: 1 for the home-screen result, any other value for
     * the data-enrichment result; accept ignores it.
     */
    public final int kind;
    public final OnBoardingActivity activity;

    // Screens of the account and home flows, started by class name: they stand on classes that
    // land after the launcher.
    private static final String HOME = "it.nornevel.move.core.home.HomeActivity";
    private static final String AUTH = "it.nornevel.move.core.authentication.AuthenticationActivity";
    private static final String MANDATORY_DATA = "it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity";
    private static final String INTRO = "app.onboarding.IntroFragment";
    private static final String INTRO_COMPLETED = "app.onboarding.IntroCompletedFragment";

    public OnBoardingNavigator(OnBoardingActivity onBoardingActivity, int i) {
        this.kind = i;
        this.activity = onBoardingActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        switch (this.kind) {
            case 1: {
                Activity onBoardingActivity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                int i = OnBoardingActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // A result code of 0 ends here with nothing done; any other code opens the home
                // screen with a bundle that selects a tab there.
                if (result.getResultCode() != 0) {
                    Bundle bundle = NavEventBundleKt.createForwardBundle(onBoardingActivity, "NAV_ACTION_HOME_LIVE",
                            new HomeSelectTabNavEventData(BaseActivity.TabDestination.TORLEDOR));
                    // The class is resolved by name only when startActivity runs, so a misspelt
                    // constant fails at that point rather than at build time.
                    Intent intent = new Intent().setClassName(onBoardingActivity, HOME);
                    intent.addFlags(268468224);
                    // The activity's own forward bundle, if any, is nested under
                    // BUNDLE_FORWARD_KEY; the new bundle's entries are merged in after it, so a
                    // key present in both ends with the new bundle's value.
                    Bundle forwardBundle = NavEventBundleKt.getForwardBundle(onBoardingActivity);
                    if (forwardBundle != null) {
                        intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                    }
                    intent.putExtras(bundle);
                    onBoardingActivity.startActivity(intent);
                }
                return;
            }
            default: {
                OnBoardingActivity onBoardingActivity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                int i = OnBoardingActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // Code 0 logs the session out; any other code is handed to whichever fragment is
                // shown now.
                if (result.getResultCode() == 0) {
                    AndroidViewModel viewModel = (ModalTagsViewModel) onBoardingActivity.viewModel.getValue();
                    Objects.requireNonNull(viewModel);
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    Application application = viewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // The home event is posted only when the logout result reaches this LiveData
                    // observer, which receives values only while the activity is at least started.
                    ViewExtensions.toLiveData(sessionManager.logout(application), null)
                            .observe(onBoardingActivity, done -> onBoardingActivity.postNavEvent(new NavigationEvent.HomeActivityStart<>(new HomeNavEventData(null, 1))));
                } else {
                    // Only a SplashFragment is told of the result; any other fragment is just
                    // logged, and with no current fragment nothing happens.
                    NavigableFragment currentFragment = (NavigableFragment) onBoardingActivity.getCurrentFragment();
                    if (currentFragment != null) {
                        if (currentFragment instanceof SplashFragment) {
                            ((SplashFragment) currentFragment).onDataEnrichmentResult();
                        } else {
                            Timber.d("dataEnrichmentActivityResult, not handled for", new Object[0]);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override // app.observer.ThrowingConsumer
    public void accept(Object obj) {
        OnBoardingActivity onBoardingActivity = this.activity;
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        int i = OnBoardingActivity.NO_RESULT;
        Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
        // Three events swap a fragment into R.id.mobContainer, each under its own tag; any
        // exception in the transaction is logged and dropped, leaving the current screen in place.
        if (navigationEvent instanceof NavigationEvent.OnBoardingStart) {
            FragmentManager supportFragmentManager = onBoardingActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            SplashFragment.Companion companion = SplashFragment.Companion;
            SplashFragment splashFragment = new SplashFragment();
            String tag = SplashFragment.TAG;
            Intrinsics.checkNotNullExpressionValue(tag, "SplashFragment.TAG");
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(splashFragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The pop runs at once, before this transaction is committed, so it acts on the
                // back stack as it stood before the new fragment is added.
                supportFragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, splashFragment, tag);
                // The replacement is added to the back stack under its tag as its name; the pop above
                // finds entries by the tag used as that name.
                transaction.addToBackStack(tag);
                transaction.commit();
                return;
            } catch (Exception e) {
                Timber.e(e);
                return;
            }
        } else if (navigationEvent instanceof NavigationEvent.ShowLogin) {
            FragmentManager supportFragmentManager = onBoardingActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // The intro fragment is created from its class name through the manager's fragment
            // factory, using the activity's class loader.
            Fragment introFragment = supportFragmentManager.getFragmentFactory().instantiate(onBoardingActivity.getClassLoader(), INTRO);
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(introFragment, "fragment");
            Intrinsics.checkNotNullParameter("IntroFragment", "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The literal tag IntroFragment serves as pop name, fragment tag and back-stack
                // name, so a repeated ShowLogin event finds the earlier entry.
                supportFragmentManager.popBackStackImmediate("IntroFragment", 1);
                transaction.replace(R.id.mobContainer, introFragment, "IntroFragment");
                transaction.addToBackStack("IntroFragment");
                transaction.commit();
                return;
            } catch (Exception e) {
                Timber.e(e);
                return;
            }
        } else if (navigationEvent instanceof NavigationEvent.OnboardingCompleted) {
            FragmentManager supportFragmentManager = onBoardingActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Fragment stepFragment = supportFragmentManager.getFragmentFactory().instantiate(onBoardingActivity.getClassLoader(), INTRO_COMPLETED);
            // The tag is the class name with .Companion appended, used the same way for the pop,
            // the replace and the back-stack name.
            String tag = INTRO_COMPLETED + ".Companion";
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            Intrinsics.checkNotNullParameter(stepFragment, "fragment");
            Intrinsics.checkNotNullParameter(tag, "tag");
            try {
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                supportFragmentManager.popBackStackImmediate(tag, 1);
                transaction.replace(R.id.mobContainer, stepFragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
                return;
            } catch (Exception e) {
                Timber.e(e);
                return;
            }
        } else if (navigationEvent instanceof NavigationEvent.HomeActivityStart) {
            // HomeActivityStart and StartMandatoryDataFlowForTorledor build the same home Intent
            // with the same flags and differ only in the action put into the bundle.
            Bundle bundle = NavEventBundleKt.createActionOnlyBundle(onBoardingActivity, "NAV_ACTION_HOME", null, 2);
            Intrinsics.checkNotNullParameter(HOME, "activityClass");
            Intent intent = new Intent().setClassName(onBoardingActivity, HOME);
            intent.addFlags(268468224);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(onBoardingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            onBoardingActivity.startActivity(intent);
            return;
        } else if (navigationEvent instanceof NavigationEvent.AuthActivityStart) {
            NavigationEvent.AuthActivityStart authActivityStart = (NavigationEvent.AuthActivityStart) navigationEvent;
            // Start action and data come from the event itself, unlike the fixed actions of the
            // other branches.
            Bundle bundle = NavEventBundleKt.createForwardBundle(onBoardingActivity, authActivityStart.startAction, authActivityStart.data);
            Intrinsics.checkNotNullParameter(AUTH, "activityClass");
            Intent intent = new Intent().setClassName(onBoardingActivity, AUTH);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(onBoardingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            onBoardingActivity.startActivity(intent);
            // The slide pair is applied straight after startActivity, which is when the platform
            // picks up an overridden transition.
            onBoardingActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            return;
        } else if (navigationEvent instanceof NavigationEvent.StartMandatoryDataFlowForTorledor) {
            Bundle bundle = NavEventBundleKt.createActionOnlyBundle(onBoardingActivity, "NAV_ACTION_TORLEDOR_VENDITA_CONFERMA_DATI", null, 2);
            Intrinsics.checkNotNullParameter(HOME, "activityClass");
            Intent intent = new Intent().setClassName(onBoardingActivity, HOME);
            intent.addFlags(268468224);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(onBoardingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            onBoardingActivity.startActivity(intent);
            return;
        } else if (navigationEvent instanceof NavigationEvent.StartWaitPg) {
            // Started through homeResultLauncher rather than startActivity, so the authentication
            // screen's result comes back to the callback registered with that launcher.
            ActivityResultLauncher<Intent> launcher = onBoardingActivity.homeResultLauncher;
            Bundle bundle = NavEventBundleKt.createForwardBundleOrNull(onBoardingActivity, "NAV_ACTION_WAIT_PG", null, 6);
            Intrinsics.checkNotNullParameter(launcher, "activityResultLauncher");
            Intrinsics.checkNotNullParameter(AUTH, "activityClass");
            Intent intent = new Intent().setClassName(onBoardingActivity, AUTH);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(onBoardingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            launcher.launch(intent, null);
            // Only the entering screen slides; an exit animation of 0 means none.
            onBoardingActivity.overridePendingTransition(R.anim.slide_in, 0);
            return;
        } else if (navigationEvent instanceof NavigationEvent.DataEnrichment) {
            ActivityResultLauncher<Intent> launcher = onBoardingActivity.dataEnrichmentLauncher;
            NavigationEvent.DataEnrichment dataEnrichment = (NavigationEvent.DataEnrichment) navigationEvent;
            // The event's data travels in the forward bundle to the mandatory-data screen, whose
            // result returns through dataEnrichmentLauncher.
            Bundle bundle = NavEventBundleKt.createForwardBundleOrNull(onBoardingActivity, "NAV_ACTION_BULLETS_FRAGMENT", dataEnrichment.data, 4);
            Intrinsics.checkNotNullParameter(launcher, "activityResultLauncher");
            Intrinsics.checkNotNullParameter(MANDATORY_DATA, "activityClass");
            Intent intent = new Intent().setClassName(onBoardingActivity, MANDATORY_DATA);
            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(onBoardingActivity);
            if (forwardBundle != null) {
                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
            }
            intent.putExtras(bundle);
            launcher.launch(intent, null);
            onBoardingActivity.overridePendingTransition(R.anim.slide_in, 0);
            return;
        } else if (navigationEvent instanceof NavigationEvent.Nothing) {
            // Nothing and any unrecognised event only write a debug log.
            Timber.d("NOTHING", new Object[0]);
            return;
        } else {
            Timber.d("Skip", new Object[0]);
            return;
        }
    }
}
