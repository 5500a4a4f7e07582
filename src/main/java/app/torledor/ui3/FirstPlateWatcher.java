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
 * - Monitorare le modifiche alla targa del primo veicolo.
 * - Verificare la validità in tempo reale.
 * - Notificare la modifica al listener.
 */
public final class FirstPlateWatcher implements TextWatcher {
    public final DeviceActionListener listener;
    public final TorledorIdentifyDeviceModel model;
    public final int position;
    public final DeviceViewHolder holder;

    public FirstPlateWatcher(DeviceActionListener listener, TorledorIdentifyDeviceModel model, int position, DeviceViewHolder holder) {
        this.listener = listener;
        this.model = model;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Nessuna azione necessaria prima della modifica del testo
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The listener is notified before validation, so invalid plate text still reaches the
        // model.
        listener.onFirstPlateChanged(model, String.valueOf(s), position);

        // Validazione targa
        if (EmailValidator.isValidPlate(String.valueOf(s))) {
            holder.binding.telepedaggiDeviceFirstPlateEditText.resetError();
        } else if ((s == null ? 0 : s.length()) > 0) {
            holder.binding.telepedaggiDeviceFirstPlateEditText.setError(
                    holder.itemView.getContext().getString(R.string.telepedaggipv_device_formato_non_valido)
            );
        } else {
            holder.binding.telepedaggiDeviceFirstPlateEditText.resetError();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nessuna azione necessaria dopo la modifica del testo
    }
}
