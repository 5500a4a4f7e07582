package app.torledor.ui3;

import android.text.Editable;
import android.text.TextWatcher;

import app.torledor.ui3.PlateDeviceAdapter.DeviceActionListener;
import app.torledor.ui3.PlateDeviceAdapter.DeviceViewHolder;
import app.validation.EmailValidator;

import it.nornevel.move.R;
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;

/**
 * Functional Utility:
 * - Monitorare le modifiche alla targa del secondo veicolo.
 * - Applicare le regole di validazione.
 * - Notificare la modifica al listener.
 */
public final class SecondPlateWatcher implements TextWatcher {
    public final DeviceActionListener listener;
    public final TorledorIdentifyDeviceModel model;
    public final int position;
    public final DeviceViewHolder holder;

    public SecondPlateWatcher(DeviceActionListener listener, TorledorIdentifyDeviceModel model, int position, DeviceViewHolder holder) {
        this.listener = listener;
        this.model = model;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Nessuna azione prima della modifica del testo
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Notifica il cambiamento al listener
        listener.onSecondPlateChanged(model, String.valueOf(s), position);

        // Validazione targa
        if (EmailValidator.isValidPlate(String.valueOf(s))) {
            holder.binding.telepedaggiSecondDevicePlateEditText.resetError();
        } else if ((s == null ? 0 : s.length()) > 0) {
            holder.binding.telepedaggiSecondDevicePlateEditText.setError(
                    holder.itemView.getContext().getString(R.string.telepedaggipv_device_formato_non_valido)
            );
        } else {
            holder.binding.telepedaggiSecondDevicePlateEditText.resetError();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nessuna azione dopo la modifica del testo
    }

}
