/*
 * Reacts to LiveData values for a BaseActivity, and the kind given at construction picks what
 * happens. Kind 0 takes a one-shot data-missing event. If an account is stored and data is
 * missing, it slides the SSO login fragment into the main container. Otherwise it watches the
 * stored keep-logged-in name and hands it to ScreenUpdateObserver. Any other kind ignores the
 * value and starts HomeActivity with the activity's forward bundle and a home action bundle.
 */
package app.dialog;

import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.auth.LoginSsoFragment;
import app.core2.SingleEvent;
import extensions.ViewExtensions;
import app.account.AccountProvider;
import app.nav.event.NavEventBundleKt;
import ui.PreferencesHelper;

import com.EldaZa.us.core.login.internal.model.UserAccount;

import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.home.HomeActivity;
import androidx.fragment.app.FragmentTransaction;

public final class ActivityLiveDataObserver implements Observer {

    /**
     * Picks the branch of onChanged: 0 runs the data-missing handler and every other value runs
     * the home restart.
     */
    public final int kind;

    public final BaseActivity activity;

    public ActivityLiveDataObserver(BaseActivity baseActivity, int i10) {
        this.kind = i10;
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                BaseActivity this_run = this.activity;
                SingleEvent dataMissing = (SingleEvent) obj;
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                if (dataMissing != null) {
                    // getContentIfNotHandled returns the flag only on the first delivery, so an
                    // event delivered again after a configuration change does nothing.
                    Boolean isMissing = (Boolean) dataMissing.getContentIfNotHandled();
                    if (isMissing != null) {
                        boolean missing = isMissing;
                        // The account is read from storage on each event, so an account saved
                        // since the last event is seen here.
                        UserAccount user = AccountProvider.getInstance(this_run).readUserAccount();
                        if (user != null && missing) {
                            LoginSsoFragment.Factory fragment = LoginSsoFragment.FACTORY;
                            String tag = LoginSsoFragment.TAG;
                            // The tag lookup keeps a second event from stacking a duplicate login
                            // fragment; a null tag is looked up and added as "".
                            if (this_run.getSupportFragmentManager().findFragmentByTag(tag == null ? "" : tag) == null) {
                                // The tab bar is hidden before the fragment is added, and only
                                // when a new fragment is about to be shown.
                                this_run.hideTabBar();
                                FragmentManager childFragmentManager = this_run.getSupportFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "supportFragmentManager");
                                // The stored username, password and full name prefill the
                                // fragment, created with its flag set to true.
                                LoginSsoFragment newInstance = fragment.newInstance(user.getUsername(), user.getPassword(), user.getFullName(), true);
                                String name = tag == null ? "" : tag;
                                try {
                                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                    // setCustomAnimations takes enter, exit, popEnter and popExit,
                                    // so slide_in plays on entry and slide_out when the entry is
                                    // popped, with no exit or pop-enter animation.
                                    transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                                    transaction.add(R.id.mobContainer, newInstance, name);
                                    // The back stack entry lets the back button remove the login
                                    // fragment again.
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                } catch (Exception e) {
                                    // A failed commit, such as one made after the activity saved
                                    // its state, is only logged, and the login fragment is then
                                    // not shown.
                                    Timber.e(e);
                                }
                            }
                        } else {
                            // Reached when no account is stored or no data is missing; user may be
                            // null here and is passed to ScreenUpdateObserver as it is.
                            PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
                            Application application = this_run.getApplication();
                            Intrinsics.checkNotNullExpressionValue(application, "application");
                            // Only a stored (non-empty) keep-logged-in name goes on.
                            ViewExtensions.toLiveData(preferencesHelper.getKeepLoggedIn(application).filter(name -> !name.isEmpty()).toObservable(), null)
                                    .observe(this_run, new ScreenUpdateObserver(user, this_run));
                        }
                    }
                }
                return;
            }
            default: {
                Activity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The home action is carried in a bundle built from this activity under the action
                // name NAV_ACTION_HOME.
                Bundle bundle = NavEventBundleKt.createActionOnlyBundle(this$0, "NAV_ACTION_HOME", null, 2);
                Intent intent = new Intent(this$0, HomeActivity.class);
                intent.addFlags(268468224);
                // The forward bundle is copied only when the activity has one. The action bundle
                // is added after it, so its keys replace any with the same name.
                Bundle forward = NavEventBundleKt.getForwardBundle(this$0);
                if (forward != null) {
                    intent.putExtra("BUNDLE_FORWARD_KEY", forward);
                }
                intent.putExtras(bundle);
                this$0.startActivity(intent);
                return;
            }
        }
    }
}
