/*
 * Clears the profile fragment's tooltipShown flag whenever the tooltip it is attached to hides,
 * whatever view is passed in.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class ResetFlagListener implements Tooltip.OnHideListener {

    public final TelepedaggiPvProfileFragment target;

    public ResetFlagListener(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.target = telepedaggiPvProfileFragment;
    }

    @Override
    public void onHide(View view) {
        this.target.tooltipShown = false;
    }
}
