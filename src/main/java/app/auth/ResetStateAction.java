/*
 * Zero-argument Kotlin function object for SettingsFragment. When invoked, it sends the owner to
 * the home activity with a new HomeNavEventData and returns Unit. The declared Object return type
 * carries no other value.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.dialog.NavigableFragment;
import app.nav.event.HomeNavEventData;
import app.nav.event.NavigationEvent;

public final class ResetStateAction extends Lambda<Object> implements Function0<Object> {
    public final SettingsFragment owner;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        NavigableFragment fragment = this.owner;
        NavigationEvent.HomeActivityStart event = new NavigationEvent.HomeActivityStart(new HomeNavEventData(null, 1));
        int flag = SettingsFragment.DEFAULT_FLAG;
        fragment.navigate(event);
        return Unit.INSTANCE;
    }

    public ResetStateAction(SettingsFragment owner) {
        super(0);
        this.owner = owner;
    }
}
