/*
 * Sets the fragment's tooltipShown flag when the tooltip appears, so the next toggle click in
 * CameraClickListener dismisses it.
 */
package app.observers;

import android.view.View;

import transition.Tooltip;

public final class OnTooltipShowListener implements Tooltip.OnShowListener {
    public final PagoPAStep1Fragment fragment;

    public OnTooltipShowListener(PagoPAStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(View view) {
        fragment.tooltipShown = true;
    }
}
