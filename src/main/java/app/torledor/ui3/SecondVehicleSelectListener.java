package app.torledor.ui3;

import android.view.View;
import android.widget.AdapterView;

import app.torledor.ui3.PlateDeviceAdapter.DeviceActionListener;
import app.torledor.ui3.PlateDeviceAdapter.DeviceViewHolder;

import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;

/**
 * Functional Utility:
 * - Gestire la selezione della tipologia del mezzo per il secondo veicolo.
 * - Inviare l'aggiornamento della scelta al listener.
 * - Controllare lo stato dell'interfaccia utente (abilitazione input targa) basandosi sulla selezione.
 */
public final class SecondVehicleSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final DeviceActionListener listener;
    public final TorledorIdentifyDeviceModel model;
    public final int position;
    public final DeviceViewHolder holder;

    public SecondVehicleSelectListener(DeviceActionListener listener, TorledorIdentifyDeviceModel model, int position, DeviceViewHolder holder) {
        this.listener = listener;
        this.model = model;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int i, long j) {
        String vehicleType = null;

        // Mappatura ID selezione -> Tipo veicolo
        if (i == 0) {
            vehicleType = "";
        } else if (i == 1) {
            vehicleType = "Auto";
        } else if (i == 2) {
            vehicleType = "Moto";
        }

        // Notifica la selezione al listener
        if (vehicleType != null) {
            // Fires on the initial selection made during bind, as well as on user choices.
            listener.onSecondVehicleChanged(model, vehicleType, position);
        }

        // Abilita il campo della targa solo se è stato selezionato un veicolo valido
        holder.binding.telepedaggiSecondDevicePlateEditText.setEnabled(i > 0);
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
        // Nessuna azione necessaria quando non c'è selezione
    }
}
