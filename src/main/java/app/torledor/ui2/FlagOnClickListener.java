/*
 * Sets a flag on the profile fragment recording that its info tooltip has been shown, once the
 * tooltip reports showing.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class FlagOnClickListener implements Tooltip.OnShowListener {
    public final TelepedaggiPvProfileFragment target;

    public FlagOnClickListener(TelepedaggiPvProfileFragment target) {
        this.target = target;
    }

    @Override
    public void onShow(View view) {
        this.target.infoTooltipShown = true;
    }
}
