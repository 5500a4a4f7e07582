/*
 * Adapter that shows one card per TelepedaggiPVDeviceModel in a RecyclerView. DeviceViewHolder
 * looks up the card's child views once and keeps them in a CardItemBinding. onBindViewHolder then
 * fills that binding's title and plate text from the device at the bound position. The device list
 * is held by reference and read on every count and bind.
 */
package torledor.postvendita.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.payments.history.ViewInflater;
import helpers.StringFormatter;
import text.StringUtils;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.widget.Card;

import java.util.ArrayList;
import java.util.List;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    /**
     * Same list object the caller supplied, not a copy; after changing it the adapter must be
     * notified before the RecyclerView redraws, and a null list fails in getItemCount.
     */
    public List<TelepedaggiPVDeviceModel> devices;

    // Bit 0 of the mask selects a new empty list instead of the given one
    public DeviceListAdapter(List list, int i) {
        this((i & 1) != 0 ? new ArrayList<>() : list);
    }

    public DeviceListAdapter(List<TelepedaggiPVDeviceModel> list) {
        this.devices = list;
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DeviceViewHolder holder2 = (DeviceViewHolder) holder;
        TelepedaggiPVDeviceModel device = this.devices.get(i);
        TextView textView = (TextView) holder2.binding.contrattoCardIcon;
        String nameDevice = device.getNameDevice();
        boolean z = false;
        if (nameDevice == null || nameDevice.length() == 0) {
            z = true;
        }
        // A device with a null or empty name gets a title built from "Dispositivo " and the
        // 1-based position, so position 2 is numbered 3. The next line shows only the plate (empty
        // text if null) when the alias is null or empty, and otherwise passes plate, " - " and
        // alias to StringUtils.concat.
        textView.setText(z ? StringFormatter.format("Dispositivo ", i + 1) : device.getNameDevice());
        ((TextView) holder2.binding.contrattoTimeTextView).setText((device.getAliasTarga1() == null || device.getAliasTarga1().length() == 0) ? device.getPlateOne() != null ? device.getPlateOne() : "" : StringUtils.concat(device.getPlateOne() != null ? device.getPlateOne() : "", " - ", device.getAliasTarga1()));
    }

    /**
     * The view type argument is ignored, so every row uses the same device item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new DeviceViewHolder(ViewInflater.inflateView(parent, R.layout.item_torledor_post_vendita_modifica_offerta_dispositivo, parent, false, "from(parent.context).inflate(R.layout.item_torledor_post_vendita_modifica_offerta_dispositivo, parent, false)"));
    }
    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public DeviceViewHolder(View view) {
            super(view);
            // i always holds the ID being looked up, so when a lookup returns null the exception
            // below names that first missing view.
            int i = R.id.item_device_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.item_device_label);
            if (textView != null) {
                i = R.id.item_device_targa;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.item_device_targa);
                if (textView2 != null) {
                    i = R.id.item_device_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.item_device_title);
                    if (textView3 != null) {
                        i = R.id.torledorItemDeviceAccordionLayout;
                        Card card = (Card) ViewBindings.findChildViewById(view, R.id.torledorItemDeviceAccordionLayout);
                        if (card != null) {
                            this.binding = new CardItemBinding((LinearLayout) view, textView, textView2, textView3, card);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
