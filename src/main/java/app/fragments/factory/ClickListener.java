/*
 * Handles a click by calling navigateBack on the held VehicleListFragment; the classId given at
 * construction picks a switch branch, and both branches do the same thing.
 */
package app.fragments.factory;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;


public final class ClickListener implements View.OnClickListener {
	public final int $r8$classId;
	public final VehicleListFragment f$0;

	public /* synthetic */ ClickListener(VehicleListFragment vehicleListFragment, int classId) {
		this.$r8$classId = classId;
		this.f$0 = vehicleListFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (this.$r8$classId) {
			case 0: {
				VehicleListFragment vehicleListFragment = this.f$0;
				// Fails at once if the fragment reference is null, before navigateBack is reached.
				Intrinsics.checkNotNullParameter(vehicleListFragment, "this$0");
				vehicleListFragment.navigateBack();
				return;
			}
			default: {
				VehicleListFragment vehicleListFragment = this.f$0;
				Intrinsics.checkNotNullParameter(vehicleListFragment, "this$0");
				vehicleListFragment.navigateBack();
				return;
			}
		}
	}
}
