/*
 * Translates the checked radio button of the filter screen's period group into a period code
 * stored in the fragment's selectedService field. Each known radio id maps to one fixed code, and
 * the checks run in order until one matches.
 */
package app.torledor.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.widget.RadioGroup;

import app.binding.DeviceSettingsBinding;
import androidx.viewbinding.ViewBinding;

public final class PeriodRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final TelepedaggiFilterMovementFragment fragment;

    public PeriodRadioListener(TelepedaggiFilterMovementFragment telepedaggiFilterMovementFragment) {
        this.fragment = telepedaggiFilterMovementFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, int i2) {
        // The fragment's binding must be set while the group can fire; a null binding throws here.
        ViewBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Ids are compared against the binding's views rather than constant ids, so the order of
        // checks decides only which view is examined first.
        if (i2 == ((DeviceSettingsBinding) binding).lastTenMovementsRadio.getId()) {
            this.fragment.selectedService = "ULTIMI_10_MOVIMENTI";
        } else {
            ViewBinding binding2 = this.fragment.binding;
            Intrinsics.checkNotNull(binding2);
            if (i2 == ((DeviceSettingsBinding) binding2).lastMonthRadio.getId()) {
                this.fragment.selectedService = "ULTIMO_MESE";
            } else {
                ViewBinding binding3 = this.fragment.binding;
                Intrinsics.checkNotNull(binding3);
                if (i2 == ((DeviceSettingsBinding) binding3).lastSixMonthsRadio.getId()) {
                    this.fragment.selectedService = "ULTIMI_6_MESI";
                } else {
                    ViewBinding binding4 = this.fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    if (i2 == ((DeviceSettingsBinding) binding4).lastYearRadio.getId()) {
                        this.fragment.selectedService = "ULTIMO_ANNO";
                    } else {
                        ViewBinding binding5 = this.fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        if (i2 == ((DeviceSettingsBinding) binding5).customPeriodRadio.getId()) {
                            // An id that matches none of the five buttons, such as -1 when the
                            // group is cleared, leaves selectedService unchanged.
                            this.fragment.selectedService = "CUSTOM";
                        }
                    }
                }
            }
        }
    }
}
