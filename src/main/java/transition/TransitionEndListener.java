/*
 * Reports the end of a tooltip's animation to the tooltip's hide listener, if one is set, so
 * callers learn the tooltip has finished hiding.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TransitionEndListener extends AnimatorListenerAdapter {
    public final Tooltip.TooltipView tooltipView;

    public TransitionEndListener(Tooltip.TooltipView tooltipView) {
        this.tooltipView = tooltipView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The listener is read when the animation ends, not when this object is built.
        Tooltip.OnHideListener onHideListener = this.tooltipView.onHideListener;
        if (onHideListener != null) {
            onHideListener.onHide(this.tooltipView);
        }
    }
}
