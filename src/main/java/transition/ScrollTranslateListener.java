/*
 * Keeps a tooltip view visually attached to content inside a NestedScrollView by moving it by each
 * vertical scroll step.
 */
package transition;

import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

public final class ScrollTranslateListener implements NestedScrollView.OnScrollChangeListener {
    public final int mode;
    public final Tooltip owner;

    public ScrollTranslateListener(Tooltip tooltip, int mode) {
        this.mode = mode;
        this.owner = tooltip;
    }

    // Moves the frame along with the scrolled content.
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Both branches run the same code, so the value of mode does not change the result.
        switch (this.mode) {
            case 0: {
                FrameLayout contentFrame = this.owner.tooltipView;
                // Only vertical scroll counts, e.g. scrolling from 100 to 130 subtracts 30, so the
                // view moves 30 px up with the content.
                contentFrame.setTranslationY(contentFrame.getTranslationY() - (scrollY - oldScrollY));
                return;
            }
            default: {
                FrameLayout contentFrame = this.owner.tooltipView;
                contentFrame.setTranslationY(contentFrame.getTranslationY() - (scrollY - oldScrollY));
                return;
            }
        }
    }
}
