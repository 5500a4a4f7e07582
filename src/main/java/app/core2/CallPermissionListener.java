/*
 * Places a phone call to a fixed number once the call permission is granted, by starting an
 * ACTION_CALL intent from the given activity.
 */
package app.core2;

import timber.log.Timber;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.listener.PermissionGrantedResponse;

public final class CallPermissionListener extends ContinuePermissionListener {

    public final Activity activity;
    public final String phoneNumber;

    public CallPermissionListener(Activity activity, String phoneNumber) {
        super();
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        try {
            Activity callingActivity = this.activity;

            // fromParts puts the number in as the scheme-specific part of a tel URI, encoding
            // characters as needed instead of parsing them.
            callingActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", this.phoneNumber, null)));
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
