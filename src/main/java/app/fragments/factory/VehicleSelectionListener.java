/*
 * Opens the details screen for a tapped vehicle. The vehicle is passed as a parcelable under the
 * "vehicle" argument key, and the screen replaces the content of mobContainer with a back-stack
 * entry named by its tag.
 */
package app.fragments.factory;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.vehicle.VehicleAdapter;
import app.vehicle.VehicleItem;

import it.nornevel.move.R;

import timber.log.Timber;
import androidx.fragment.app.FragmentTransaction;


public final class VehicleSelectionListener implements VehicleAdapter.VehicleClickListener {
	public final Fragment owner;

	public VehicleSelectionListener(Fragment vehicleListFragment) {
		this.owner = vehicleListFragment;
	}

	@Override
	public void onItemClick(VehicleItem vehicleItem) {
		Fragment vehicleListFragment = this.owner;
		FragmentManager supportFragmentManager = vehicleListFragment.requireActivity().getSupportFragmentManager();
		Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
		Fragment promptFragment = new MyVehicleDetailsFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("vehicle", vehicleItem);
		promptFragment.setArguments(bundle);
		String tag = MyVehicleDetailsFragment.Companion.getTAG();
		try {
			FragmentTransaction transaction = supportFragmentManager.beginTransaction();
			// Flag 1 is POP_BACK_STACK_INCLUSIVE: any earlier details entry and everything above
			// it is popped first, so repeated taps keep a single details entry.
			supportFragmentManager.popBackStackImmediate(tag, 1);
			transaction.replace(R.id.mobContainer, promptFragment, tag);
			transaction.addToBackStack(tag);
			transaction.commit();
		} catch (Exception e) {
			// Transaction failures are logged, and the tap is otherwise ignored.
			Timber.e(e);
		}
	}
}
