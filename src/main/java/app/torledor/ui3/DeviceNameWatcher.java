package app.torledor.ui3;

import android.text.Editable;
import android.text.TextWatcher;

import app.torledor.ui3.PlateDeviceAdapter.DeviceActionListener;

import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel;

/**
 * Functional Utility:
 * - Monitorare le modifiche al nome assegnato al dispositivo Torledor.
 * - Sincronizzare l'alias con il Model tramite il DeviceActionListener.
 */
public final class DeviceNameWatcher implements TextWatcher {
    /**
     * Holds the model and position captured at bind time. A recycled row whose watcher was not
     * removed still reports to that row.
     */
    public final DeviceActionListener listener;
    public final TorledorIdentifyDeviceModel model;
    public final int position;

    public DeviceNameWatcher(DeviceActionListener listener, TorledorIdentifyDeviceModel model, int position) {
        this.listener = listener;
        this.model = model;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Nessuna azione necessaria prima della modifica del testo
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Notifica ogni singola modifica testuale al listener per aggiornare il dispositivo corretto
        listener.onNameChanged(model, String.valueOf(s), position);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nessuna azione necessaria dopo la modifica del testo
    }
}
