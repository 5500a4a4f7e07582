/*
 * A singleton no-argument function that turns off the shared rationale flag and then asks for
 * coarse and fine location together through the coarse-and-fine launcher.
 */
package app.location.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAndRequestCoarseAndFineLocation extends Lambda<Object> implements Function0<Object> {
    public static final ResetAndRequestCoarseAndFineLocation INSTANCE = new ResetAndRequestCoarseAndFineLocation();

    public ResetAndRequestCoarseAndFineLocation() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Cleared before the null check, so the flag ends false even when no launcher is set and
        // nothing is requested.
        PermissionLaunchers.rationaleEnabled = false;
        androidx.activity.result.ActivityResultLauncher launcher = PermissionLaunchers.coarseAndFineLauncher;
        if (launcher != null) {
            launcher.launch(new String[] { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" }, null);
        }
        return Unit.INSTANCE;
    }
}
