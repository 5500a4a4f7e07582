package app.dialog;

import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;

public final class ShowMissingDataAction extends ij.i_2 implements hj.a_2 {

    public final NavigableFragment owner;

    public ShowMissingDataAction(NavigableFragment navigableFragment) {
        super(0);
        this.owner = navigableFragment;
    }

    @Override
    public Object invoke() {
        this.owner.navigate(new NavigationEvent.HomeActivityStart<>(new HomeNavEventData(null, 1)));
        return yi.p_2.a;
    }
}
