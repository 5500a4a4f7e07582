/*
 * Waits for the Dexter multi-permission result and, only when every requested permission is
 * granted, opens the fragment's camera picker with the stored request code, an empty string and
 * true; any denial does nothing.
 */
package app.torledor.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import app.dialog.NavigableFragment;

/**
 * Permissions listener that continues to the camera picker (launchCameraPicker(requestCode, ""))
 * once all requested permissions are granted.
 */
public final class PermissionsGrantedListener extends BaseMultiplePermissionsListener {

    public final ConvenzioneDetailFragment fragment;
    public final int requestCode;

    public PermissionsGrantedListener(ConvenzioneDetailFragment fragment, int requestCode) {
        super();
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A null report counts as not granted, so nothing is launched.
        boolean allGranted = report != null && report.areAllPermissionsGranted();
        if (allGranted) {
            fragment.launchCameraPicker(requestCode, "", true);
        }
    }
}
