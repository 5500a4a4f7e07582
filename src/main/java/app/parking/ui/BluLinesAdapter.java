/*
 * Lists BluLinesItem entries, each shown in a ZoneViewHolder card. The item's name goes into the
 * third view and its description into the second. The fourth view is a CardButton that either
 * forwards taps to onItemClick with the row's item or is hidden, depending on one flag fixed at
 * construction. The items list is held by reference, so edits to it need an adapter notification
 * to be shown.
 */
package app.parking.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.core.parking.model.BluLinesItem;
import it.nornevel.move.widget.CardButton;

import java.util.List;

import app.click.ClickHandler;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BluLinesAdapter extends RecyclerView.Adapter<ZoneViewHolder> {

    public final Function1<it.nornevel.move.core.parking.model.BluLinesItem, Unit> onItemClick;
    /**
     * Filled from the constructor argument named hidePlate; when true, every row's button is
     * hidden and no click listener is attached.
     */
    public final boolean hideButtons;
    public List<BluLinesItem> items;

    public BluLinesAdapter(List<BluLinesItem> data,
                           boolean hidePlate,
                           Function1<? super it.nornevel.move.core.parking.model.BluLinesItem,
                           Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.hideButtons = hidePlate;
        // Narrows the `? super` function type to the field's exact type; because of generic
        // erasure this cast performs no check at runtime.
        this.onItemClick = (Function1<BluLinesItem, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        it.nornevel.move.core.parking.model.BluLinesItem item = items.get(position);
        final boolean hideButtons = this.hideButtons;
        final Function1<BluLinesItem, Unit> listener =
                this.onItemClick;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final var cardBinding = holder.binding;
        // A new ClickHandler is attached on every bind, so a recycled card reports its current
        // item instead of the one it showed before.
        if (!hideButtons) {
            ((CardButton) cardBinding.fourthView).setOnClickListener(new ClickHandler(listener, item));
        } else {
            ((CardButton) cardBinding.fourthView).hideButton();
        }
        ((TextView) cardBinding.thirdView).setText(item.getName());
        ((TextView) cardBinding.secondView).setText(item.getDescription());
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ZoneViewHolder(parent);
    }

}
