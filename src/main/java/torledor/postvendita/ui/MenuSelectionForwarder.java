/*
 * Adapts a one-argument Kotlin function call to its owning MonitoringMenuAdapter: the argument is
 * cast to a menu item model and passed to the owner's onItemClick, and Unit is returned as Kotlin
 * requires.
 */
package torledor.postvendita.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMonitoringItemMenuModel;

public final class MenuSelectionForwarder extends Lambda implements Function1 {

    public final MonitoringMenuAdapter owner  ;

    public MenuSelectionForwarder (MonitoringMenuAdapter monitoringMenuAdapter) {
        // The value 1 gives the Kotlin Lambda base the number of parameters invoke takes.
        super(1);
        this.owner = monitoringMenuAdapter;
    }
    @Override
    public Object invoke(Object o) {
        // An argument of any other type throws ClassCastException here.
        TelepedaggiPVMonitoringItemMenuModel selected = (TelepedaggiPVMonitoringItemMenuModel) o;
        owner.onItemClick.invoke(selected);
        return Unit.INSTANCE;
    }


}
