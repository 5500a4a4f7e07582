/*
 * Shows a summary card for each device in a RecyclerView. The row at position 0 is titled as the
 * main device and every later row as an additional one, and each row shows either the device's
 * code or its shipping address. onCreateViewHolder inflates one fixed layout. On every bind,
 * onBindViewHolder looks up that layout's child views by id, throws if any is absent, and fills
 * them from the model at that position. The listener held in the field at bind time is handed to
 * that row's pencil click handler.
 */
package torledor.postvendita.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import devices.DeviceEditClickListener;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVAddressModel;
import it.nornevel.move.core.torledorPostVendita.model.LanroTorOfferSummaryDeviceModel;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public final class DeviceSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference exactly as passed in; rows read it by position, so the caller must notify
     * the adapter after changing it.
     */
    public List<LanroTorOfferSummaryDeviceModel> devices;
    /**
     * Not set by the constructor; whatever it holds when a row is bound is what that row's pencil
     * handler receives, so a later change reaches only rows bound after it.
     */
    public DeviceEditListener listener;

    public DeviceSummaryAdapter(List<LanroTorOfferSummaryDeviceModel> devices) {
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; a null list throws here.
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DeviceViewHolder.
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
        LanroTorOfferSummaryDeviceModel item = devices.get(position);
        DeviceEditListener listener = this.listener ;
        View itemView = deviceViewHolder.itemView;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.deviceNameValue;
        TextView deviceNameValue = (TextView) ViewBindings.findChildViewById(itemView, R.id.deviceNameValue);
        if (deviceNameValue != null) {
            // Each lookup first moves missingId to the id it is about to search for, so the
            // exception below names the first absent view in this fixed order.
            missingId = R.id.devicePencilImageView;
            ImageView devicePencilImageView = (AppCompatImageView) ViewBindings.findChildViewById(itemView, R.id.devicePencilImageView);
            if (devicePencilImageView != null) {
                missingId = R.id.deviceTitle;
                TextView deviceTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.deviceTitle);
                if (deviceTitle != null) {
                    missingId = R.id.shipping_addressValue;
                    TextArea shipping_addressValue = (TextArea) ViewBindings.findChildViewById(itemView, R.id.shipping_addressValue);
                    if (shipping_addressValue != null) {
                        missingId = R.id.telepedaggi_code_value;
                        TextArea telepedaggi_code_value = (TextArea) ViewBindings.findChildViewById(itemView, R.id.telepedaggi_code_value);
                        if (telepedaggi_code_value != null) {
                            missingId = R.id.torledorItemDeviceLayout;
                            // The card is only checked for presence and is not used afterwards.
                            if ((Card) ViewBindings.findChildViewById(itemView, R.id.torledorItemDeviceLayout) != null) {
                                missingId = R.id.vehicleNameValue;
                                TextArea vehicleNameValue = (TextArea) ViewBindings.findChildViewById(itemView, R.id.vehicleNameValue);
                                if (vehicleNameValue != null) {
                                    LinearLayout root = (LinearLayout) itemView;
                                    // The title depends only on position: 0 gets the main-device
                                    // label and every other position gets the additional-device
                                    // label.
                                    deviceTitle.setText(position == 0 ? "DISPOSITIVO PRINCIPALE"  : "DISPOSITIVO AGGIUNTIVO");
                                    deviceNameValue.setText(item.getAliasDispositivo() != null ? item.getAliasDispositivo()  : "");
                                    vehicleNameValue.setValue(item.getPlate() != null ? item.getPlate()  : "");
                                    // A non-empty code takes precedence: it shows the code field
                                    // and hides both the address and the pencil, so such a device
                                    // gets no visible edit icon. A null or empty code falls to the
                                    // address branch.
                                    if((item.getCode() != null && item.getCode().length() > 0)) {
                                        shipping_addressValue.setVisibility(View.GONE);
                                        telepedaggi_code_value.setVisibility(View.VISIBLE);
                                        telepedaggi_code_value.setValue(item.getCode() != null ? item.getCode()  : "");
                                        devicePencilImageView.setVisibility(View.GONE);
                                    } else {
                                        shipping_addressValue.setVisibility(View.VISIBLE);
                                        telepedaggi_code_value.setVisibility(View.GONE);
                                        TelepedaggiPVAddressModel shippingAddress = item.getShippingAddress();
                                        // A missing address object or missing parts become empty
                                        // strings. With address "Via X", civic "3" and province
                                        // "MI" the text is "Via X 3 - (MI)"; with no address
                                        // object at all it is "  - ()".
                                        String address = shippingAddress != null ? shippingAddress.getAddress() : null;
                                        String civic = shippingAddress != null ? shippingAddress.getCivic() : null;
                                        String province = shippingAddress != null ? shippingAddress.getProvince() : null;
                                        shipping_addressValue.setValue((address != null ? address : "") + " " +
                                                (civic != null ? civic : "") + " - (" +
                                                (province != null ? province : "") +")");
                                        devicePencilImageView.setVisibility(View.VISIBLE);
                                    }

                                    // A new handler is set on every bind, replacing the one from
                                    // the row's earlier use. The pencil gets it even when hidden
                                    // in the code branch.
                                    devicePencilImageView.setOnClickListener(new DeviceEditClickListener(listener));
                                    // Returning here skips the throw below, which is reached only
                                    // when a lookup returned null.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns missingId, the id of the first absent view, into its resource name for the
        // message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same holder and layout.
        return new DeviceViewHolder(parent);
    }

    /**
     * Called from the pencil icon; it carries no row or device data.
     */
    public interface DeviceEditListener {
        void onEditClick();
    }

    public final static class DeviceViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultValue = 0;

        public DeviceViewHolder(ViewGroup parent) {
            // Inflated against parent without attaching (false), because RecyclerView attaches
            // item views itself.
            super(ViewInflater.inflate2(parent, R.layout.layout_view_item_telepedaggi_summary_device, parent, false));
        }

    }

}
