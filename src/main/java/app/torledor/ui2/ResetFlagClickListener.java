package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

/**
 * Clears the fragment's infoTooltipShown flag when the tooltip is dismissed, so the tooltip can be
 * shown again later.
 */
public final class ResetFlagClickListener implements Tooltip.OnDismissListener {
    public final TelepedaggiPvProfileFragment fragment;

    public ResetFlagClickListener(TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        this.fragment = telepedaggiPvProfileFragment;
    }

    @Override // transition.Tooltip.OnDismissListener
    public void onDismiss(View view) {
        this.fragment.infoTooltipShown = false;
    }
}
