package torledor.postvendita;

import java.util.concurrent.Callable;

/**
 * Used to replace the empty completion of an upload with a constant true result.
 */
public final class TrueCallable implements Callable {
    public static final TrueCallable INSTANCE = new TrueCallable();

    @Override
    public final Boolean call() {
        // Only references the INSTANCE field of TorledorParkingsPVApi, and the return value
        // never depends on it.
        TorledorParkingsPVApi torledorParkingsPVApi = TorledorParkingsPVApi.INSTANCE;
        return true;
    }
}
