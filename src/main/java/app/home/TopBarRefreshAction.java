package app.home;

import it.nornevel.move.core.home.HomeTopBarFragment;

import hj.a_2;

import app.collections.i_2;

/**
 * Resets the fragment's state and restarts the flow; passed as the completion callback of a widget
 * refresh.
 */
public final class TopBarRefreshAction extends i_2 implements a_2 {
    public final HomeTopBarFragment fragment;

    public TopBarRefreshAction(HomeTopBarFragment fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(){
        final HomeTopBarFragment fragment2 = this.fragment;
        // State is reset before restarting so the restart does not see stale data.
        HomeTopBarFragment.resetState(fragment2);
        fragment2.startTorledor();
        return yi.p_2.a;
    }
}
