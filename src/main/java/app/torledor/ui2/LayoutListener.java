/*
 * Global layout listener for the summary fragment. On every layout pass it posts a
 * FragmentRunnable onto the scroll view's message queue, so that work runs after the current
 * layout dispatch finishes. ProcessClickListener removes it before going back to step 0.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewTreeObserver;

import app.binding.FormBinding2;
import app.tasks.FragmentRunnable;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TelepedaggiPvSummaryFragment fragment;

    public LayoutListener(TelepedaggiPvSummaryFragment telepedaggiPvSummaryFragment) {
        this.fragment = telepedaggiPvSummaryFragment;
    }

    @Override
    public final void onGlobalLayout() {
        TelepedaggiPvSummaryFragment telepedaggiPvSummaryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(telepedaggiPvSummaryFragment, "this$0");
        ((FormBinding2) telepedaggiPvSummaryFragment.getBinding()).scrollView.post(new FragmentRunnable(telepedaggiPvSummaryFragment));
    }
}
