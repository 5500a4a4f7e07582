/*
 * Wraps a quick actions adapter as a one-argument function. Each call casts its argument to a menu
 * item model, checks it for null, hands it to the adapter's onItemClick and returns Unit.
 */
package torledor.postvendita.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMonitoringItemMenuModel;


public final class MenuItemSelectHandler extends Lambda implements Function1 {
    public final QuickActionsAdapter adapter;

    public MenuItemSelectHandler(QuickActionsAdapter quickActionsAdapter) {
        // Arity 1 matches the single item argument.
        super(1);
        this.adapter = quickActionsAdapter;
    }

    @Override
    public Object invoke(Object obj) {
        TelepedaggiPVMonitoringItemMenuModel telepedaggiPVMonitoringItemMenuModel = (TelepedaggiPVMonitoringItemMenuModel) obj;
        Intrinsics.checkNotNullParameter(telepedaggiPVMonitoringItemMenuModel, "selected");
        this.adapter.onItemClick.invoke(telepedaggiPVMonitoringItemMenuModel);
        return Unit.INSTANCE;
    }
}
