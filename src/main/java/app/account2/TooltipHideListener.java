/*
 * Clears the password fragment's tooltip-shown flag when the tooltip hides, so TooltipToggleAction
 * shows it again on the next click.
 */
package app.account2;

import android.view.View;

import transition.Tooltip;

public final class TooltipHideListener implements Tooltip.OnHideListener {
    public final ChangePasswordFragment fragment;

    public TooltipHideListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override // transition.Tooltip.OnHideListener
    public void onHide(View view) {
        fragment.setTooltipShown(false);
    }
}
