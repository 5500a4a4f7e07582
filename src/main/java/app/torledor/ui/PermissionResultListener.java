/*
 * Receives the result of the multi-permission request and opens the camera picker only when every
 * requested permission was granted. Any denial, or a null report, leaves the screen unchanged.
 */
package app.torledor.ui;

import app.dialog.NavigableFragment;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

public final class PermissionResultListener extends BaseMultiplePermissionsListener {
    public PermissionResultListener(SerravalleConvenzioneFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final SerravalleConvenzioneFragment fragment;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport
                                                 report) {
        if (report != null && report.areAllPermissionsGranted()) {
            fragment.launchCameraPicker(1, "Telepedaggi", true);
        }
    }
}
