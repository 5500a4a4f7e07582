/*
 * Receives the list that a convention service request emits. It hands the list to the service view
 * model's buildObnovia and then goes back. Building first means the view model already holds the
 * new list when the back press runs. Code 0 reaches the activity through requireActivity and
 * checks its inputs for null, while any other code uses getActivity and skips the back press when
 * that returns null.
 */
package app.torledor.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;


import java.util.List;

import torledor.offers.TelepedaggiAfterSalesViewModel;
import androidx.lifecycle.Observer;

public final class ConventionListObserver implements Observer {
    /**
     * ConventionButtonClickListener passes 0 for deactivation results and 1 for activation
     * results.
     */
    public final int action;
    public final ConvenzioneDetailFragment fragment;

    public ConventionListObserver(ConvenzioneDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0: {
                ConvenzioneDetailFragment owner = fragment;
                List it = (List) obj;
                ConvenzioneDetailFragment.Companion companion =
                        ConvenzioneDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                TelepedaggiAfterSalesViewModel viewModel = owner.getServiceViewModel();
                // A null emission throws here before buildObnovia runs; the default branch passes
                // the list on without this check.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                viewModel.buildObnovia(it);
                // requireActivity throws when the fragment is detached, so a late result on this
                // branch fails instead of going back.
                owner.requireActivity().onBackPressed();
                return;
            }
            default: {
                // The activity may already be gone here
                List it = (List) obj;
                TelepedaggiAfterSalesViewModel viewModel = fragment.getServiceViewModel();
                viewModel.buildObnovia(it);
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
