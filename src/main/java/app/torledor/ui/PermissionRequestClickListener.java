/*
 * Click handler for ConvenzioneDetailFragment's capture buttons, with the action code choosing the
 * path. Code 0 asks Dexter for the camera permission, adding write storage before API 29, and
 * hands the report to PermissionsGrantedListener with requestCode. Any other code opens the
 * gallery picker at once, with no permission check. requestCode is passed unchanged to whichever
 * path runs.
 */
package app.torledor.ui;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.NavigableFragment;

import com.karumi.dexter.Dexter;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final int action;
    public final ConvenzioneDetailFragment fragment;
    /**
     * Stored only to be forwarded, either to the permission listener or to the gallery picker.
     */
    public final int requestCode;

    public PermissionRequestClickListener(ConvenzioneDetailFragment fragment, int requestCode, int action) {
        this.action = action;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Storage permission is only requested below Android 10
                FragmentActivity activity = fragment.getActivity();
                if (Build.VERSION.SDK_INT >= 29) {
                    // Both branches build a new listener with the same fragment and code; only the
                    // list of permissions requested differs.
                    Dexter.withContext(activity)
                            .withPermissions("android.permission.CAMERA")
                            .withListener(new PermissionsGrantedListener(fragment, requestCode))
                            .check();
                } else {
                    Dexter.withContext(activity)
                            .withPermissions("android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE")
                            .withListener(new PermissionsGrantedListener(fragment, requestCode))
                            .check();
                }
                return;
            }
            default: {
                // No permission is requested on this path, so the picker opens directly with an
                // empty string and true as its other arguments.
                fragment.launchGalleryPicker(requestCode, "", true);
                return;
            }
        }
    }
}
