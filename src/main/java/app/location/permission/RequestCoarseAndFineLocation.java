package app.location.permission;

/**
 * Singleton action that asks for coarse and fine location together. It is skipped while the
 * launcher is null.
 */
public final class RequestCoarseAndFineLocation extends app.collections.Lambda implements app.functions.Function0<Object> {
    public static final RequestCoarseAndFineLocation INSTANCE = new RequestCoarseAndFineLocation();

    public RequestCoarseAndFineLocation() {
        super(0);
    }

    @Override // app.functions.Function0
    public Object invoke() {
        androidx.activity.result.ActivityResultLauncher launcher = PermissionLaunchers.coarseAndFineLauncher;
        if (launcher != null) {
            launcher.launch(new String[] { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" }, null);
        }
        return app.core.Unit.INSTANCE;
    }
}
