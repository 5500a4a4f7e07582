/*
 * Sets the password fragment's tooltip-shown flag when the tooltip appears, so TooltipToggleAction
 * dismisses it on the next click.
 */
package app.account2;

import android.view.View;

import transition.Tooltip;

public final class TooltipShowListener implements Tooltip.OnShowListener {
    public final ChangePasswordFragment fragment;

    public TooltipShowListener(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override // transition.Tooltip.OnShowListener
    public void onShow(View view) {
        fragment.setTooltipShown(true);
    }
}
