/*
 * A stateless singleton no-argument Kotlin function that asks for coarse and fine location in one
 * request through the shared coarse-and-fine launcher and returns Unit.
 */
package app.location.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestCoarseAndFineLocation extends Lambda<Object> implements Function0<Object> {
    public static final RequestCoarseAndFineLocation INSTANCE = new RequestCoarseAndFineLocation();

    public RequestCoarseAndFineLocation() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        androidx.activity.result.ActivityResultLauncher launcher = PermissionLaunchers.coarseAndFineLauncher;
        // While that launcher is unassigned nothing is requested; null is passed as the launch
        // options.
        if (launcher != null) {
            launcher.launch(new String[] { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" }, null);
        }
        return Unit.INSTANCE;
    }
}
