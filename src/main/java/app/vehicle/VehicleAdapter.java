/*
 * Shows a list of VehicleItem rows in a RecyclerView, one item_vehicle row per entry, and reports
 * taps through a VehicleClickListener. onCreateViewHolder inflates a row, and VehicleViewHolder
 * looks up its four child views once. onBindViewHolder then fills the plate, the optional name and
 * the type icon from the item at that position, and sets the tap handler. The list given to the
 * constructor is read directly on every call.
 */
package app.vehicle;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.payments.history.ViewInflater;

import it.nornevel.move.R;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;
import it.nornevel.move.widget.TextArea;

import java.util.List;


public final class VehicleAdapter extends RecyclerView.Adapter {
    public final List<VehicleItem> vehicles;
    /**
     * Not checked in the constructor, but every bind checks it, so a null listener fails on the
     * first bound row.
     */
    public final VehicleClickListener listener;

    public VehicleAdapter(List<VehicleItem> vehicles, VehicleClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        this.vehicles = vehicles;
        this.listener = listener;
    }

    public final int getItemCount() {
        return this.vehicles.size();
    }

    /**
     * n10 is the adapter position. Every view is set again because a recycled holder may still
     * show an earlier item.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n10) {
        VehicleViewHolder vehicleViewHolder = (VehicleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(vehicleViewHolder, "holder");
        VehicleItem item = this.vehicles.get(n10);
        VehicleClickListener vehicleClickListener = this.listener;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(vehicleClickListener, "listener");
        TextArea plateTextArea = vehicleViewHolder.plateTextArea;
        String label = vehicleViewHolder.itemView.getResources().getString(R.string.targa);
        plateTextArea.setLabel(label);
        String string2 = item.vehicleLicense;
        vehicleViewHolder.plateTextArea.setValue(string2);
        String name = item.vehicleName;
        // A null or empty name hides the name view. Otherwise the text is set and the view made
        // visible again, since a recycled holder may have been hidden for an earlier item.
        if (name == null || name.length() == 0) {
            vehicleViewHolder.nameView.setVisibility(View.GONE);
        } else {
            vehicleViewHolder.nameView.setText(item.vehicleName);
            vehicleViewHolder.nameView.setVisibility(View.VISIBLE);
        }
        // getTypeEnum maps the stored int type. For null or a type other than the three listed,
        // the icon is not set, so a recycled row keeps whatever image it last showed.
        VehicleType typeEnum = VehiclePlate.Companion.getTypeEnum(item.type);
        if (typeEnum != null) {
            switch (typeEnum) {
                case CAR:
                    vehicleViewHolder.iconView.setImageResource(R.drawable.ic_assets_icon_l_auto_positive);
                    break;
                case MOTORCYCLE:
                    vehicleViewHolder.iconView.setImageResource(R.drawable.ic_assets_icon_l_moto_positive);
                    break;
                case TRAILER:
                    vehicleViewHolder.iconView.setImageResource(R.drawable.ic_assets_icon_l_rimorchio_positive);
                    break;
                default:
                    break;
            }
        }
        // A new lambda on each bind captures this item, so a recycled row reports the item it was
        // last bound to.
        vehicleViewHolder.cellLayout.setOnClickListener(view -> vehicleClickListener.onItemClick(item));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n10) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row uses item_vehicle; the view type n10 is not read.
        View view = ViewInflater.inflateView(viewGroup, R.layout.item_vehicle, viewGroup, false,
                "from(parent.context).inflate(R.layout.item_vehicle, parent, false )");
        return new VehicleViewHolder(view);
    }
    
    public interface VehicleClickListener {
        void onItemClick(VehicleItem item);
    }
    
    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout cellLayout;
        /**
         * Equals 0, the value RecyclerView uses as the view type when getItemViewType is not
         * overridden.
         */
        public static final int VIEW_TYPE = 0;
        public final ImageView iconView;
        public final TextArea plateTextArea;
        public final TextView nameView;
        
        /**
         * Looks up each child once so that binding needs no findViewById; a missing id fails here
         * at the not-null check.
         */
        public VehicleViewHolder(View view) {
            super(view);
            View itemView = this.itemView.findViewById(R.id.itemCell);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView.findViewById(R.id.itemCell)");
            this.cellLayout = (ConstraintLayout) itemView;
            View iconView = this.itemView.findViewById(R.id.itemVehicleIcon);
            Intrinsics.checkNotNullExpressionValue(iconView, "itemView.findViewById(R.id.itemVehicleIcon)");
            this.iconView = (ImageView) iconView;
            View nameView = this.itemView.findViewById(R.id.itemVehicleName);
            Intrinsics.checkNotNullExpressionValue(nameView, "itemView.findViewById(R.id.itemVehicleName)");
            this.nameView = (TextView) nameView;
            View plateArea = this.itemView.findViewById(R.id.vehicleTextArea);
            Intrinsics.checkNotNullExpressionValue(plateArea, "itemView.findViewById(R.id.vehicleTextArea)");
            this.plateTextArea = (TextArea) plateArea;
        }
    }
}
