/*
 * Receives Dexter's single-permission answer for the camera check started by CameraClickListener.
 * On a grant, the owning step-one fragment navigates to the PagoPA scanner destination. Both
 * result callbacks are overridden, and the denial callback is left empty.
 */
package app.observers;

import app.core2.ContinuePermissionListener;
import app.nav.event.NavigationEvent;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;

/**
 * On grant the scanner opens; a denial does nothing and leaves the user here.
 */
public final class CameraPermissionListener extends ContinuePermissionListener {
    public final PagoPAStep1Fragment fragment;

    public CameraPermissionListener(PagoPAStep1Fragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // navigate is called on the fragment held since construction, so the scanner opens from
        // the screen that was clicked.
        fragment.navigate(NavigationEvent.PaymentsActivityPagoPaScanner.INSTANCE);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
    }
}
