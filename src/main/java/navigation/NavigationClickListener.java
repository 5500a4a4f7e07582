/*
 * Single click handler whose kind, fixed at construction, picks one of several menu actions for
 * the owning MenuFragment. Kinds 0 to 2 build a navigation bundle for an action name and start
 * MenuActivity or AuthenticationActivity with it, along with any forward bundle the current
 * activity holds. Kind 3 starts a mandatory-data flow through the fragment, 4 opens the profile
 * entry and 5 logs out and observes the result. Kinds 6 and 7 and any other value open a social
 * network link.
 */
package navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;

import app.core2.IntentUtils;
import extensions.ViewExtensions;
import flow.OriginFlow;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import app.origin.Origin;
import app.parking.SessionManager;
import app.social.SocialLinksViewModel;

import it.nornevel.move.R;
import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.menu.MenuActivity;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; any value other than 0 to 7 falls through to the YouTube
     * link.
     */
    public final int kind;
    public final MenuFragment owner;

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
        case 0: {
            Activity activity = owner.requireActivity();
            // The same activity is fetched twice: once as the starting point of the intent and
            // once as a FragmentActivity for the bundle builder.
            FragmentActivity fragmentActivity = owner.requireActivity();
            Bundle bundle = NavEventBundleKt.createForwardBundle(fragmentActivity, "NAV_ACTION_SERVIZIO_ASSISTENZA", new AssistanceNavEventData(Origin.FROM_MENU, null));
            if (activity != null) {
                Intent intent = new Intent(activity, MenuActivity.class);
                Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                // A forward bundle already carried by the current activity is passed on under
                // BUNDLE_FORWARD_KEY; when there is none, only the new bundle's entries are added.
                if (forwardBundle != null) {
                    intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                }
                // putExtras merges the new bundle's entries into the intent's top-level extras,
                // beside the forward bundle.
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            break;
        }
        case 1: {
            Activity activity = owner.requireActivity();
            FragmentActivity fragmentActivity = owner.requireActivity();
            // Login and registration both target AuthenticationActivity and differ only in the
            // action name; the trailing 2 is passed to the builder unchanged.
            Bundle bundle = NavEventBundleKt.createActionOnlyBundle(fragmentActivity, "NAV_ACTION_LOGIN", null, 2);
            if (activity != null) {
                Intent intent = new Intent(activity, AuthenticationActivity.class);
                Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                if (forwardBundle != null) {
                    intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                }
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            break;
        }
        case 2: {
            Activity activity = owner.requireActivity();
            FragmentActivity fragmentActivity = owner.requireActivity();
            Bundle bundle = NavEventBundleKt.createActionOnlyBundle(fragmentActivity, "NAV_ACTION_REGISTRATION", null, 2);
            if (activity != null) {
                Intent intent = new Intent(activity, AuthenticationActivity.class);
                Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                if (forwardBundle != null) {
                    intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                }
                intent.putExtras(bundle);
                activity.startActivity(intent);
                // Only registration overrides the transition, and the call must come after
                // startActivity to apply to it.
                activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
            break;
        }
        case 3:
            owner.navigate(new NavigationEvent.StartMandatoryDataFlowForTorledor(new MissingMandatoryDataFlowNavEventData(OriginFlow.TORLEDOR, false, ViewExtensions.emptyExtras())));
            break;
        case 4:
            owner.launchMenuActivity("NAV_ACTION_PROFILO");
            break;
        case 5: {
            AndroidViewModel viewModel = owner.getViewModel();
            Application application = viewModel.getApplication();
            // Logout runs with the view model's Application. Its result is turned into LiveData
            // bound to the fragment and observed over the view's lifecycle by a SettingsObserver
            // of kind 3.
            ViewExtensions.toLiveData(SessionManager.INSTANCE.logout(application), owner).observe(owner.getViewLifecycleOwner(), new SettingsObserver(owner, 3));
            break;
        }
        case 6: {
            Context context = owner.requireContext();
            IntentUtils.openUrl(context, owner.getViewModel().urlFor(SocialLinksViewModel.SocialNetwork.FACEBOOK));
            break;
        }
        case 7: {
            Context context = owner.requireContext();
            IntentUtils.openUrl(context, owner.getViewModel().urlFor(SocialLinksViewModel.SocialNetwork.INSTAGRAM));
            break;
        }
        // Covers kind 8 and every other value not matched above.
        default: {
            Context context = owner.requireContext();
            IntentUtils.openUrl(context, owner.getViewModel().urlFor(SocialLinksViewModel.SocialNetwork.YOUTUBE));
        }
        }

    }

    /**
     * Every branch calls into owner, so it must be non-null whatever the kind.
     */
    public NavigationClickListener(MenuFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
