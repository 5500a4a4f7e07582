/*
 * One-shot pre-draw listener that fits a tooltip beside its anchor rectangle within the parent's
 * width before placing it. For left and right positions it shrinks the width when the tooltip
 * would overflow. For top and bottom it sets a full width and shifts the target back inside the
 * parent. It then places the view at once or hands placement to an AnchorPreDrawListener for the
 * next pass.
 */
package transition;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class PositionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Tooltip tooltip;
    public final Rect rect;
    public final ViewGroup parent;

    public PositionPreDrawListener(Tooltip tooltip, Rect rect, ViewGroup viewGroup) {
        this.tooltip = tooltip;
        this.rect = rect;
        this.parent = viewGroup;
    }

    // Fits the tooltip beside its anchor inside the parent; when its size or alignment
    // had to change, positioning waits for the next draw pass.
    @Override
    public boolean onPreDraw() {
        Tooltip.TooltipView view = this.tooltip.tooltipView;
        int parentWidth = this.parent.getWidth();
        // The view keeps the original anchor, while target is a copy that may be shifted below.
        view.anchorRect = new Rect(this.rect);
        Rect target = new Rect(this.rect);
        view.getGlobalVisibleRect(new Rect());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        boolean relayout = true;
        resize:
        {
            // LEFT: if the tooltip is wider than the space left of the anchor, it gets that space
            // less margin and offset, e.g. left 100, margin 8, offset 4 gives width 88.
            if (view.position == Tooltip.Position.LEFT && view.getWidth() > target.left) {
                layoutParams.width = target.left - view.margin - view.offset;
                break resize;
            }
            if (view.position == Tooltip.Position.RIGHT && view.getWidth() + target.right > parentWidth) {
                layoutParams.width = parentWidth - target.right - view.margin - view.offset;
                break resize;
            }
            Tooltip.Position position = view.position;
            // Positions other than the four sides are not resized and are placed at once.
            if (position != Tooltip.Position.TOP && position != Tooltip.Position.BOTTOM) {
                relayout = false;
            } else {
                int left = target.left;
                int right = target.right;
                layoutParams.width = parentWidth - view.margin * 2;
                // The overflow check uses the width already measured, e.g. width 200, centerX 950,
                // parent 1000: 100 + 950 - 1000 = 50, so target moves 50 px left.
                if (view.getWidth() / 2.0F + target.centerX() > parentWidth) {
                    int shift = (int) (view.getWidth() / 2.0F + target.centerX() - parentWidth);
                    left -= shift;
                    right -= shift;
                    view.setAlign(Tooltip.Align.CENTER);
                } else if (target.centerX() - view.getWidth() / 2.0F < 0.0F) {
                    int shift = (int) -(target.centerX() - view.getWidth() / 2.0F);
                    left += shift;
                    right += shift;
                    view.setAlign(Tooltip.Align.CENTER);
                } else {
                    relayout = false;
                }
                // After the shift, target is clamped to the range 0 to parentWidth.
                target.left = left < 0 ? 0 : left;
                target.right = right <= parentWidth ? right : parentWidth;
            }
        }
        view.setLayoutParams(layoutParams);
        view.postInvalidate();
        if (!relayout) {
            view.positionAt(target);
        } else {
            view.getViewTreeObserver().addOnPreDrawListener(new AnchorPreDrawListener(view, target));
        }
        this.tooltip.tooltipView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
