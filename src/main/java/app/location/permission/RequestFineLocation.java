package app.location.permission;

/**
 * Singleton action that asks only for fine location through the array-based launcher. It does
 * nothing while that launcher is null.
 */
public final class RequestFineLocation extends app.collections.Lambda implements app.functions.Function0<Object> {
    public static final RequestFineLocation INSTANCE = new RequestFineLocation();

    public RequestFineLocation() {
        super(0);
    }

    @Override // app.functions.Function0
    public Object invoke() {
        androidx.activity.result.ActivityResultLauncher launcher = PermissionLaunchers.fineAndBackgroundLauncher;
        if (launcher != null) {
            launcher.launch(new String[] { "android.permission.ACCESS_FINE_LOCATION" }, null);
        }
        return app.core.Unit.INSTANCE;
    }
}
