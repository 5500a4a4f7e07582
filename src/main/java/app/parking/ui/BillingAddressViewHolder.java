/*
 * The constructor inflates item_select_billing_address through ViewInflater with the given parent,
 * then wraps the resulting itemView in an ItemRowBinding. SelectableItemAdapter fills that binding
 * when it runs in mode 0.
 */
package app.parking.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;

import app.binding.ItemRowBinding;

import app.assistance.ui.ViewInflater;

import org.jetbrains.annotations.NotNull;

/**
 * The {@link RecyclerView.ViewHolder} of a selectable billing address row.
 */
public final class BillingAddressViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ItemRowBinding binding;
    /**
     * Read only by BillingAddressNoOpClickListener, whose onClick does nothing else.
     */
    public static final int defaultValue = 0;

    public BillingAddressViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate2(parent, R.layout.item_select_billing_address, parent, false));
        this.binding = ItemRowBinding.bind(itemView);
    }

}
