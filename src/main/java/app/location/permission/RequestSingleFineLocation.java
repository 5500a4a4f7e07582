/*
 * A stateless singleton no-argument function that asks for fine location as a single string
 * through the shared fine-location launcher and returns Unit.
 */
package app.location.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestSingleFineLocation extends Lambda<Object> implements Function0<Object> {
    public static final RequestSingleFineLocation INSTANCE = new RequestSingleFineLocation();

    public RequestSingleFineLocation() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        androidx.activity.result.ActivityResultLauncher<String> launcher = PermissionLaunchers.fineLocationLauncher;
        // Does nothing while that launcher is null; null is passed as the launch options.
        if (launcher != null) {
            launcher.launch("android.permission.ACCESS_FINE_LOCATION", null);
        }
        return Unit.INSTANCE;
    }
}
