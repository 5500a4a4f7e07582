/*
 * Handles clicks on the live assistance screen. The action code picks one of three behaviours.
 * Code 0 shows a short toast and opens the dialer with the fragment's parking phone number. Code 1
 * navigates to the assistance service screen, carrying the fragment's origin. Any other value
 * swaps the frequent questions fragment into the main container. Each branch reads
 * late-initialised state from the LiveAssistanceFragment, mParkingPhoneNumber or mOrigin, and
 * throws an uninitialized-property exception if that state is not yet set.
 */
package app.assistance;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.nornevel.move.R;

import app.core2.IntentUtils;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import timber.log.Timber;
import app.origin.Origin;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Set once at construction, so a given listener instance always runs the same branch.
     */
    public final int action;
    public final LiveAssistanceFragment fragment;

    public FragmentClickListener(final LiveAssistanceFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                LiveAssistanceFragment fragment = this.fragment;
                LiveAssistanceFragment.Companion companion = LiveAssistanceFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast toast = Toast.makeText(fragment.getActivity(), "CHIAMA", 0);
                toast.show();
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                String parkingPhoneNumber = fragment.mParkingPhoneNumber;
                String phoneNumber = parkingPhoneNumber;
                // Clicking before the phone number is assigned throws here, so the dialer is never
                // opened with a missing number.
                if (parkingPhoneNumber == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mParkingPhoneNumber");
                    throw null;
                }
                IntentUtils.dialNumber(requireActivity, phoneNumber);
                return;
            }
            case 1: {
                LiveAssistanceFragment fragment = this.fragment;
                LiveAssistanceFragment.Companion companion = LiveAssistanceFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Origin origin = fragment.mOrigin;
                if (origin != null) {
                    // Only the origin is forwarded; the second field of the event data is left
                    // null.
                    AssistanceNavEventData data = new AssistanceNavEventData(origin, null);
                    fragment.navigate(new NavigationEvent.ServizioAssistenzaFragment(data));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mOrigin");
                    throw null;
                }
            }
            default: {
                LiveAssistanceFragment fragment = this.fragment;
                LiveAssistanceFragment.Companion companion = LiveAssistanceFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                FrequentQuestionFragment.Companion frequentQuestionCompanion = FrequentQuestionFragment.companion;
                Origin origin = fragment.mOrigin;
                if (origin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOrigin");
                    throw null;
                }
                FrequentQuestionFragment frequentQuestionFragment = frequentQuestionCompanion.newInstance(origin, false);
                String tag = FrequentQuestionFragment.className;
                try {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Popping every back stack entry up to and including one with this tag keeps
                    // at most one frequent questions entry on the stack, so repeated clicks do not
                    // stack copies.
                    supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    transaction.replace(R.id.mobContainer, frequentQuestionFragment, tag);
                    // Recording the entry under the same tag lets the pop above find it on the
                    // next click, and lets back undo the replace.
                    transaction.addToBackStack(tag);
                    transaction.commit();
                } catch (Exception e) {
                    // Transaction failures, such as committing after the activity has saved its
                    // state, are logged rather than crashing the click.
                    Timber.e(e);
                }
            }
        }
    }
}
