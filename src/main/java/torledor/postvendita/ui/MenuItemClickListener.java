/*
 * Forwards a click on a menu row to a callback, passing the row's item. One class serves two
 * lists, picked by the source code given at construction. Both branches check their captured
 * values for null and invoke the callback with the item, so the code does not change what is
 * delivered.
 */
package torledor.postvendita.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMonitoringItemMenuModel;


public final class MenuItemClickListener implements View.OnClickListener {
    // 0: quick actions list, other: monitoring menu list
    public final int source;
    /**
     * Callback given the item; for the quick actions list it is a MenuItemSelectHandler that calls
     * the adapter's own onItemClick.
     */
    public final Function1 onItemClick;
    public final TelepedaggiPVMonitoringItemMenuModel item;

    public MenuItemClickListener(Function1 function1, TelepedaggiPVMonitoringItemMenuModel telepedaggiPVMonitoringItemMenuModel, int i) {
        this.source = i;
        this.onItemClick = function1;
        this.item = telepedaggiPVMonitoringItemMenuModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.source) {
            case 0:
                Function1 function1 = this.onItemClick;
                TelepedaggiPVMonitoringItemMenuModel telepedaggiPVMonitoringItemMenuModel = this.item;
                Intrinsics.checkNotNullParameter(function1, "$onItemClick");
                Intrinsics.checkNotNullParameter(telepedaggiPVMonitoringItemMenuModel, "$item");
                // The item is passed as it is, and the callback's return value is ignored.
                function1.invoke(telepedaggiPVMonitoringItemMenuModel);
                return;
            default:
                Function1 function12 = this.onItemClick;
                TelepedaggiPVMonitoringItemMenuModel telepedaggiPVMonitoringItemMenuModel2 = this.item;
                int i = MonitoringMenuAdapter.MonitoringMenuViewHolder.viewType;
                Intrinsics.checkNotNullParameter(function12, "$onItemClick");
                Intrinsics.checkNotNullParameter(telepedaggiPVMonitoringItemMenuModel2, "$item");
                function12.invoke(telepedaggiPVMonitoringItemMenuModel2);
                return;
        }
    }
}
