/*
 * RxJava Action that runs one of two cleanups, chosen by kind, against the context it was built
 * with. Kind 0 resets the analytics login flags, restarts TorledorInitializer and clears the
 * parking status caches. Any other kind unsets the stored default vehicle.
 */
package app.parking;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.dispatch.ParkingStatusRepository;
import app.dispatch.VehicleRepository;
import torledor.init.TorledorInitializer;
import ui.PreferencesHelper;
import io.reactivex.functions.Action;

public final class LogoutTask implements Action {
    public final int kind;
    public final Context context;

    public LogoutTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                // The tracker singleton is created here if absent, and the check is repeated
                // before each write, so neither flag write below can hit null.
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(analyticsTracker);
                analyticsTracker.loginPending = false;
                if (AnalyticsTracker.instance == null) {
                    AnalyticsTracker.instance = new AnalyticsTracker();
                }
                AnalyticsTracker analyticsTracker2 = AnalyticsTracker.instance;
                Intrinsics.checkNotNull(analyticsTracker2);
                analyticsTracker2.loginType = "classic";
                TorledorInitializer torledorInitializer = TorledorInitializer.INSTANCE;
                // Both flags are reset first, so start(context) sees the initializer as neither
                // loaded nor running.
                TorledorInitializer.isLoaded = false;
                TorledorInitializer.isRunning = false;
                TorledorInitializer.start(context);
                // Caches are cleared last, after the initializer has been started again.
                ParkingStatusRepository.INSTANCE.clearCaches();
                return;
            // Any kind other than 0 lands here and sets the default vehicle to null through the
            // same call that kind 7 of ParkingChain uses with a real plate.
            default:
                Context context2 = this.context;
                VehicleRepository vehicleRepository = VehicleRepository.instance;
                Intrinsics.checkNotNullParameter(context2, "$context");
                PreferencesHelper.INSTANCE.setDefaultVehicle(context2, null);
                return;
        }
    }
}
