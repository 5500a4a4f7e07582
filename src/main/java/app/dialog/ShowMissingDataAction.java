/*
 * Zero-argument action bound to a NavigableFragment. When invoked, it sends the fragment a
 * home-activity start event with default home data and returns Unit, so it fits a Kotlin callback
 * slot.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;

public final class ShowMissingDataAction extends Lambda implements Function0 {

    public final NavigableFragment owner;

    public ShowMissingDataAction(NavigableFragment navigableFragment) {
        super(0);
        this.owner = navigableFragment;
    }

    @Override
    public Object invoke() {
        this.owner.navigate(new NavigationEvent.HomeActivityStart<>(new HomeNavEventData(null, 1)));
        return Unit.INSTANCE;
    }
}
