/*
 * Callback handed to deleteWidget by TopBarActionHandler. When invoked, it resets the fragment's
 * state and then starts Torledor, in that order, and returns Unit.
 */
package app.home;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.home.HomeTopBarFragment;

public final class TopBarReloadAction extends Lambda implements Function0 {
    public final HomeTopBarFragment fragment;

    public TopBarReloadAction(HomeTopBarFragment fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(){
        final HomeTopBarFragment fragment2 = this.fragment;
        // Resetting comes first, so startTorledor runs on the cleared fragment state.
        HomeTopBarFragment.resetState(fragment2);
        fragment2.startTorledor();
        return Unit.INSTANCE;
    }
}
