package app.parking4;

import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.push.BluLinesParkingExpiringReceiver;
import app.mapping.ApiServices;
import app.network2.PlacesConfig;
import ui.PreferencesHelper;

public final class ParkingNotifier {
    public static final ParkingNotifier INSTANCE = null;
    /**
     * One ApiServices built at class load from the shared PlacesConfig client; the 5 is passed
     * through unexplained.
     */
    public static final ApiServices cache = new ApiServices(PlacesConfig.Companion.getInstance().apiConfig, 5);

    /**
     * Builds the parking-expiring intent of that parking from the application instance and hands it
     * to PreferencesHelper, which cancels its alarm; no Activity context is needed.
     */
    public static final void cancelReminder(String message) {
        PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
        MobApplication.Companion companion = MobApplication.Companion;
        preferencesHelper.cancelParkingAlarm(companion.getInstance(), BluLinesParkingExpiringReceiver.createIntent(companion.getInstance(), message));
    }
}
