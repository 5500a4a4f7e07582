/*
 * Shows one card per device model in a RecyclerView. The holder inflates the card layout and
 * checks its four child views once, and each bind fills the card from the model at that position.
 * The first card is labelled as the main device and the rest as additional ones. The alias and up
 * to two plates, each shown as "plate - vehicle", fill the text areas, and areas with nothing to
 * show are hidden. The list is read at bind time and by getItemCount, so replacing or changing
 * devices shows only after the adapter is notified.
 */
package app.torledor.ui3;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assistance.ui.ViewInflater;
import app.binding.CardItemBinding;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.core.torledor.model.TorledorPlatesModel;
import it.nornevel.move.widget.TextArea;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    /**
     * The list passed to the constructor is stored as is, not copied, so the caller's list and
     * this field are the same object.
     */
    public List<TorledorIdentifyDeviceModel> devices;

    public DeviceListAdapter(List<TorledorIdentifyDeviceModel> devices) {
        this.devices = devices;
    }

    @Override
    public DeviceListAdapter.DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DeviceListAdapter.DeviceViewHolder holder, int position) {
        TorledorIdentifyDeviceModel item = this.devices.get(position);
        // Only the position decides the heading, so the device at index 0 is always labelled as
        // the main one, whatever its content.
        if (position == 0) {
            holder.binding.summaryText.setText("Dispositivo principale");
        } else {
            holder.binding.summaryText.setText("Dispositivo aggiuntivo");
        }
        CharSequence aliasDispositivo = item.getAliasDispositivo();
        // A null or empty alias hides the secondary area. The value is still set below, to "" for
        // null, so a reused card carries no earlier alias text.
        if (aliasDispositivo == null || aliasDispositivo.length() == 0) {
            TextArea textArea3 = (TextArea) holder.binding.secondaryView;
            extensions.ViewExtensions.hide(textArea3);
        } else {
            TextArea textArea4 = (TextArea) holder.binding.secondaryView;
            extensions.ViewExtensions.show(textArea4);
        }
        TextArea textArea5 = (TextArea) holder.binding.secondaryView;
        String aliasDispositivo2 = item.getAliasDispositivo();
        if (aliasDispositivo2 == null) {
            aliasDispositivo2 = "";
        }
        textArea5.setValue(aliasDispositivo2);

        // A null plate list skips both plate areas in this bind, and no label or visibility change
        // is made to them.
        ArrayList<TorledorPlatesModel> plateList = item.getPlatesList();
        if (plateList != null) {
            TextArea tertiaryView = (TextArea) holder.binding.tertiaryView;
            // getOrNull returns null for an empty list, so an empty plate list gives "" for plate
            // and vehicle and the area shows " - ". With one plate ("AB123CD", "Auto") it shows
            // "AB123CD - Auto".
            String plate = CollectionsKt.getOrNull(plateList, 0) != null ? ((TorledorPlatesModel) CollectionsKt.getOrNull(plateList, 0)).getNumberVehicle() : null;
            if (plate == null) {
                plate = "";
            }
            String vehicle = CollectionsKt.getOrNull(plateList, 0) != null ? ((TorledorPlatesModel) CollectionsKt.getOrNull(plateList, 0)).getVehicle() : null;
            if (vehicle == null) {
                vehicle = "";
            }
            tertiaryView.setValue(plate + " - " + vehicle);
            // With two or more plates the second one goes in the quaternary area; plates after
            // index 1 are not displayed.
            if (plateList.size() > 1) {
                TextArea quaternaryView = (TextArea) holder.binding.quaternaryView;
                extensions.ViewExtensions.show(quaternaryView);
                String secondPlate = CollectionsKt.getOrNull(plateList, 1) != null ? ((TorledorPlatesModel) CollectionsKt.getOrNull(plateList, 1)).getNumberVehicle() : null;
                if (secondPlate == null) {
                    secondPlate = "";
                }
                String secondVehicle = CollectionsKt.getOrNull(plateList, 1) != null ? ((TorledorPlatesModel) CollectionsKt.getOrNull(plateList, 1)).getVehicle() : null;
                // Builds the same "plate - vehicle" text as the first plate through TextAreaUtils,
                // with "" in place of a missing vehicle.
                TextAreaUtils.joinValues(
                        secondPlate,
                        " - ",
                        (secondVehicle != null ? secondVehicle : ""),
                        (TextArea)holder.binding.quaternaryView
                );
            } else {
                ((TextArea)holder.binding.tertiaryView).setLabel("Veicolo:");
                // With a single plate the tertiary area's label is set to "Veicolo:" and the
                // quaternary area is hidden.
                TextArea secondaryView = (TextArea) holder.binding.quaternaryView;
                extensions.ViewExtensions.hide(secondaryView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;

        public DeviceViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false because RecyclerView adds the item view itself. The
            // root is cast to LinearLayout below, so the layout's root must be one.
            super(ViewInflater.inflate(parent, R.layout.item_telepedaggi_step6_device, parent, false));
            View itemView = this.itemView;
            // id of the view being looked up, reported if it is missing
            int missingId = R.id.telepedeggiStep6DeviceNomeTextArea;
            // Each lookup runs only if the previous view was found, and missingId is moved to the
            // next ID before each one, so the exception names the first absent view. With all four
            // found, the binding is built and the constructor returns.
            TextArea nameArea = (TextArea) ViewBindings.findChildViewById(itemView, R.id.telepedeggiStep6DeviceNomeTextArea);
            if (nameArea != null) {
                missingId = R.id.telepedeggiStep6DeviceTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.telepedeggiStep6DeviceTitle);
                if (title != null) {
                    missingId = R.id.telepedeggiStep6DeviceVeicolo1TextArea;
                    TextArea firstVehicleArea = (TextArea) ViewBindings.findChildViewById(itemView, R.id.telepedeggiStep6DeviceVeicolo1TextArea);
                    if (firstVehicleArea != null) {
                        missingId = R.id.telepedeggiStep6DeviceVeicolo2TextArea;
                        TextArea secondVehicleArea = (TextArea) ViewBindings.findChildViewById(itemView, R.id.telepedeggiStep6DeviceVeicolo2TextArea);
                        if (secondVehicleArea != null) {
                            this.binding = new CardItemBinding((LinearLayout) itemView, nameArea, title, firstVehicleArea, secondVehicleArea);
                            return;
                        }
                    }
                }
            }
            // getResourceName turns the missing ID into its full resource name for the exception
            // message.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
