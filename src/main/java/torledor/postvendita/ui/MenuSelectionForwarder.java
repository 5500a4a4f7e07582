package torledor.postvendita.ui;

import closures.ClosureBase;
import functions.OneArgFunction;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMonitoringItemMenuModel;
import results.VoidResult;

/**
 * One-argument closure that forwards a selected menu item to the owning adapter's onItemClick and
 * returns VoidResult.
 */
public final class MenuSelectionForwarder extends ClosureBase implements OneArgFunction {

    public final MonitoringMenuAdapter owner  ;

    public MenuSelectionForwarder (MonitoringMenuAdapter monitoringMenuAdapter) {
        super(1);
        this.owner = monitoringMenuAdapter;
    }
    @Override
    public Object invoke(Object o) {
        // The argument must be a TelepedaggiPVMonitoringItemMenuModel; anything else throws
        // ClassCastException.
        TelepedaggiPVMonitoringItemMenuModel selected = (TelepedaggiPVMonitoringItemMenuModel) o;
        owner.onItemClick.invoke(selected);
        return VoidResult.INSTANCE;
    }


}
