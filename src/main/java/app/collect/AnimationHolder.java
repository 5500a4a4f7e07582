package app.collect;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationHolder {
    /**
     * The expected measured height of the view.
     */
    public int expectedHeight;

    /**
     * The enter animation of the view.
     */
    public Animation enterAnimation;

    /**
     * The exit animation of the view.
     */
    public Animation exitAnimation;

    /**
     * Kept together with the enter and exit animations.
     */
    public int pendingState;

    /**
     * Tells whether the given view is measured at its expected height.
     *
     * @param view The view to check.
     */
    public final boolean isAtExpectedHeight(View view) {
        // Only meaningful once the view has been measured.
        return expectedHeight == view.getMeasuredHeight();
    }
}
