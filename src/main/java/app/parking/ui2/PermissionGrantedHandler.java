/*
 * Once the permission is granted, runs the parking access check and observes its result with a
 * kind 5 ParkingStatusObserver tied to the fragment's view lifecycle.
 */
package app.parking.ui2;

import com.karumi.dexter.listener.PermissionGrantedResponse;

import app.core2.ContinuePermissionListener;

public final class PermissionGrantedHandler extends ContinuePermissionListener {
    public final ParkingAccessFragment fragment;

    public PermissionGrantedHandler(ParkingAccessFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // The parent handler runs before the access check starts.
        super.onPermissionGranted(response);
        fragment.getPaymentViewModel().checkParkingAccess(this.fragment).observe(this.fragment.getViewLifecycleOwner(), new ParkingStatusObserver(fragment, 5));
    }
}
