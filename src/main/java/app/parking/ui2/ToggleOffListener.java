/*
 * Keeps the host fragment's stallo tooltip flag false once the tooltip hides.
 */
package app.parking.ui2;

import android.view.View;

import transition.Tooltip;

public final class ToggleOffListener implements Tooltip.OnHideListener {
    public final BluLinesParkingFragment host;

    public ToggleOffListener(BluLinesParkingFragment host) {
        this.host = host;
    }

    @Override
    public void onHide(View anchor) {
        // The anchor view is not used; only the visibility flag changes.
        host.setStalloTooltipVisible(false);
    }
}
