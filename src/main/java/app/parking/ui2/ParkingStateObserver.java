/*
 * Observes four kinds of LiveData for the parking detail screen, picked by kind. Kind 0 selects
 * the tab at an emitted index. Kind 1 reacts to a one-shot event by fetching parking status off
 * the main thread. Kind 2 enables the action button and wires its click from a (flag, events)
 * pair. Any other kind reacts to the user viability state by launching a pending payment or
 * disabling the button.
 */
package app.parking.ui2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.lifecycle.Observer;

import app.binding.ParkingDetailBinding;
import app.auth.viewmodel.ViewModelCallback;
import app.core2.BaseFragment;
import app.core2.SingleEvent;
import app.resource.ResourceManager;
import app.dispatch.ParkingStatusRepository;
import com.google.android.material.tabs.TabLayout;
import app.parking3.ParkingAccessViewModel;
import app.parking3.ParkingResultObserver;

import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;

import java.util.List;
import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ParkingStateObserver implements Observer<Object> {
    /**
     * 0 = tab index, 1 = refresh event, 2 = button state pair, any other value = viability state.
     */
    public final int kind;
    public final ParkingDetailFragment2 fragment;

    public ParkingStateObserver(ParkingDetailFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: {
                BaseFragment viewPagerChangeListener = fragment;
                Integer it = (Integer) t;
                int DEFAULT_INDEX = ParkingDetailFragment2.DEFAULT_INDEX;
                TabLayout.Tab tab = ((ParkingDetailBinding) viewPagerChangeListener.getBinding()).tabLayout.getRawTabAt(it);
                // A null tab for the emitted index leaves the current selection unchanged.
                if (tab != null) {
                    ((ParkingDetailBinding) viewPagerChangeListener.getBinding()).tabLayout.selectRawTab(tab);
                }
                return;
            }
            case 1: {
                ParkingDetailFragment2 fragment = this.fragment;
                SingleEvent it = (SingleEvent) t;
                int DEFAULT_INDEX = ParkingDetailFragment2.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                // Only content equal to TRUE starts a fetch; null or FALSE content is ignored.
                boolean z2 = Intrinsics.areEqual(it.getContentIfNotHandled(), Boolean.TRUE);
                if (z2) {
                    ParkingAccessViewModel detailViewModel = fragment.getDetailViewModel();
                    Objects.requireNonNull(detailViewModel);
                    // The loading indicator is shown before the asynchronous request is built and
                    // subscribed.
                    ResourceManager.Companion.showLoading(fragment, false, 1, null);
                    CompositeDisposable disposables = detailViewModel.disposables;
                    ParkingStatusRepository parkingStatusRepository = ParkingStatusRepository.INSTANCE;
                    Application application = detailViewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    // The status request runs on the IO scheduler, and its result is delivered on
                    // the Android main thread, so the success and error callbacks may touch views.
                    Single observeOn = parkingStatusRepository.getParkingStatus(application).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ParkingResultObserver parkingResultObserver = new ParkingResultObserver(detailViewModel, fragment, 1);
                    ViewModelCallback viewModelCallback = new ViewModelCallback(fragment, 16);
                    Disposable disposable = observeOn.subscribe(parkingResultObserver, viewModelCallback);
                    // Adding the subscription to the view model's CompositeDisposable lets it be
                    // disposed together with that model's other subscriptions.
                    disposables.add(disposable);
                }
                return;
            }
            case 2: {
                ParkingDetailFragment2 fragment = this.fragment;
                Pair it = (Pair) t;
                int DEFAULT_INDEX = ParkingDetailFragment2.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                // The first value both sets the button's enabled state and is passed to the click
                // listener; a null first value would fail on unboxing.
                boolean isStart = (Boolean) it.getFirst();
                List events = (List) it.getSecond();
                ((ParkingDetailBinding) fragment.getBinding()).button.setEnabled(isStart);
                ((ParkingDetailBinding) fragment.getBinding()).button.setOnClickListener(new MissingDataClickListener(events, fragment, isStart));
                return;
            }
            default:
                ParkingDetailFragment2 fragment = this.fragment;
                ParcheggiStrutturaUserViabilityState parcheggiStrutturaUserViabilityState = (ParcheggiStrutturaUserViabilityState) t;
                int DEFAULT_INDEX = ParkingDetailFragment2.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                boolean z = parcheggiStrutturaUserViabilityState instanceof ParcheggiStrutturaUserViabilityState.READY;
                // READY launches the pending payment, UNPAID_DEBT disables the button, and any
                // other state changes nothing.
                if (z) {
                    fragment.launchPendingPayment();
                } else if (parcheggiStrutturaUserViabilityState instanceof ParcheggiStrutturaUserViabilityState.UNPAID_DEBT) {
                    ((ParkingDetailBinding) fragment.getBinding()).button.setEnabled(false);
                }
                return;
        }
    }
}
