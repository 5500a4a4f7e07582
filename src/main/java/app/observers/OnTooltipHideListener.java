/*
 * Clears the fragment's tooltipShown flag when the tooltip hides, so the next toggle click in
 * CameraClickListener shows it again.
 */
package app.observers;

import android.view.View;

import transition.Tooltip;

public final class OnTooltipHideListener implements Tooltip.OnHideListener {
    public final PagoPAStep1Fragment fragment;

    public OnTooltipHideListener(PagoPAStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHide(View view) {
        fragment.tooltipShown = false;
    }
}
