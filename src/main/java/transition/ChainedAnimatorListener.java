/*
 * Runs a wrapped animator listener's end callback, then tells the tooltip's show listener, if one
 * is set, that the tooltip is shown.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ChainedAnimatorListener extends AnimatorListenerAdapter {
    public final Animator.AnimatorListener listener;
    public final Tooltip.TooltipView tooltipView;

    public ChainedAnimatorListener(Animator.AnimatorListener animatorListener, Tooltip.TooltipView tooltipView) {
        this.listener = animatorListener;
        this.tooltipView = tooltipView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Only the end event reaches the wrapped listener; the adapter's other callbacks do
        // nothing.
        this.listener.onAnimationEnd(animator);
        // The listener is read at animation end, so one set during the animation is still
        // notified.
        Tooltip.OnShowListener onShowListener = this.tooltipView.onShowListener;
        if (onShowListener != null) {
            onShowListener.onShow(this.tooltipView);
        }
    }
}
