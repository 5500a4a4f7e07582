package app.torledor.ui2;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;

import app.dialog.NavigableFragment;

/**
 * Navigates only when every requested permission was granted; a partial grant or null report does
 * nothing.
 */
public final class PermissionsCheckedListener extends BaseMultiplePermissionsListener {
    public final TelepedaggiSupportFragment fragment;

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
            TelepedaggiSupportFragment telepedaggiSupportFragment = this.fragment;
            // Target index is one past the current page count, so the new page is appended after
            // the existing ones.
            NavigableFragment.navigateTo$default(telepedaggiSupportFragment, telepedaggiSupportFragment.getResourceViewModel().pages.size() + 1, "Telepedaggi", false, 4, null);
        }
    }

    public PermissionsCheckedListener(TelepedaggiSupportFragment telepedaggiSupportFragment) {
        this.fragment = telepedaggiSupportFragment;
    }
}
