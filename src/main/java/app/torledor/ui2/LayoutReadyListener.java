/*
 * Reacts to the edit action in the device summary list by detaching the fragment's global layout
 * listener from its root view and moving the summary view model to step 2, passing the fragment
 * along.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewTreeObserver;

import app.binding.FormBinding2;
import app.core2.BaseFragment;
import torledor.postvendita.ui.DeviceSummaryAdapter;

import java.util.Objects;

public final class LayoutReadyListener implements DeviceSummaryAdapter.DeviceEditListener {
    public final TelepedaggiPvSummaryFragment fragment;

    public LayoutReadyListener(TelepedaggiPvSummaryFragment telepedaggiPvSummaryFragment) {
        this.fragment = telepedaggiPvSummaryFragment;
    }

    @Override // torledor.postvendita.ui.DeviceSummaryAdapter.DeviceEditListener
    public void onEditClick() {
        // Calls on a dead ViewTreeObserver throw IllegalStateException, so removal is only tried
        // while it is alive.
        if (((FormBinding2) this.fragment.getBinding()).root.getViewTreeObserver().isAlive()) {
            BaseFragment baseFragment = this.fragment;
            View root = ((FormBinding2) baseFragment.getBinding()).root;
            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.fragment.layoutListener;
            Objects.requireNonNull(baseFragment);
            // After removal the fragment's layout listener no longer runs on later layout passes
            // of this root.
            root.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        // Navigation happens whether or not the listener was removed.
        this.fragment.getSummaryViewModel().goToStep(2, this.fragment);
    }
}
