/*
 * Wraps HomeStateFragment.openRefuelingSection as a zero-argument Kotlin function bound to one
 * fragment. HomeStateClickListener stores it as the action to run once fine location is granted.
 */
package app.home;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import it.nornevel.move.core.home.HomeStateFragment;

public final class RefuelingSectionFunction extends FunctionReferenceImpl implements Function0 {
    public RefuelingSectionFunction(HomeStateFragment fragment) {
        super(0, fragment, HomeStateFragment.class, "openRefuelingSection", "openRefuelingSection()V", 0);
    }

    @Override
    public Object invoke() {
        HomeStateFragment homeStateFragment = (HomeStateFragment) this.receiver;
        int defaultState = HomeStateFragment.DEFAULT_STATE;
        // The receiver is the fragment given to the constructor, and a null one throws here.
        homeStateFragment.openRefuelingSection();
        return Unit.INSTANCE;
    }
}
