/*
 * Shows or hides the extra vehicle-form fields based on the spinner position the user picks.
 */
package app.fragments.factory;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.VehicleFormBinding;


import extensions.ViewExtensions;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
	public final VehicleFormFragment owner;

	public ItemSelectedListener(VehicleFormFragment vehicleFormFragment) {
		this.owner = vehicleFormFragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		// Positions 2 and up show extraFieldsLayout (0 is View.VISIBLE) and have the fragment hide
		// its reminder layout. Positions 0 and 1 set it to GONE (8) and hide promemoriaLayout
		// instead.
		if (position > 1) {
			((VehicleFormBinding) this.owner.getBinding()).extraFieldsLayout.setVisibility(0);
			this.owner.hideReminderLayout();
		} else {
			((VehicleFormBinding) this.owner.getBinding()).extraFieldsLayout.setVisibility(8);
			ConstraintLayout constraintLayout = ((VehicleFormBinding) this.owner.getBinding()).promemoriaLayout;
			Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.promemoriaLayout");
			ViewExtensions.hide(constraintLayout);
		}
	}

	/**
	 * With no selection, the layouts keep whatever state the last selection gave them.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
	}
}
