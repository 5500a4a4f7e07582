/*
 * Shows quick action items in a RecyclerView, each with an icon and a title, and reports a tap on
 * a row to the callback given at construction. Binding fills the row from the item at the position
 * and sets a MenuItemClickListener with source 0. That listener's callback is a
 * MenuItemSelectHandler, which calls this adapter's onItemClick with the item. Holders look up
 * their two views once, when they are created from the row layout.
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


public final class QuickActionsAdapter extends RecyclerView.Adapter {
    public final List<TelepedaggiPVMonitoringItemMenuModel> items;
    /**
     * Invoked by MenuItemSelectHandler with the tapped item; the cast only narrows the wildcard
     * type.
     */
    public final Function1<TelepedaggiPVMonitoringItemMenuModel, Unit> onItemClick;

    public QuickActionsAdapter(List<TelepedaggiPVMonitoringItemMenuModel> list, Function1<? super TelepedaggiPVMonitoringItemMenuModel, Unit> function1) {
        this.items = list;
        this.onItemClick = (Function1<TelepedaggiPVMonitoringItemMenuModel, Unit>) function1;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list. The list is held by reference and not copied, so changes
        // to it need a notify call.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuickActionViewHolder quickActionViewHolder2 = (QuickActionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(quickActionViewHolder2, "holder");
        TelepedaggiPVMonitoringItemMenuModel telepedaggiPVMonitoringItemMenuModel = this.items.get(i);
        // A new handler and listener on each bind keep a recycled row tied to the item now at its
        // position.
        MenuItemSelectHandler menuItemSelectHandler = new MenuItemSelectHandler(this);
        Intrinsics.checkNotNullParameter(telepedaggiPVMonitoringItemMenuModel, "item");
        Intrinsics.checkNotNullParameter(menuItemSelectHandler, "onItemClick");
        quickActionViewHolder2.icon.setImageResource(telepedaggiPVMonitoringItemMenuModel.getImage());
        quickActionViewHolder2.title.setText(telepedaggiPVMonitoringItemMenuModel.getTitle());
        quickActionViewHolder2.itemView.setOnClickListener(new MenuItemClickListener(menuItemSelectHandler, telepedaggiPVMonitoringItemMenuModel, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_torledor_monitoring_azioni_rapide, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new QuickActionViewHolder(inflate);
    }

    public static final class QuickActionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public QuickActionViewHolder(View view) {
            super(view);
            // findViewById returns null if the layout lacks these ids. That only shows up later,
            // when binding calls setImageResource or setText.
            this.icon = (ImageView) view.findViewById(R.id.azioni_rapide_image_view);
            this.title = (TextView) view.findViewById(R.id.azioni_rapide_textView);
        }
    }
}
