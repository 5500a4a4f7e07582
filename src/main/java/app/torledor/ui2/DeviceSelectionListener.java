/*
 * Reacts to a device choice by rebuilding the plate spinner from the plates of the chosen device,
 * then asks the claim fragment to refresh its submit button. The device model is looked up in the
 * profile held by the SupportParameterProfile. A device matches when its code equals the text of
 * the device spinner's current item.
 */
package app.torledor.ui2;

import android.view.View;
import android.widget.AdapterView;

import app.binding.ClaimsReplaceDeviceBinding;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.widget.SpinnerAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import torledor.offers.SupportParameterProfile;

import java.util.Iterator;
import java.util.List;

public final class DeviceSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the profile whose device list is searched. When its profile or device list is null, no
     * device is found.
     */
    public final SupportParameterProfile profileHolder;
    public final TelepedaggiClaimFragment fragment;

    public DeviceSelectionListener(SupportParameterProfile supportParameterProfile, TelepedaggiClaimFragment deviceReplacementFragment) {
        this.profileHolder = supportParameterProfile;
        this.fragment = deviceReplacementFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        List<String> listOf;
        List<TelepedaggiPVDeviceModel> deviceList;
        SupportParameterProfile supportParameterProfile = profileHolder;
        // Index 0 leaves the plate spinner unchanged; only later entries rebuild it.
        if (position > 0) {
            // The list always starts with "Seleziona", so when no device matches, the plate
            // spinner gets that single entry.
            listOf = CollectionsKt.mutableListOf("Seleziona");
            TelepedaggiClaimFragment deviceReplacementFragment = fragment;
            TelepedaggiProfileModel telepedaggiProfileModel2 = supportParameterProfile.profile;
            TelepedaggiPVDeviceModel telepedaggiPVDeviceModel = null;
            if (!(telepedaggiProfileModel2 == null || (deviceList = telepedaggiProfileModel2.getDeviceList()) == null)) {
                Iterator<TelepedaggiPVDeviceModel> it = deviceList.iterator();
                while (it.hasNext()) {
                    TelepedaggiPVDeviceModel device = it.next();
                    // Reads the item from the binding's device spinner, not from the adapterView
                    // argument. The first matching code wins, so duplicate codes resolve to the
                    // earliest device.
                    if (Intrinsics.areEqual(device.getDeviceCode(), ((ClaimsReplaceDeviceBinding) deviceReplacementFragment.getBinding()).deviceSpinner.getSelectedItem().toString())) {
                        telepedaggiPVDeviceModel = device;
                        break;
                    }
                }
            }
            // Null plates are skipped. For example, a device with plateOne "AB123CD" and no
            // plateTwo gives the list "Seleziona", "AB123CD".
            if (telepedaggiPVDeviceModel != null) {
                String plateOne = telepedaggiPVDeviceModel.getPlateOne();
                if (plateOne != null) {
                    listOf.add(plateOne);
                }
                String plateTwo = telepedaggiPVDeviceModel.getPlateTwo();
                if (plateTwo != null) {
                    listOf.add(plateTwo);
                }
            }
            ((ClaimsReplaceDeviceBinding) deviceReplacementFragment.getBinding()).plateSpinner.setAdapter(new SpinnerAdapter(listOf));
        }
        TelepedaggiClaimFragment deviceReplacementFragment2 = fragment;
        TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
        // Runs on every selection, index 0 included, so the button state follows each change.
        deviceReplacementFragment2.updateSubmitButton();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
