/*
 * Observes three LiveData values for the vehicle form, chosen by classId. 0 shows the second part
 * of a pair as a message, 1 closes the vehicle list screen on TRUE, and any other value hands a
 * BolloModel on to payment navigation.
 */
package app.fragments.factory;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.dialog.NavigableFragment;
import app.dialog.FragmentMessagesKt;

import app.nav.event.BolloNavEventData;
import app.nav.event.NavigationEvent;

import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.payments.model.BolloModel;



import ui.bollo.BolloFragment;

public final class VehicleObserver implements Observer {
	public final int $r8$classId;
	public final VehicleFormFragment f$0;

	public /* synthetic */ VehicleObserver(VehicleFormFragment vehicleFormFragment, int classId) {
		this.$r8$classId = classId;
		this.f$0 = vehicleFormFragment;
	}

	@Override
	public final void onChanged(Object obj) {
		NavigableFragment bolloFragment = null;
		switch (this.$r8$classId) {
			case 0: {
				NavigableFragment fragment = this.f$0;
				Pair pair = (Pair) obj;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				FragmentMessagesKt.showMessage(fragment, (String) pair.getSecond(), null);
				return;
			}
			case 1: {
				NavigableFragment fragment = this.f$0;
				Boolean value = (Boolean) obj;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// areEqual treats null and FALSE alike here, so only TRUE removes the fragment
				// tagged VehicleListFragment.tag.
				if (Intrinsics.areEqual(value, Boolean.TRUE)) {
					fragment.removeFragment(VehicleListFragment.tag);
				}
				return;
			}
			default: {
				VehicleFormFragment vehicleFormFragment = this.f$0;
				BolloModel model = (BolloModel) obj;
				Intrinsics.checkNotNullParameter(vehicleFormFragment, "this$0");
				// The hand-off needs a non-null model, a BaseActivity host and an open
				// BolloFragment; if any of them is missing, nothing happens.
				if (model != null) {
					FragmentActivity activity = vehicleFormFragment.requireActivity();
					BaseActivity baseActivity;
					if (activity instanceof BaseActivity) {
						baseActivity = (BaseActivity) activity;
					} else {
						baseActivity = null;
					}
					if (baseActivity != null) {
						bolloFragment = baseActivity.findFragment("BolloFragment");
					}
					if (bolloFragment != null) {
						((BolloFragment) bolloFragment).refreshData();
						vehicleFormFragment.removeFragment("BolloFragment");
						vehicleFormFragment.sendEvent(new NavigationEvent.Navigate<>("NAV_ACTION_PAYTIPPER", new BolloNavEventData(model)));
					}
				}
				return;
			}
		}
	}
}
