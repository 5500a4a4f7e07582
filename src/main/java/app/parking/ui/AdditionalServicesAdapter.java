/*
 * Shows parking additional services in a RecyclerView, one row per service with an icon and a text
 * label. onCreateViewHolder inflates the row layout, looks up its icon and text children by id and
 * wraps them in a PanelBinding held by the view holder. onBindViewHolder maps each service
 * constant to a drawable and string resource pair and passes them to bindIconAndLabel. The list is
 * read by reference on every count and bind, so changes to it appear only after the adapter is
 * notified.
 */
package app.parking.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.ParkingAdditionalService;

import java.util.List;

import app.binding.PanelBinding;

public final class AdditionalServicesAdapter extends RecyclerView.Adapter<AdditionalServicesAdapter.AdditionalServiceViewHolder> {

    /**
     * Shared with the caller rather than copied, and never null-checked, so a null list fails at
     * the first getItemCount.
     */
    public List<? extends ParkingAdditionalService> services;

    public AdditionalServicesAdapter(List<? extends ParkingAdditionalService> services) {
        this.services = services;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AdditionalServiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ParkingAdditionalService item = services.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        // A constant without a case here leaves the holder untouched, so the row keeps whatever
        // icon and label it was last bound with.
        switch (item) {
            case CAR_WASH:
                holder.bindIconAndLabel(R.drawable.assets_icon_l_autolavaggio_positive, R.string.parcheggi_struttura_dettagli_tab_servizi_lavaggio_auto_label);
                break;
            case ELECTRIC_CHARGE:
                holder.bindIconAndLabel(R.drawable.assets_icon_l_ricarica_elettrica_positive, R.string.parcheggi_struttura_dettagli_tab_servizi_ricarica_elettrica_label);
                break;
            case GPL_GAS_ALLOWED:
                // GPL_GAS_ALLOWED and KEY_CUSTODY share the same generic car icon and differ only
                // by their label.
                holder.bindIconAndLabel(R.drawable.assets_icon_l_auto_positive, R.string.parcheggi_struttura_dettagli_tab_servizi_gpl_consentito);
                break;
            case GUARDED_PARKING:
                holder.bindIconAndLabel(R.drawable.assets_icon_l_parcheggio_con_custodia_positive, R.string.parcheggi_struttura_dettagli_tab_servizi_parcheggio_custodito_label);
                break;
            case KEY_CUSTODY:
                holder.bindIconAndLabel(R.drawable.assets_icon_l_auto_positive, R.string.parcheggi_struttura_dettagli_tab_servizi_custodia_chiavi_label);
                break;
        }
    }

    @Override
    public AdditionalServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parcheggi_struttura_servizi_addizionali, parent, false);
        // i always holds the id currently being looked up, so the exception below names the first
        // child that is missing.
        int i = com.karumi.dexter.R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, com.karumi.dexter.R.id.icon);
        if (imageView != null) {
            i = com.karumi.dexter.R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, com.karumi.dexter.R.id.text);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                PanelBinding panelBinding = new PanelBinding(constraintLayout, imageView, textView, 1);
                return new AdditionalServiceViewHolder(panelBinding);
            }
        }
        // Reached only when a lookup returns null; for example, if the icon is found but the text
        // is not, i holds the text id and the message carries that id's resource name.
        String strResourceName = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }

    public final static class AdditionalServiceViewHolder extends RecyclerView.ViewHolder {

       public final PanelBinding binding;

        public AdditionalServiceViewHolder(PanelBinding binding) {
            // The root ConstraintLayout becomes itemView, the view RecyclerView recycles for this
            // holder.
            super(binding.getConstraintLayout());
            this.binding = binding;
        }

        /**
         * label is passed to setText(int), which resolves it as a string resource id, so it must
         * be a resource id and not a plain number.
         */
        public final void bindIconAndLabel(@DrawableRes final int icon, final int label) {
            this.binding.iconView.setImageResource(icon);
            this.binding.labelView.setText(label);
        }

    }

}
