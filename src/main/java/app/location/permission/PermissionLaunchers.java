package app.location.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.activity.result.ActivityResultLauncher;


/**
 * Shared static state for the location permission actions. Each launcher is null until it is
 * assigned, and every caller must check for that.
 */
public final class PermissionLaunchers {

    /**
     * The flag starts true. The reset actions set it to false.
     */
    public static boolean rationaleEnabled = true;

    public static ActivityResultLauncher<String> fineLocationLauncher;
    public static ActivityResultLauncher<String[]> coarseAndFineLauncher;
    public static ActivityResultLauncher<String[]> fineAndBackgroundLauncher;
    public static ActivityResultLauncher<String> fineLocationLauncherAlt;
    public static ActivityResultLauncher<String[]> multiLocationLauncher;

    public static Function2<? super Function0<Unit>, ? super Function0<Unit>, Unit> rationaleHandler;

    public static Function0<Unit> rationaleAction;
}
