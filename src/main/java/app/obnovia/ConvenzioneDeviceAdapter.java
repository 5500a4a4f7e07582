/*
 * Shows a list of TlpdObnoviaModel entries as rows, each with a device label, a formatted
 * service-state text and a state icon. It is a ListAdapter, so the rows come from lists handed to
 * submitList, and DeviceDiffCallback decides which rows changed between two lists.
 * onCreateViewHolder inflates the row layout and packs its three child views into a
 * TooltipBinding, which a DeviceViewHolder holds. onBindViewHolder then fills those views from the
 * model at the given position. The rows have no click handling.
 */
package app.obnovia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.TooltipBinding;
import app.core2.PhoneValidator;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdObnoviaModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceModel;
import it.nornevel.move.core.torledorPostVendita.model.TlpdServiceStatus;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConvenzioneDeviceAdapter extends ListAdapter {

    /**
     * Two items count as the same only when they are the same instance, and their contents are
     * compared with equals. A new object that is equal to an old one therefore gets a remove plus
     * an insert, not an unchanged row.
     */
    public static final class DeviceDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            TlpdObnoviaModel oldItem = (TlpdObnoviaModel) obj;
            TlpdObnoviaModel newItem = (TlpdObnoviaModel) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            TlpdObnoviaModel oldItem = (TlpdObnoviaModel) obj;
            TlpdObnoviaModel newItem = (TlpdObnoviaModel) obj2;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        /**
         * In onBindViewHolder, secondView is read as the state icon, thirdView as the state text
         * and fourthView as the device title, matching the argument order used when the binding is
         * built below.
         */
        public final TooltipBinding binding;

        public DeviceViewHolder(TooltipBinding binding) {
            super((LinearLayout) binding.rootView);
            this.binding = binding;
        }
    }

    public ConvenzioneDeviceAdapter() {
        super(new DeviceDiffCallback());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tlpd_convenzione_state_device, parent, false);
        // id is reassigned before each lookup, so when a lookup fails, id still names the first
        // child that was not found.
        int id = R.id.tlpd_convenzione_device_imageView;
        AppCompatImageView stateImage = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
        if (stateImage != null) {
            id = R.id.tlpdConvenzioneDeviceState;
            TextView stateTextView = (TextView) ViewBindings.findChildViewById(v, id);
            if (stateTextView != null) {
                id = R.id.tlpdConvenzioneDeviceTitle;
                TextView deviceText = (TextView) ViewBindings.findChildViewById(v, id);
                if (deviceText != null) {
                    TooltipBinding binding = new TooltipBinding((LinearLayout) v, stateImage, stateTextView, deviceText);
                    return new DeviceViewHolder(binding);
                }
            }
        }
        // This is reached only when one of the lookups above returned null, and the message names
        // that view's resource.
        String missingId = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DeviceViewHolder holder = (DeviceViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        TlpdObnoviaModel itemModel = (TlpdObnoviaModel) item;
        Intrinsics.checkNotNullParameter(itemModel, "item");
        TelepedaggiPVDeviceModel device = itemModel.getDevice();
        // The name is used only when the device exists and its name is non-null with length above
        // zero. Otherwise the title falls back to the device code, then to an empty string. For
        // example, name "" and code "X1" shows "X1", and a null device shows "".
        boolean hasValidName = device != null;
        if (hasValidName) {
            String name = device.getNameDevice();
            hasValidName = (name != null ? name.length() : 0) > 0;
        }
        if (hasValidName) {
            TextView textView = (TextView) holder.binding.fourthView;
            TelepedaggiPVDeviceModel device2 = itemModel.getDevice();
            textView.setText(device2 != null ? device2.getNameDevice() : null);
        } else {
            TextView textView2 = (TextView) holder.binding.fourthView;
            TelepedaggiPVDeviceModel device3 = itemModel.getDevice();
            String deviceCode = device3 != null ? device3.getDeviceCode() : null;
            textView2.setText(deviceCode != null ? deviceCode : "");
        }
        TextView textView3 = (TextView) holder.binding.thirdView;
        TlpdServiceModel modelService = itemModel.getService();
        TlpdServiceStatus modelState;
        String modelServiceState;
        String serviceState;
        // The state text is built from the enum's toString, with every underscore replaced by a
        // space (case-sensitive), then passed through PhoneValidator.format. For example,
        // IN_ATTIVAZIONE becomes "IN ATTIVAZIONE" before formatting. A null service or state sets
        // the text to null, which clears the label.
        if (modelService != null && (modelState = modelService.getState()) != null
                && (modelServiceState = modelState.toString()) != null) {
            serviceState = PhoneValidator.format(StringsKt.replace(modelServiceState, "_", " ", false));
        } else {
            serviceState = null;
        }
        textView3.setText(serviceState);
        TlpdServiceModel service = itemModel.getService();
        TlpdServiceStatus state = service != null ? service.getState() : null;
        // With a null state the icon is cleared, so a recycled row does not keep its earlier icon.
        if (state != null) {
            // Both NON_ATTIVO and DISATTIVATO use the errors drawable, and both IN_ATTIVAZIONE and
            // IN_DISATTIVAZIONE use the clessidra drawable. A constant that is not listed leaves
            // the image as it was.
            switch (state) {
                case ATTIVO:
                    ((AppCompatImageView) holder.binding.secondView).setImageResource(R.drawable.ic_assets_icon_s_check_green);
                    break;
                case NON_ATTIVO:
                    ((AppCompatImageView) holder.binding.secondView).setImageResource(R.drawable.ic_assets_icon_xs_errors);
                    break;
                case IN_ATTIVAZIONE:
                    ((AppCompatImageView) holder.binding.secondView).setImageResource(R.drawable.ic_assets_icon_xs_clessidra);
                    break;
                case IN_DISATTIVAZIONE:
                    ((AppCompatImageView) holder.binding.secondView).setImageResource(R.drawable.ic_assets_icon_xs_clessidra);
                    break;
                case DISATTIVATO:
                    ((AppCompatImageView) holder.binding.secondView).setImageResource(R.drawable.ic_assets_icon_xs_errors);
                    break;
            }
        } else {
            ((AppCompatImageView) holder.binding.secondView).setImageDrawable(null);
        }
    }
}
