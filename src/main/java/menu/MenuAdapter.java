/*
 * Shows a list of MenuItem2 entries as RecyclerView rows, one MenuViewHolder per entry, and
 * reports row taps to a MenuItemListener. onCreateViewHolder inflates a fresh holder, and
 * onBindViewHolder fills it from the item at the given position: title, icon, enabled state,
 * optional subtitle and click handler. getItemCount and every bind read the items list, so
 * replacing or changing it needs a matching adapter notification.
 */
package menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TooltipBinding;

import extensions.ViewExtensions;

import it.nornevel.move.widget.CardButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends RecyclerView.Adapter {

    public final MenuItemListener listener;

    /**
     * Positions index straight into this list, so its size bounds every bind.
     */
    public List<MenuItem2> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        Intrinsics.checkNotNullParameter(menuHolder, "holder");
        final MenuItem2 item = items.get(position);
        final MenuItemListener listener = this.listener;

        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The binding views are cast to their widget types below. The click listener is rebuilt on
        // each bind, so a recycled row reports the item it now shows.
        final TooltipBinding tooltipBinding = menuHolder.binding;
        ((TextView) tooltipBinding.fourthView).setText(item.title);
        ((ImageView) tooltipBinding.secondView).setImageResource(item.icon);
        ((CardButton) tooltipBinding.rootView).setEnabled(item.isEnabled);
        ((CardButton) tooltipBinding.rootView).setOnClickListener((View v) -> listener.onItemClick(item));
        // -1 marks an item with no subtitle. Any other value is used as a string resource for the
        // subtitle view, which is then passed to ViewExtensions.show.
        if (item.subTitle != -1) {
            ((TextView) tooltipBinding.thirdView).setText(item.subTitle);
            TextView subtitle = (TextView) tooltipBinding.thirdView;
            Intrinsics.checkNotNullExpressionValue(subtitle, "binding.subtitle");
            ViewExtensions.show(subtitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MenuViewHolder(parent);
    }

    /**
     * Callback for row taps; it receives the item captured at the row's latest bind.
     */
    public interface MenuItemListener {

        void onItemClick(MenuItem2 item);
    }

    public MenuAdapter(List<MenuItem2> items, MenuItemListener listener) {
        this.items = items;
        this.listener = listener;
    }
}
