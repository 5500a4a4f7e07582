/*
 * One-shot pre-draw listener that places a tooltip view at a saved anchor rectangle on the next
 * draw pass and then unregisters itself.
 */
package transition;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class AnchorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Tooltip.TooltipView tooltipView;
    public final Rect rect;

    public AnchorPreDrawListener(Tooltip.TooltipView tooltipView, Rect rect) {
        this.tooltipView = tooltipView;
        this.rect = rect;
    }

    @Override
    public boolean onPreDraw() {
        this.tooltipView.positionAt(this.rect);
        this.tooltipView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels this frame's draw, so the tooltip is not drawn at its old
        // position.
        return false;
    }
}
