/*
 * A stateless singleton no-argument function that asks for fine and background location in one
 * array request through the shared fine-and-background launcher and returns Unit.
 */
package app.location.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestFineAndBackgroundLocation extends Lambda<Object> implements Function0<Object> {
    public static final RequestFineAndBackgroundLocation INSTANCE = new RequestFineAndBackgroundLocation();

    public RequestFineAndBackgroundLocation() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        androidx.activity.result.ActivityResultLauncher launcher = PermissionLaunchers.fineAndBackgroundLauncher;
        // Skips the request while that launcher is null; the launch options are null.
        if (launcher != null) {
            launcher.launch(new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION" }, null);
        }
        return Unit.INSTANCE;
    }
}
