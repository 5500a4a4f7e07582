package app.torledor.ui2;

import android.view.View;

/**
 * Resets the device-dialog flag when the popup closes, so the dialog may open again.
 */
public final class ClearFlagListener implements if_.f_2.d_2 {
    public final LanroTorMonitoringFragment target;

    public ClearFlagListener(LanroTorMonitoringFragment lanroTorMonitoringFragment) {
        this.target = lanroTorMonitoringFragment;
    }

    @Override
    public void a(View view) {
        this.target.openDeviceDialog = false;
    }
}
