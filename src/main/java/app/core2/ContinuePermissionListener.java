/*
 * A permission listener base class that never shows a rationale: whenever one would be shown, it
 * immediately resumes the pending request. Grant and denial handling is left to
 * BasePermissionListener and to subclasses.
 */
package app.core2;


import kotlin.jvm.internal.Intrinsics;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.BasePermissionListener;

public abstract class ContinuePermissionListener extends BasePermissionListener{

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,PermissionToken token){
        Intrinsics.checkNotNullParameter(permission,"permission");
        Intrinsics.checkNotNullParameter(token,"token");
        // Continuing here lets the request proceed to the system dialog instead of staying
        // pending.
        token.continuePermissionRequest();
    }
}
