/*
 * The constructor inflates item_select_vehicle through ViewInflater with the given parent, then
 * wraps itemView in an ItemRowBinding. SelectableItemAdapter fills that binding in mode 1 with the
 * plate's name and license.
 */
package app.parking.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.R;

import app.binding.ItemRowBinding;

import app.assistance.ui.ViewInflater;

import org.jetbrains.annotations.NotNull;

/**
 * The {@link RecyclerView.ViewHolder} of a selectable vehicle row.
 */
public final class VehicleViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ItemRowBinding binding;
    /**
     * Read only by VehicleNoOpClickListener, whose onClick does nothing else.
     */
    public static final int defaultValue = 0;

    public VehicleViewHolder(ViewGroup parent) {
        super(ViewInflater.inflate2(parent, R.layout.item_select_vehicle, parent, false));
        this.binding = ItemRowBinding.bind(itemView);
    }

}
