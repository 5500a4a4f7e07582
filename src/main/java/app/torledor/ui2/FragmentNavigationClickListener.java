/*
 * Navigation handlers for the claims screen, chosen by type. Type 0 opens SinistriFragment, type 1
 * passes NavigationEvent.Claims to the owner's navigate, and any other value opens
 * TelepedaggiClaimFragment. Both fragment paths use the same transaction steps into mobContainer,
 * keyed by the target's canonical-name tag.
 */
package app.torledor.ui2;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.nornevel.move.R;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.nav.event.NavigationEvent;

/**
 * Navigation click listeners for the claims screen.
 */
public final class FragmentNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final ClaimsFragment owner;

    public FragmentNavigationClickListener(ClaimsFragment $owner, int $i) {
        type = $i;
        owner = $owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // A new SinistriFragment instance is created on every click.
            case 0: {
                FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                SinistriFragment fragment = new SinistriFragment();
                String tag = SinistriFragment.Companion.getCANONICAL_NAME();
                try {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Popping the tag inclusively first removes any earlier back-stack entry under
                    // that tag and everything above it, so repeated clicks leave a single copy on
                    // the back stack instead of stacking copies; when no entry has the tag,
                    // nothing is popped.
                    supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    transaction.replace(R.id.mobContainer, fragment, tag);
                    // Recording the entry under the same tag lets the next click's pop find it,
                    // and Back returns to the fragment that was replaced.
                    transaction.addToBackStack(tag);
                    transaction.commit();
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
            }
            case 1:
                owner.navigate(NavigationEvent.Claims.INSTANCE);
                break;
            // Follows the same pop, replace and add-to-back-stack steps as type 0, keyed by the
            // tag of TelepedaggiClaimFragment.
            default: {
                FragmentManager supportFragmentManager = owner.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                TelepedaggiClaimFragment fragment = new TelepedaggiClaimFragment();
                String tag = TelepedaggiClaimFragment.Companion.getCANONICAL_NAME();
                try {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    transaction.replace(R.id.mobContainer, fragment, tag);
                    transaction.addToBackStack(tag);
                    transaction.commit();
                } catch (Exception e) {
                    Timber.e(e);
                }
                break;
            }
        }
    }
}
