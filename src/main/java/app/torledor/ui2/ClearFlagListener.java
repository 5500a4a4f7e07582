/*
 * Tooltip hide listener: each time the tooltip hides, it sets openDeviceDialog back to false on
 * the fragment it was built with.
 */
package app.torledor.ui2;

import transition.Tooltip;
import android.view.View;

public final class ClearFlagListener implements Tooltip.OnHideListener {
    public final LanroTorMonitoringFragment target;

    public ClearFlagListener(LanroTorMonitoringFragment lanroTorMonitoringFragment) {
        this.target = lanroTorMonitoringFragment;
    }

    @Override
    public void onHide(View view) {
        this.target.openDeviceDialog = false;
    }
}
