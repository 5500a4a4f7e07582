/*
 * Holds the shared static state for location permission requests: a rationale flag, five
 * activity-result launchers, two rationale callbacks, and a helper that runs an action at once
 * when fine location is already granted and otherwise launches the request.
 */
package app.location.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;


public final class PermissionLaunchers {

    /**
     * Starts true; both reset-and-request lambdas in this package set it to false before they
     * launch.
     */
    public static boolean rationaleEnabled = true;

    /**
     * Launchers are static and start null; each request lambda in this package reads one of them
     * and skips its launch while it is null.
     */
    public static ActivityResultLauncher<String> fineLocationLauncher;
    public static ActivityResultLauncher<String[]> coarseAndFineLauncher;
    public static ActivityResultLauncher<String[]> fineAndBackgroundLauncher;
    public static ActivityResultLauncher<String> fineLocationLauncherAlt;
    public static ActivityResultLauncher<String[]> multiLocationLauncher;

    public static Function2<? super Function0<Unit>, ? super Function0<Unit>, Unit> rationaleHandler;

    public static Function0<Unit> rationaleAction;

    /**
     * Runs onGranted at once when fine location is already granted; otherwise asks for it through
     * the given launcher, whose callback handles the answer.
     */
    public static void checkFineLocationPermission(Context context, ActivityResultLauncher<String> launcher, Function0<Unit> onGranted) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onGranted.invoke();
        } else {
            launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }
}
