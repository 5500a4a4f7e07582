/*
 * Passes a click on a device row to the DeviceActionListener, choosing the callback by the type
 * code fixed at construction: 0 calls onDeviceClick with the item, and any other value calls
 * onDeviceActionClick.
 */
package torledor.postvendita.ui;

import android.view.View;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;

public final class TelepedaggiPVDeviceClickListener implements View.OnClickListener {

    public final int type;
    public final TelepedaggiDeviceAdapter.DeviceActionListener listener;
    public final TelepedaggiPVDeviceModel item;

    /**
     * The item is captured when the listener is built, so a row that is reused needs a new
     * listener to report the item it now shows.
     */
    public TelepedaggiPVDeviceClickListener(TelepedaggiDeviceAdapter.DeviceActionListener listener, TelepedaggiPVDeviceModel item, int type) {
        this.type = type;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                listener.onDeviceClick(item);
                return;
            }
            default: {
                listener.onDeviceActionClick(item);
                return;
            }
        }
    }

}
