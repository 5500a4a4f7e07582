/*
 * Wraps HomeStateFragment.checkBLEPermissions as a zero-argument Kotlin function bound to one
 * fragment. PermissionLaunchers can then hold it as the step to run once location is granted.
 */
package app.home;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import it.nornevel.move.core.home.HomeStateFragment;

public final class BlePermissionsFunction extends FunctionReferenceImpl implements Function0 {
    public BlePermissionsFunction(HomeStateFragment fragment) {
        super(0, fragment, HomeStateFragment.class, "checkBLEPermissions", "checkBLEPermissions()V", 0);
    }

    @Override
    public Object invoke() {
        HomeStateFragment homeStateFragment = (HomeStateFragment) this.receiver;
        int defaultState = HomeStateFragment.DEFAULT_STATE;
        // The receiver is the fragment given to the constructor, and a null one throws here.
        homeStateFragment.checkBLEPermissions();
        return Unit.INSTANCE;
    }
}
