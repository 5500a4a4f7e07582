/*
 * Tooltip show callback that marks the parking tooltip as visible on BluLinesParkingFragment, so a
 * later slider start knows to dismiss it.
 */
package app.parking.ui2;

import android.view.View;

import transition.Tooltip;

public final class TooltipShownListener implements Tooltip.OnShowListener {

    public final BluLinesParkingFragment fragment;

    public TooltipShownListener(BluLinesParkingFragment bluLinesParkingFragment) {
        this.fragment = bluLinesParkingFragment;
    }

    @Override
    public void onShow(View view) {
        this.fragment.setParkingTooltipVisible(true);
    }
}
