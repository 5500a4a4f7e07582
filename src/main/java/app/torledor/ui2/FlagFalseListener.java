/*
 * A tooltip hide callback that clears the charged balance fragment's tooltipShown flag, undoing
 * what FlagTrueListener sets on show.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class FlagFalseListener implements Tooltip.OnHideListener {
    public final ChargedBalanceFragment owner;

    public FlagFalseListener(ChargedBalanceFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onHide(View view) {
        this.owner.tooltipShown = false;
    }
}
