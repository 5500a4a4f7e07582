package devices;

import android.view.View;

import torledor.postvendita.ui.DeviceSummaryAdapter;

/** The summary row's pencil: hands the click to the screen's edit listener, when one is set. */
public final class DeviceEditClickListener implements View.OnClickListener {
    public final DeviceSummaryAdapter.DeviceEditListener listener;

    public DeviceEditClickListener(DeviceSummaryAdapter.DeviceEditListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onEditClick();
        }
    }
}
