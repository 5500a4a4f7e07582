/*
 * Lists support devices in a RecyclerView with a checkbox per row, in a multi-choice or
 * single-choice mode fixed at construction. In multi-choice, each row's checkbox follows the
 * item's selected flag, and SupportDeviceCheckListener updates that flag and checkedCount. In
 * single-choice, selectedPosition marks the one checked row, and DeviceItemClickListener moves it
 * and notifies the listener. Both listeners write the adapter's public fields directly and then
 * redraw all rows.
 */
package torledor.postvendita.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.PhoneValidator;
import app.payments.history.ViewInflater;

import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDeviceModel;
import it.nornevel.move.widget.TextArea;

import java.util.List;

public final class SupportDeviceAdapter extends RecyclerView.Adapter<SupportDeviceAdapter.SupportDeviceViewHolder> {
    /**
     * Index of the checked row in single-choice mode; it starts at 0, so the first row shows as
     * checked before any click.
     */
    public int selectedPosition;
    /**
     * Number of checked rows in multi-choice mode, kept up to date by SupportDeviceCheckListener
     * rather than recounted from items.
     */
    public int checkedCount;
    public List<TelepedaggiPVSupportDeviceModel> items;
    public boolean multiSelect;
    public SupportDeviceSelectListener listener;

    public interface SupportDeviceSelectListener {
        void onSelected(TelepedaggiPVSupportDeviceModel selectedItem);
    }

    public SupportDeviceAdapter(List<TelepedaggiPVSupportDeviceModel> items, boolean isMultiSelection, SupportDeviceSelectListener listener) {
        this.items = items;
        this.multiSelect = isMultiSelection;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SupportDeviceViewHolder holder, int position) {
        // Multi choice derives the checkbox state from the item's selected flag, single choice from
        // selectedPosition.
        if (multiSelect) {
            holder.bind(items.get(position));
            // The old listener is detached before setChecked, so restoring a recycled row's state
            // does not fire it and change checkedCount or the item's flag.
            holder.checkBox.setOnCheckedChangeListener(null);
            // A null selected flag counts as unchecked.
            holder.checkBox.setChecked(Boolean.TRUE.equals(items.get(position).isSelected()));
            holder.checkBox.setOnCheckedChangeListener(new SupportDeviceCheckListener(this, position));
        } else {
            holder.checkBox.setChecked(position == selectedPosition);
            holder.bind(items.get(position));
            // Each bind attaches new listeners carrying this position, so tapping either the row
            // or its checkbox selects this item.
            holder.itemView.setOnClickListener(new DeviceItemClickListener(this, holder, position, 0));
            holder.checkBox.setOnClickListener(new DeviceItemClickListener(this, holder, position, 1));
        }
    }

    @NonNull
    @Override
    public SupportDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflateView(parent, R.layout.view_item_tlpd_support_device, parent, false, "from(parent.context).inflate(R.layout.view_item_tlpd_support_device, parent, false)");
        return new SupportDeviceViewHolder(itemView);
    }

    public static final class SupportDeviceViewHolder extends RecyclerView.ViewHolder {

        public final CheckBox checkBox;
        public final TextArea data;

        public SupportDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            // The checkbox id comes from the com.karumi.dexter R class, so the row layout must use
            // that id.
            checkBox = itemView.findViewById(com.karumi.dexter.R.id.checkbox);
            data = itemView.findViewById(R.id.telepedaggipvSupportDeviceData);
        }


        public final void bind(TelepedaggiPVSupportDeviceModel supportViewModel) {
            TextArea textarea = data;
            TelepedaggiPVDeviceModel defaultDevice = supportViewModel.getDevice();
            // Each device field falls back to an empty string when the device or the field is
            // null. For example, plate AB123 with no alias gives "AB123 - " followed by
            // formatAlias of an empty string and a trailing space.
            String deviceName = defaultDevice != null ? defaultDevice.getNameDevice() : null;
            if (deviceName == null) {
                deviceName = "";
            }
            textarea.setLabel(deviceName);
            TelepedaggiPVDeviceModel defaultDevice2 = supportViewModel.getDevice();
            String plate = defaultDevice2 != null ? defaultDevice2.getPlateOne() : null;
            if (plate == null) {
                plate = "";
            }
            TelepedaggiPVDeviceModel defaultDevice3 = supportViewModel.getDevice();
            String alias = defaultDevice3 != null ? defaultDevice3.getAliasTarga1() : null;
            textarea.setValue(plate + " - " + PhoneValidator.formatAlias(alias != null ? alias : "") + " ");
        }
    }
}
