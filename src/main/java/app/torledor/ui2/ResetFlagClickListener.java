/*
 * Clears the fragment's infoTooltipShown flag whenever the tooltip is hidden.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class ResetFlagClickListener implements Tooltip.OnHideListener {
    public final TelepedaggiPvProfileFragment fragment;

    public ResetFlagClickListener(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.fragment = telepedaggiPvProfileFragment;
    }

    @Override // transition.Tooltip.OnHideListener
    public void onHide(View view) {
        // Resetting the flag on hide lets the fragment treat the tooltip as not showing from then
        // on.
        this.fragment.infoTooltipShown = false;
    }
}
