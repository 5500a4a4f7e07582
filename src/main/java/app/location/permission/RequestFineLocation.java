/*
 * A stateless singleton no-argument function that asks for fine location alone, as a one-element
 * array sent through the array-typed fine-and-background launcher, and returns Unit.
 */
package app.location.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestFineLocation extends Lambda<Object> implements Function0<Object> {
    public static final RequestFineLocation INSTANCE = new RequestFineLocation();

    public RequestFineLocation() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        androidx.activity.result.ActivityResultLauncher launcher = PermissionLaunchers.fineAndBackgroundLauncher;
        // No request is made while that launcher is null.
        if (launcher != null) {
            launcher.launch(new String[] { "android.permission.ACCESS_FINE_LOCATION" }, null);
        }
        return Unit.INSTANCE;
    }
}
