/*
 * Tooltip hide callback that marks the parking tooltip as not visible on BluLinesParkingFragment;
 * StopTimeSliderListener checks that flag before dismissing the tooltip.
 */
package app.parking.ui2;

import android.view.View;

import transition.Tooltip;

public final class TooltipDismissListener implements Tooltip.OnHideListener {

    public final BluLinesParkingFragment fragment;

    public TooltipDismissListener(BluLinesParkingFragment bluLinesParkingFragment) {
        this.fragment = bluLinesParkingFragment;
    }

    @Override
    public void onHide(View view) {
        this.fragment.setParkingTooltipVisible(false);
    }
}
