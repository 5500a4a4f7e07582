/*
 * Click handler that, for kind 0, requests camera permission (plus storage below API 29) through
 * Dexter and routes the outcome to a PermissionsCheckedListener bound to the fragment and index.
 * Any other kind opens the fragment's gallery picker for that index directly.
 */
package app.torledor.ui;

import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.karumi.dexter.Dexter;

import app.dialog.NavigableFragment;

public final class PermissionClickListener implements View.OnClickListener{
    public final int kind;
    public final TeemAgreementFragment fragment;
    /**
     * Carried unchanged into both the permission listener and the gallery picker, so the later
     * result refers to the same index.
     */
    public final int index;

    public PermissionClickListener(TeemAgreementFragment fragment, int index, int kind) {
        this.kind=kind;
        this.fragment = fragment;
        this.index = index;
    }
    @Override
    public final void onClick(View it) {
        switch (this.kind){
            case 0:{
                TeemAgreementFragment fragment = this.fragment;
                int index = this.index;
                FragmentActivity activity = fragment.getActivity();
                PermissionsCheckedListener listener = new PermissionsCheckedListener(fragment, index);
                // Storage permission is only requested below API 29
                if (Build.VERSION.SDK_INT >= 29) {
                    Dexter.withContext(activity).withPermissions(new String[]{"android.permission.CAMERA"}).withListener(listener).check();
                } else {
                    Dexter.withContext(activity).withPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}).withListener(listener).check();
                }

               }break;
            default:{
                TeemAgreementFragment fragment = this.fragment;
                int index = this.index;
                // This path skips the permission check entirely: no Dexter request is made before
                // the picker opens.
                fragment.launchGalleryPicker(index, "", true);
                }break;
        }
    }

}
