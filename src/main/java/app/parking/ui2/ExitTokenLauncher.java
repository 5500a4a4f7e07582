package app.parking.ui2;

import app.qbox.ExitGateSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The exit screen's gate button, once bluetooth is on: scans for the car park's Qbox and opens the
 * exit gate with the exit's token (account2.ClickDispatcher kind 18 hands it to
 * ensureBluetoothEnabled).
 */
public final class ExitTokenLauncher implements Function0<Unit> {
    public final ActiveExitDetailsFragment fragment;

    public ExitTokenLauncher(ActiveExitDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.getExitViewModel().startQboxScan(fragment.requireContext(),
                new ExitGateSource(fragment.uscita.getExitToken()), fragment);
        return Unit.INSTANCE;
    }
}
