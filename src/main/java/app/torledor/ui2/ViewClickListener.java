/*
 * When the tooltip is shown, sets the monitoring fragment's openDeviceDialog flag to true; this
 * code never sets it back to false.
 */
package app.torledor.ui2;

import android.view.View;

import transition.Tooltip;

public final class ViewClickListener implements Tooltip.OnShowListener {
    public final LanroTorMonitoringFragment fragment;

    public ViewClickListener(LanroTorMonitoringFragment lanroTorMonitoringFragment) {
        this.fragment = lanroTorMonitoringFragment;
    }

    @Override
    public void onShow(View view) {
        this.fragment.openDeviceDialog = true;
    }
}
