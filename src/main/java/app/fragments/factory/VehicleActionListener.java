/*
 * Handles the two click actions of the vehicle details screen, chosen by classId: 0 opens the
 * vehicle form for editing, and any other value deletes the vehicle's license on the server. Both
 * read the fragment's vehicle, which must already be set, and the delete path also needs its
 * viewModel. Either one unset throws an UninitializedPropertyAccessException.
 */
package app.fragments.factory;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;

import app.assistance2.DispatchRunnable;
import app.dialog.LiveDataObserver;
import app.dispatch.CacheClearTask;
import app.dispatch.VehicleRepository;
import app.repository.BookingParkingRepository;
import app.vehicle.VehicleItem;

import it.nornevel.move.R;

import timber.log.Timber;

import navigation.NavigationOrigin;


import extensions.ViewExtensions;
import androidx.fragment.app.FragmentTransaction;

public final class VehicleActionListener implements View.OnClickListener {
	public final int $r8$classId;
	public final MyVehicleDetailsFragment f$0;

	public /* synthetic */ VehicleActionListener(MyVehicleDetailsFragment bluetoothPromptFragment, int classId) {
		this.$r8$classId = classId;
		this.f$0 = bluetoothPromptFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.$r8$classId) {
			case 0: {
				MyVehicleDetailsFragment bluetoothPromptFragment = this.f$0;
				Intrinsics.checkNotNullParameter(bluetoothPromptFragment, "this$0");
				FragmentManager supportFragmentManager = bluetoothPromptFragment.requireActivity().getSupportFragmentManager();
				Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
				VehicleItem vehicle = bluetoothPromptFragment.vehicle;
				if (vehicle == null) {
					Intrinsics.throwUninitializedPropertyAccessException("vehicle");
					throw null;
				}
				// The form is built with the current vehicle and marked as opened from the menu.
				VehicleFormFragment vehicleFormFragment = VehicleFormFragment.companion.newInstance(vehicle, NavigationOrigin.FROM_MENU);
				String tag = VehicleFormFragment.tag;
				Intrinsics.checkNotNullParameter(tag, "tag");
				try {
					FragmentTransaction transaction = supportFragmentManager.beginTransaction();
					// Slide-in plays on entry and slide-out when the entry is popped; the exit and
					// pop-enter animations are none (0).
					transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
					// add keeps the details fragment underneath, so going back from the form
					// returns to it.
					transaction.add(R.id.mobContainer, vehicleFormFragment, tag);
					transaction.addToBackStack(tag);
					transaction.commit();
				} catch (Exception e) {
					// A failing transaction, such as one committed after state was saved, is only
					// logged.
					Timber.e(e);
				}
				return;
			}
			default: {
				MyVehicleDetailsFragment bluetoothPromptFragment = this.f$0;
				Intrinsics.checkNotNullParameter(bluetoothPromptFragment, "this$0");
				VehicleItem vehicle = bluetoothPromptFragment.vehicle;
				if (vehicle == null) {
					Intrinsics.throwUninitializedPropertyAccessException("vehicle");
					throw null;
				}
				String license = vehicle.vehicleLicense;
				AndroidViewModel viewModel = bluetoothPromptFragment.viewModel;
				if (viewModel == null) {
					Intrinsics.throwUninitializedPropertyAccessException("viewModel");
					throw null;
				}
				Intrinsics.checkNotNullParameter(license, "license");
				Application application = viewModel.getApplication();
				Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
				BookingParkingRepository repository = VehicleRepository.remote;
				// A completed delete runs DispatchRunnable and then the parking cache clear, and
				// maps to TRUE. Any error is replaced by FALSE, so the stream ends with a Boolean
				// instead of an error. The LiveData is observed with the view lifecycle.
				ViewExtensions.toLiveData(repository.api.deleteLicense(license).doOnComplete(new DispatchRunnable(application, license)).doOnComplete(CacheClearTask.CLEAR_PARKING).toSingleDefault(Boolean.TRUE).onErrorReturnItem(Boolean.FALSE), bluetoothPromptFragment)
						.observe(bluetoothPromptFragment.getViewLifecycleOwner(), new LiveDataObserver(bluetoothPromptFragment));
				return;
			}
		}
	}
}
