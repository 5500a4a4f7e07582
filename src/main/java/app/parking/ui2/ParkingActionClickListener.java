/*
 * Handles two clicks of TerminaSostaFragment. Index 0 acts as the back button. Any other index
 * asks BluLinesRepository to stop the parking of the active item and passes the result through
 * DispatchingCallback. The outcome then goes to ResultConsumer2 (code 1) or FragmentCallback (code
 * 28), and the subscription is kept in the view model's CompositeDisposable.
 */
package app.parking.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import consumers.FragmentCallback;
import app.resource.ResourceManager;
import app.nav.event.CurrentParkingNavEventData;
import app.callbacks.DispatchingCallback;
import app.dispatch.BluLinesRepository;
import app.parking3.ResultConsumer2;
import app.parking3.QuotationViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ParkingActionClickListener implements View.OnClickListener {
    public final int index;
    public final TerminaSostaFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    TerminaSostaFragment.Companion companion = TerminaSostaFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Delegates to the activity's back handling instead of popping a fragment
                    // itself.
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            default:
                {
                    TerminaSostaFragment fragment = this.fragment;
                    TerminaSostaFragment.Companion companion = TerminaSostaFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    QuotationViewModel viewModel = fragment.getViewModel();
                    CurrentParkingNavEventData currentParkingNavEventData = fragment.activeItem;
                    if (currentParkingNavEventData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mData");
                        throw null;
                    }
                    String parkingId = currentParkingNavEventData.bluLinesActiveParkingItem.getParkingId();
                    // A missing parking id is sent as an empty string rather than stopping the
                    // click.
                    if (parkingId == null) {
                        parkingId = "";
                    }
                    Objects.requireNonNull(viewModel);
                    // Loading is shown before the request is subscribed.
                    ResourceManager.DefaultImpls.showLoading$default(fragment, false, 1, null);
                    CompositeDisposable disposables = viewModel.disposables;
                    Single stopSingle = BluLinesRepository.INSTANCE.stopParking(parkingId, null);
                    // Receives the stop result together with the same parking id that was used for
                    // the request.
                    DispatchingCallback stopFunction = new DispatchingCallback(viewModel, parkingId, (Integer) null);
                    // Only subscribeOn is set here, so the consumers run on the thread the chain
                    // emits on; nothing here switches them to the main thread.
                    Single request = stopSingle.flatMap(stopFunction).subscribeOn(Schedulers.io());
                    ResultConsumer2 onSuccess = new ResultConsumer2(viewModel, fragment, 1);
                    FragmentCallback onError = new FragmentCallback(fragment, 28);
                    Disposable observer = request.subscribe(onSuccess, onError);
                    disposables.add(observer);
                    return;
                }
        }
    }

    public ParkingActionClickListener(TerminaSostaFragment terminaSostaFragment, int i) {
        this.index = i;
        this.fragment = terminaSostaFragment;
    }
}
