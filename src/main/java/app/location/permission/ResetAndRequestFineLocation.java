/*
 * A singleton no-argument function that turns off the shared rationale flag, then asks for fine
 * location as a single string through the fine-location launcher.
 */
package app.location.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAndRequestFineLocation extends Lambda<Object> implements Function0<Object> {
    public static final ResetAndRequestFineLocation INSTANCE = new ResetAndRequestFineLocation();

    public ResetAndRequestFineLocation() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The flag is cleared whether or not the launcher below is set.
        PermissionLaunchers.rationaleEnabled = false;
        androidx.activity.result.ActivityResultLauncher<String> launcher = PermissionLaunchers.fineLocationLauncher;
        if (launcher != null) {
            launcher.launch("android.permission.ACCESS_FINE_LOCATION", null);
        }
        return Unit.INSTANCE;
    }
}
