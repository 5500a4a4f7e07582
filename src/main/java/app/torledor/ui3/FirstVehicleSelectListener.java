package app.torledor.ui3;

import android.view.View;
import android.widget.AdapterView;

import app.torledor.ui3.PlateDeviceAdapter.DeviceActionListener;
import app.torledor.ui3.PlateDeviceAdapter.DeviceViewHolder;

import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;
import it.nornevel.move.widget.TextField;

/**
 * Functional Utility:
 * - Gestire la selezione della tipologia di mezzo nel primo slot.
 * - Notificare i cambiamenti al listener per aggiornare il Model.
 * - Controllare l'abilitazione dell'input della targa e pulire il campo targa se non è scelto alcun mezzo.
 */
public final class FirstVehicleSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final DeviceActionListener listener;
    public final TorledorIdentifyDeviceModel model;
    public final int position;
    public final DeviceViewHolder holder;
    public final TextField plateField; // Campo targa del primo veicolo

    public FirstVehicleSelectListener(DeviceActionListener listener, TorledorIdentifyDeviceModel model, int position, DeviceViewHolder holder, TextField plateField) {
        this.listener = listener;
        this.model = model;
        this.position = position;
        this.holder = holder;
        this.plateField = plateField;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int i, long j) {
        String vehicleType = null;

        // Mappatura selezione veicolo
        if (i == 0) {
            vehicleType = "";
        } else if (i == 1) {
            vehicleType = "Auto";
        } else if (i == 2) {
            vehicleType = "Moto";
        }

        // Notifica la modifica al listener
        if (vehicleType != null) {
            listener.onFirstVehicleChanged(model, vehicleType, position);
        }

        // Gestione UI: se il veicolo è vuoto, pulisce la targa
        if (i == 0) {
            // Clearing the text fires FirstPlateWatcher, which sends an empty plate to the
            // listener. This happens after the empty vehicle type has already been reported.
            DeviceViewHolder.firstPlateEditText(plateField).getText().clear();
        }

        // Abilita il campo targa solo se viene scelto un tipo di mezzo
        holder.binding.telepedaggiDeviceFirstPlateEditText.setEnabled(i > 0);
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
        // Nessuna azione
    }
}
