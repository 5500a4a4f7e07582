/*
 * Shows a list of monitoring menu items in a RecyclerView, each row with an icon and a title, and
 * reports a click on a row to the callback given at construction. Rows are inflated from a single
 * layout into a holder that looks up the icon and title views once. Binding fills those views from
 * the item at the position and attaches a MenuItemClickListener with source 1, which wraps the
 * callback through a MenuSelectionForwarder for this adapter. The list is only read here, so the
 * caller must notify the adapter after changing it.
 */
package torledor.postvendita.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMonitoringItemMenuModel;

import java.util.List;


public final class MonitoringMenuAdapter extends RecyclerView.Adapter {
    public final List<TelepedaggiPVMonitoringItemMenuModel> items;
    /**
     * Callback that receives the clicked item; the cast only narrows the declared wildcard type.
     */
    public final Function1<TelepedaggiPVMonitoringItemMenuModel, Unit> onItemClick;

    public MonitoringMenuAdapter(List<TelepedaggiPVMonitoringItemMenuModel> list, Function1<? super TelepedaggiPVMonitoringItemMenuModel, Unit> function1) {
        this.items = list;
        this.onItemClick = (Function1<TelepedaggiPVMonitoringItemMenuModel, Unit>) function1;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MonitoringMenuViewHolder monitoringMenuViewHolder2 = (MonitoringMenuViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(monitoringMenuViewHolder2, "holder");
        TelepedaggiPVMonitoringItemMenuModel telepedaggiPVMonitoringItemMenuModel = this.items.get(i);
        // A new forwarder and listener are made on every bind, so a recycled row always clicks
        // through to the item now at its position.
        MenuSelectionForwarder menuSelectionForwarder = new MenuSelectionForwarder(this);
        Intrinsics.checkNotNullParameter(telepedaggiPVMonitoringItemMenuModel, "item");
        Intrinsics.checkNotNullParameter(menuSelectionForwarder, "onItemClick");
        monitoringMenuViewHolder2.title.setText(telepedaggiPVMonitoringItemMenuModel.getTitle());
        monitoringMenuViewHolder2.icon.setImageResource(telepedaggiPVMonitoringItemMenuModel.getImage());
        monitoringMenuViewHolder2.itemView.setOnClickListener(new MenuItemClickListener(menuSelectionForwarder, telepedaggiPVMonitoringItemMenuModel, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu_torledor_monitoring, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new MonitoringMenuViewHolder(inflate);
    }

    public static final class MonitoringMenuViewHolder extends RecyclerView.ViewHolder {
        /**
         * Constant 0, read by MenuItemClickListener in its non-zero branch.
         */
        public static final int viewType;
        public final ImageView icon;
        public final TextView title;

        static {
            viewType = 0;
        }

        public MonitoringMenuViewHolder(View view) {
            super(view);
            // The views are looked up once per holder and reused across binds.
            this.title = (TextView) view.findViewById(R.id.title_menu_torledor_monitoring);
            this.icon = (ImageView) view.findViewById(R.id.icon_menu_torledor_monitoring);
        }
    }
}
