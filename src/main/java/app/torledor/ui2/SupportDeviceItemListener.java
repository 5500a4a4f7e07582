/*
 * Keeps the support-device list single-select: on a pick, each device is marked selected only when
 * it equals the picked item, and then the fragment's submit button is re-evaluated.
 */
package app.torledor.ui2;

import java.util.ArrayList;
import java.util.Collection;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDeviceModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import torledor.postvendita.ui.SupportDeviceAdapter;

public final class SupportDeviceItemListener implements SupportDeviceAdapter.SupportDeviceSelectListener {
    public final TelepedaggiSupportFragment fragment;

    public SupportDeviceItemListener(TelepedaggiSupportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(TelepedaggiPVSupportDeviceModel item) {
        Iterable<TelepedaggiPVSupportDeviceModel> supportDevices = fragment.supportDevices;
        // With no device list the selection is left alone, but the button is still updated below.
        if (supportDevices != null) {
            // only the clicked device stays selected
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportDevices, 10));
            for (TelepedaggiPVSupportDeviceModel device : supportDevices) {
                // Intrinsics.areEqual is a null-safe equals, so a null item leaves every device
                // deselected.
                device.setSelected(Intrinsics.areEqual(device, item));
                results.add(Unit.INSTANCE);
            }
        }
        fragment.updateSubmitButton();
    }
}
