/*
 * Reacts to three LiveData streams of the vehicle list screen, chosen by classId. 0 renders a
 * vehicle list or an empty state, 1 refreshes item selection flags, and any other value turns a
 * list of plates into vehicle items. For plates, each license gets an alarm-registration lookup
 * subscribed into the view model's disposables, and the collecting list is posted to
 * itemsLiveData.
 */
package app.fragments.factory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Application;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchingCallback;
import app.dispatch.VehicleRepository;
import app.vehicle.VehicleAdapter;
import app.vehicle.VehicleItem;

import databinding.VehicleListBinding;

import it.nornevel.move.core.vehicle.model.VehiclePlate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;








import viewmodel.ListViewModel;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;

public final class VehicleListObserver implements Observer {
	public final int $r8$classId;
	public final VehicleListFragment f$0;

	public /* synthetic */ VehicleListObserver(VehicleListFragment vehicleListFragment, int classId) {
		this.$r8$classId = classId;
		this.f$0 = vehicleListFragment;
	}

	@Override
	public final void onChanged(Object obj) {
		switch (this.$r8$classId) {
			case 0: {
				VehicleListFragment vehicleListFragment = this.f$0;
				List list = (List) obj;
				Intrinsics.checkNotNullParameter(vehicleListFragment, "this$0");
				Intrinsics.checkNotNullExpressionValue(list, "it");
				// A non-empty list hides emptyState and shows the header and RecyclerView (8 is
				// GONE, 0 is VISIBLE); an empty one does the reverse.
				if (!list.isEmpty()) {
					((VehicleListBinding) vehicleListFragment.getBinding()).emptyState.setVisibility(8);
					((VehicleListBinding) vehicleListFragment.getBinding()).listHeader.setVisibility(0);
					RecyclerView recyclerView = ((VehicleListBinding) vehicleListFragment.getBinding()).recyclerView;
					recyclerView.setVisibility(0);
					// Orientation 1 is vertical and not reversed; a fresh layout manager and
					// adapter are set on every emission.
					recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
					VehicleSelectionListener listener = new VehicleSelectionListener(vehicleListFragment);
					recyclerView.setAdapter(new VehicleAdapter(list, listener));
				} else {
					((VehicleListBinding) vehicleListFragment.getBinding()).emptyState.setVisibility(0);
					((VehicleListBinding) vehicleListFragment.getBinding()).recyclerView.setVisibility(8);
					((VehicleListBinding) vehicleListFragment.getBinding()).listHeader.setVisibility(8);
				}
				return;
			}
			case 1: {
				VehicleListFragment vehicleListFragment = this.f$0;
				Boolean value = (Boolean) obj;
				Intrinsics.checkNotNullParameter(vehicleListFragment, "this$0");
				Intrinsics.checkNotNullExpressionValue(value, "it");
				// Only TRUE recomputes isSelected for every item of the fragment's vehicles; FALSE
				// leaves them as they are.
				if (value) {
					for (VehicleItem vehicleItem : vehicleListFragment.vehicles) {
						Objects.requireNonNull(vehicleListFragment.getViewModel());
						vehicleItem.isSelected = StringsKt.equals(null, vehicleItem.vehicleLicense, false);
					}
					RecyclerView.Adapter adapter = ((VehicleListBinding) vehicleListFragment.getBinding()).recyclerView.getAdapter();
					// The adapter can be null before the first list has been rendered, so the
					// refresh is skipped then.
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
				return;
			}
			default: {
				VehicleListFragment vehicleListFragment = this.f$0;
				Iterable iterable = (List) obj;
				Intrinsics.checkNotNullParameter(vehicleListFragment, "this$0");
				ListViewModel viewModel = vehicleListFragment.getViewModel();
				Intrinsics.checkNotNull(iterable);
				// The same list instance is handed to every DispatchingCallback and is the one
				// posted below.
				ArrayList<VehicleItem> list = new ArrayList<>();
				for (VehiclePlate plate : (Iterable<VehiclePlate>) iterable) {
					CompositeDisposable disposables = viewModel.disposables;
					String license = plate.getLicense();
					Intrinsics.checkNotNullParameter(license, "license");
					Application application = viewModel.getApplication();
					Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
					Single single = VehicleRepository.instance.isAlarmRegistered(application, license);
					DispatchingCallback callback = new DispatchingCallback(list, plate, viewModel);
					// Lookup errors go to the empty consumer, so a failed plate never reaches the
					// callback and raises nothing.
					Consumer errorConsumer = Functions.emptyConsumer();
					Disposable observer = single.subscribe(callback, errorConsumer);
					// Subscriptions join the view model's CompositeDisposable, so clearing it
					// cancels lookups still in flight.
					disposables.add(observer);
				}
				viewModel.itemsLiveData.postValue(list);
				return;
			}
		}
	}
}
