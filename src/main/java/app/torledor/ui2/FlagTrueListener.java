/*
 * A tooltip show callback that sets the charged balance fragment's tooltipShown flag to true;
 * FlagFalseListener clears it again on hide.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class FlagTrueListener implements Tooltip.OnShowListener {
    public final ChargedBalanceFragment owner;

    public FlagTrueListener(ChargedBalanceFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onShow(View view) {
        this.owner.tooltipShown = true;
    }
}
