/*
 * Dispatches clicks for several buttons of a contract status screen through one listener class.
 * Each instance holds an action index fixed at construction and a fragment. onClick switches on
 * that index to open a movements menu dialog, to run one of two exports through the fragment's
 * runExportAction, or to call one of two fragment handlers.
 */
package app.torledor.ui2;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener3 implements View.OnClickListener{
    /**
     * Fixed for each instance. Indexes 0 to 3 each have their own branch, and any other value,
     * such as 4 or -1, calls handleDefaultAction.
     */
    public final int action;
    public final ContractStatusFragment fragment;

    public ActionClickListener3(ContractStatusFragment contractStatusFragment, int i) {
        this.action = i;
        this.fragment = contractStatusFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ContractStatusFragment.Companion companion = ContractStatusFragment.Companion;
                // Throws if the fragment passed to the constructor was null, so no branch runs on
                // a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TelepedaggiMenuMovementDialogFragment.Companion companion2 = TelepedaggiMenuMovementDialogFragment.Companion;
                TelepedaggiMenuMovementDialogFragment telepedaggiMenuMovementDialogFragment = new TelepedaggiMenuMovementDialogFragment();
                ContractStatusFragment fragment2 = fragment;
                // The listener is set before show so that the dialog can report its choice back to
                // this fragment.
                telepedaggiMenuMovementDialogFragment.listener = fragment2;
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so a click after detachment fails here instead of showing the
                // dialog.
                FragmentManager supportFragmentManager = fragment2.requireActivity().getSupportFragmentManager();
                TelepedaggiMenuMovementDialogFragment.Companion companion3 = TelepedaggiMenuMovementDialogFragment.Companion;
                telepedaggiMenuMovementDialogFragment.show(supportFragmentManager, TelepedaggiMenuMovementDialogFragment.TAG);
                return;
            case 1:
                ContractStatusFragment.Companion companion4 = ContractStatusFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.runExportAction(new ExportMovementsLambda(fragment));
                return;
            case 2:
                ContractStatusFragment.Companion companion5 = ContractStatusFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleSecondaryAction();
                return;
            case 3:
                ContractStatusFragment.Companion companion6 = ContractStatusFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.runExportAction(new NotaSpeseExporter(fragment));
                return;
            default:
                ContractStatusFragment.Companion companion7 = ContractStatusFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleDefaultAction();
                return;
        }
    }
}
