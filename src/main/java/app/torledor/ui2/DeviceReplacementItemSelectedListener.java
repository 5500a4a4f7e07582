/*
 * Reacts to an item selection in an AdapterView of the claim fragment, where position 0 starts a
 * device replacement and any other position clears that choice. For position 0 it shows the
 * other-address shipping layout and counts the selected profile's ATTIVATO devices to decide
 * whether the user must also pick a device. It then wires the shipping-type and device RadioGroups
 * to DeviceReplacementAddressListener modes 0 and 1 and checks the default device radio. In both
 * cases it writes the fragment's isDeviceReplacement flag and then refreshes the submit button.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import extensions.ViewExtensions;
import torledor.offers.SupportParameterProfile;
import app.binding.ClaimsReplaceDeviceBinding;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

import java.util.ArrayList;

public final class DeviceReplacementItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The fragment whose binding, resource view model and isDeviceReplacement flag each selection
     * reads or writes.
     */
    public final TelepedaggiClaimFragment fragment;

    public DeviceReplacementItemSelectedListener(TelepedaggiClaimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i10, long j10) {
        // Only the first position means device replacement; i10 is the selected position, and the
        // row id j10 is not read.
        if (i10 == 0) {
            TelepedaggiClaimFragment telepedaggiClaimFragment = this.fragment;
            TelepedaggiClaimFragment.Companion companion = TelepedaggiClaimFragment.Companion;
            LinearLayout linearLayout = ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.altroIndirizzoSpedizioneLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.altroIndirizzoSpedizioneLayout");
            ViewExtensions.show(linearLayout);
            SupportParameterProfile supportProfile = telepedaggiClaimFragment.getResourceViewModel().selectedProfile;
            TelepedaggiProfileModel profile;
            Iterable deviceList;
            int activeDeviceCount;
            // A null anywhere along selected profile, its profile model or its device list gives a
            // count of zero, which behaves the same as having no active devices.
            if (supportProfile != null && (profile = supportProfile.profile) != null && (deviceList = profile.getDeviceList()) != null) {
                ArrayList activeDevices = new ArrayList<>();
                for (Object device : deviceList) {
                    // Only devices whose state is ATTIVATO count; any other element type in the
                    // list makes the cast throw.
                    if (((TelepedaggiPVDeviceModel) device).getState() == TelepedaggiDeviceStatus.ATTIVATO) {
                        activeDevices.add(device);
                    }
                }
                activeDeviceCount = activeDevices.size();
            } else {
                activeDeviceCount = 0;
            }
            // Example: three devices, two of them ATTIVATO, give a count of 2, so the
            // choose-device layout is shown; with one or none it is hidden. The address layout is
            // shown in both branches.
            if (activeDeviceCount > 1) {
                LinearLayout linearLayout2 = ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2,
                        "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceLayout");
                ViewExtensions.show(linearLayout2);
                LinearLayout linearLayout3 = ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceAddressLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout3,
                        "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceAddressLayout");
                ViewExtensions.show(linearLayout3);
            } else {
                LinearLayout linearLayout4 = ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout4,
                        "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceLayout");
                ViewExtensions.hide(linearLayout4);
                LinearLayout linearLayout5 = ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceAddressLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout5,
                        "binding.layoutTelepedaggiClaimsDeviceReplacementLayout.telepedaggiChooseReplaceDeviceAddressLayout");
                ViewExtensions.show(linearLayout5);
            }
            ((RadioGroup) ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.shippingTypeGroup).setOnCheckedChangeListener(new DeviceReplacementAddressListener(telepedaggiClaimFragment, 0));
            ((RadioGroup) ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.replaceDeviceGroup).setOnCheckedChangeListener(new DeviceReplacementAddressListener(telepedaggiClaimFragment, 1));
            ((RadioGroup) ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.replaceDeviceGroup).check(((RadioButton) ((ClaimsReplaceDeviceBinding) telepedaggiClaimFragment.getBinding()).layoutTelepedaggiClaimsDeviceReplacementLayout.defaultReplaceDeviceRadio).getId());
            // Runs after both RadioGroup listeners are attached and the default device radio is
            // checked; RadioGroup.check notifies the new listener only if the checked id actually
            // changes.
            telepedaggiClaimFragment.updateSubmitButton();
            this.fragment.isDeviceReplacement = true;
        } else {
            // A policy chosen: a claim on it, not a device replacement, so no replacement data is asked.
            this.fragment.isDeviceReplacement = false;
        }
        TelepedaggiClaimFragment telepedaggiClaimFragment = this.fragment;
        TelepedaggiClaimFragment.Companion companion2 = TelepedaggiClaimFragment.Companion;
        // Runs in both branches after isDeviceReplacement has been written, so it sees the new
        // value; in the replacement branch this is the second refresh.
        telepedaggiClaimFragment.updateSubmitButton();
    }
}
