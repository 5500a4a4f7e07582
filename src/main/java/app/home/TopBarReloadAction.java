package app.home;

import app.collections.i_2;

import hj.a_2;

import it.nornevel.move.core.home.HomeTopBarFragment;

/**
 * Completion callback for a widget refresh: resets the fragment and restarts the flow.
 */
public final class TopBarReloadAction extends i_2 implements a_2 {
    public final HomeTopBarFragment fragment;

    public TopBarReloadAction(HomeTopBarFragment fragment){
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(){
        final HomeTopBarFragment fragment2 = this.fragment;
        HomeTopBarFragment.resetState(fragment2);
        fragment2.startTorledor();
        return yi.p_2.a;
    }
}
