/*
 * Keeps three option checkboxes of the vehicle form mutually exclusive: when one becomes checked,
 * the other two are unchecked through the fragment's VehicleFormBinding. The classId chosen at
 * construction decides which option this instance stands for, so one instance per option is
 * needed.
 */
package app.fragments.factory;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import app.core2.BaseFragment;

import databinding.VehicleFormBinding;


public final class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final int $r8$classId;
	public final VehicleFormFragment f$0;

	public /* synthetic */ ExclusiveCheckListener(VehicleFormFragment vehicleFormFragment, int classId) {
		this.$r8$classId = classId;
		this.f$0 = vehicleFormFragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		switch (this.$r8$classId) {
			case 0: {
				BaseFragment fragment = this.f$0;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Only a check clears the others; unchecking changes nothing, so all three may end
				// up unchecked.
				if (isChecked) {
					((VehicleFormBinding) fragment.getBinding()).secondOption.setChecked(false);
					((VehicleFormBinding) fragment.getBinding()).thirdOption.setChecked(false);
				}
				return;
			}
			// classId 1 clears the first and third options, leaving the second as the only checked
			// one.
			case 1: {
				BaseFragment fragment = this.f$0;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				if (isChecked) {
					((VehicleFormBinding) fragment.getBinding()).firstOption.setChecked(false);
					((VehicleFormBinding) fragment.getBinding()).thirdOption.setChecked(false);
				}
				return;
			}
			// Any classId other than 0 or 1 lands here and clears the first and second options.
			default: {
				BaseFragment fragment = this.f$0;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				if (isChecked) {
					((VehicleFormBinding) fragment.getBinding()).secondOption.setChecked(false);
					((VehicleFormBinding) fragment.getBinding()).firstOption.setChecked(false);
				}
				return;
			}
		}
	}
}
