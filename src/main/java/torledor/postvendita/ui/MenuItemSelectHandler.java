package torledor.postvendita.ui;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMonitoringItemMenuModel;

import a6.Intrinsics;
import app.collections.Lambda;
import hj.Function1;
import yi.Unit;

/**
 * Function1 used by QuickActionsAdapter that forwards the selected item to the adapter's callback.
 */
public final class MenuItemSelectHandler extends Lambda implements Function1 {
    public final QuickActionsAdapter adapter;

    public MenuItemSelectHandler(QuickActionsAdapter quickActionsAdapter) {
        // The arity of 1 matches the single item argument.
        super(1);
        this.adapter = quickActionsAdapter;
    }

    @Override
    public Object invoke(Object obj) {
        TelepedaggiPVMonitoringItemMenuModel telepedaggiPVMonitoringItemMenuModel = (TelepedaggiPVMonitoringItemMenuModel) obj;
        Intrinsics.checkNotNullParameter(telepedaggiPVMonitoringItemMenuModel, "selected");
        // Delegates at call time, so the callback stored in the adapter is the one invoked.
        this.adapter.onItemClick.invoke(telepedaggiPVMonitoringItemMenuModel);
        return Unit.INSTANCE;
    }
}
