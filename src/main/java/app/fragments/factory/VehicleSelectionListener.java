package app.fragments.factory;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.vehicle.VehicleAdapter;
import app.vehicle.VehicleItem;

import it.nornevel.move.R;

import timber.log.Timber;


/**
 * Opens the Bluetooth prompt for the tapped vehicle and passes the vehicle under the "vehicle"
 * argument.
 */
public final class VehicleSelectionListener implements VehicleAdapter.VehicleClickListener {
	public final VehicleListFragment owner;

	public VehicleSelectionListener(VehicleListFragment vehicleListFragment) {
		this.owner = vehicleListFragment;
	}

	@Override
	public void onItemClick(VehicleItem vehicleItem) {
		Fragment vehicleListFragment = this.owner;
		FragmentManager supportFragmentManager = vehicleListFragment.requireActivity().getSupportFragmentManager();
		Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
		Fragment promptFragment = new BluetoothPromptFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("vehicle", vehicleItem);
		promptFragment.setArguments(bundle);
		String tag = BluetoothPromptFragment.tag;
		try {
			androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(supportFragmentManager);
			// Flag 1 pops the earlier prompt entry and everything above it, so only one prompt
			// stays on the back stack.
			supportFragmentManager.d0(tag, -1, 1);
			transaction.h(R.id.mobContainer, promptFragment, tag);
			transaction.c(tag);
			transaction.e();
		} catch (Exception e) {
			Timber.e(e);
		}
	}
}
