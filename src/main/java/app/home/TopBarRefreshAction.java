/*
 * Callback handed to deleteWidget by TopBarContractActionHandler. When invoked, it resets the
 * fragment's state and then starts Torledor, in that order, and returns Unit.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.home.HomeTopBarFragment;



public final class TopBarRefreshAction extends Lambda implements Function0 {
    public final HomeTopBarFragment fragment;

    public TopBarRefreshAction(HomeTopBarFragment fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(){
        final HomeTopBarFragment fragment2 = this.fragment;
        // The reset runs before startTorledor, so the restart begins from the cleared fragment
        // state.
        HomeTopBarFragment.resetState(fragment2);
        fragment2.startTorledor();
        return Unit.INSTANCE;
    }
}
