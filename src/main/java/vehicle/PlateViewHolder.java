/*
 * Inflates the vehicle row layout and binds its two TextArea children, scadenza and veicolo, into
 * the ItemRowBinding that VehiclePlateAdapter fills. The children are looked up in that order. If
 * either is absent, construction fails with an exception naming the first missing id.
 */
package vehicle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.ItemRowBinding;

import it.nornevel.move.R;
import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.TextArea;

import androidx.viewbinding.ViewBindings;

public final class PlateViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE;

    public final ItemRowBinding binding;

    public PlateViewHolder(ViewGroup parent) {
        // The row is not attached to parent on inflation. Its root is cast to CardButton, so the
        // layout root must be one.
        super(ViewInflater.inflate2(parent, R.layout.item_bollo_veicoli, parent, false));
        View itemView = this.itemView;
        // Holds the id being looked up, so the error names the view that failed: scadenza first,
        // then veicolo.
        int missingId = R.id.scadenza;
        TextArea scadenza = (TextArea) ViewBindings.findChildViewById(itemView, R.id.scadenza);
        if (scadenza != null) {
            missingId = R.id.veicolo;
            TextArea veicolo = (TextArea) ViewBindings.findChildViewById(itemView, R.id.veicolo);
            if (veicolo != null) {
                this.binding = new ItemRowBinding((CardButton) itemView, scadenza, veicolo);
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        VIEW_TYPE = 0;
    }
}
