/*
 * Opens the claim screen's camera picker with the "Telepedaggi" label once every requested
 * permission is granted. The first argument is the current file count plus one, and a null report
 * or any denial does nothing.
 */
package app.torledor.ui2;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import app.dialog.NavigableFragment;

public final class PermissionsGrantedListener extends BaseMultiplePermissionsListener {
    public final TelepedaggiClaimFragment owner;

    public PermissionsGrantedListener(TelepedaggiClaimFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report != null && report.areAllPermissionsGranted()) {
            TelepedaggiClaimFragment this$0 = this.owner;
            TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
            this$0.launchCameraPicker(this$0.getResourceViewModel().files.size() + 1, "Telepedaggi", true);
        }
    }
}
