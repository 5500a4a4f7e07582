/*
 * A Dexter callback that opens the support fragment's camera picker once every requested
 * permission is granted. A null report or any denied permission leaves the screen unchanged.
 */
package app.torledor.ui2;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import app.dialog.NavigableFragment;

public final class PermissionsCheckedListener extends BaseMultiplePermissionsListener {
    public final TelepedaggiSupportFragment fragment;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
            TelepedaggiSupportFragment telepedaggiSupportFragment = this.fragment;
            // The photo's request code is one past the current file count, as the gallery button's is.
            telepedaggiSupportFragment.launchCameraPicker(telepedaggiSupportFragment.getResourceViewModel().files.size() + 1, "Telepedaggi", true);
        }
    }

    public PermissionsCheckedListener(TelepedaggiSupportFragment telepedaggiSupportFragment) {
        this.fragment = telepedaggiSupportFragment;
    }
}
