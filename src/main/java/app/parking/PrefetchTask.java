/*
 * Callable used as the source of several Rx chains, with four shared instances that each fix a
 * kind. Kind 0 reports whether a token is held and unexpired, 1 returns true, 2 clears the parking
 * caches and returns the user state, and any other kind returns an empty model.
 */
package app.parking;

import it.nornevel.move.core.torledor.model.TorledorUrlLinkFeaModel;

import java.util.concurrent.Callable;

import app.dispatch.ParkingStatusRepository;
import app.dispatch.ResponseMapper;
import app.torledor.TorledorRepository;

public final class PrefetchTask implements Callable {
    /**
     * Fixed at construction; the static instances cover kinds 0 to 3.
     */
    public final int kind;
    public static final PrefetchTask tokenCheck = new PrefetchTask(0);
    public static final PrefetchTask alwaysTrue = new PrefetchTask(1);
    public static final PrefetchTask refreshParking = new PrefetchTask(2);
    public static final PrefetchTask emptyModel = new PrefetchTask(3);

    public PrefetchTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // a token is held and has not expired yet
                return Boolean.valueOf(SessionManager.token != null && System.currentTimeMillis() < SessionManager.tokenExpiry);
            case 1:
                return Boolean.TRUE;
            case 2:
                ParkingStatusRepository parkingStatusRepository = ParkingStatusRepository.INSTANCE;
                // The caches are cleared before the user state is requested, on every call.
                parkingStatusRepository.clearCaches();
                return parkingStatusRepository.getUserState();
            default:
                TorledorRepository torledorRepository = TorledorRepository.INSTANCE;
                // Every kind other than 0, 1 or 2 returns an empty model (no url, no cookies).
                return new TorledorUrlLinkFeaModel(null, null);
        }
    }
}
