/*
 * Keeps the host fragment's stallo tooltip flag true while the tooltip is shown.
 */
package app.parking.ui2;

import android.view.View;

import transition.Tooltip;

public final class ToggleOnListener implements Tooltip.OnShowListener {
    public final BluLinesParkingFragment host;

    public ToggleOnListener(BluLinesParkingFragment host) {
        this.host = host;
    }

    @Override
    public void onShow(View anchor) {
        // The anchor view is not used; only the visibility flag changes.
        host.setStalloTooltipVisible(true);
    }
}
