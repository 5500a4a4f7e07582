/*
 * Dexter multi-permission listener that launches TeemAgreementFragment's camera picker with the
 * stored requestCode, but only when every requested permission was granted. A null report or any
 * denial leaves the screen unchanged. All other callbacks keep BaseMultiplePermissionsListener's
 * behaviour.
 */
package app.torledor.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import app.dialog.NavigableFragment;

public final class PermissionsCheckedListener extends BaseMultiplePermissionsListener {
    public final TeemAgreementFragment fragment;
    public final int requestCode;

    public PermissionsCheckedListener(TeemAgreementFragment fragment, int requestCode) {
        super();
        this.fragment = fragment;
        this.requestCode = requestCode;
    }


    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report != null) {
            boolean allGranted = report.areAllPermissionsGranted();
            // A single denied permission in the report is enough to skip the launch, even if the
            // camera itself was granted.
            if (allGranted) {
                fragment.launchCameraPicker(requestCode, "", true);
            }
        }
    }
}
