/*
 * Delivers one kind of parking result from an RxJava stream to a ParkingAccessViewModel. The kind
 * is fixed at construction and picks both the type the emitted object is cast to and the live data
 * it is posted on. When access or exit is confirmed, or a booking is confirmed or canceled, the
 * user's parking status is also flagged as needing a refresh. Every branch ends by hiding the
 * loading state on the ResourceManager, if one was given.
 */
package app.parking3;

import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import app.resource.ResourceManager;

import com.EldaZa.us.mobility.network.model.ParkingExitStopResponse;

import it.nornevel.move.core.parking.model.ActiveBookingItem;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.UndoBookingActionItem;
import it.nornevel.move.core.parking.model.UserParkingStatus;

import timber.log.Timber;
import io.reactivex.functions.Consumer;

public final class ParkingResultObserver implements Consumer {
    public final ParkingAccessViewModel viewModel;
    public final ResourceManager callback;
    /**
     * Selects the branch in accept: 0 access confirmed, 1 user status, 2 exit confirmed, 3 exit
     * error, 4 booking confirmed, 5 booking canceled. Any other value treats the object as Parking
     * details.
     */
    public final int kind;
    public ParkingResultObserver(ParkingAccessViewModel parkingViewModel, ResourceManager callback, int kind) {
        this.viewModel = parkingViewModel;
        this.callback = callback;
        this.kind = kind;
    }
    @Override
    public final void accept(Object object) {

        // Each branch casts without a check, so a kind paired with a stream of another type throws
        // ClassCastException here.
        switch (this.kind) {
            case 0:
                ParkingAccessViewModel parkingViewModel = this.viewModel;
                ResourceManager callback = this.callback;
                UserParkingStatus.Parked value = (UserParkingStatus.Parked) object;

                ((MutableLiveData) parkingViewModel.parkingAccessConfirmedEvent.getValue()).postValue(new SingleEvent<>(value));
                // postValue hands the value to the main thread, so the event and the refresh flag
                // can be posted from whatever thread the result arrives on.
                parkingViewModel.getUserParkingStatusNeedsUpdateLiveData().postValue(new SingleEvent<>(true));
                // The callback is optional; without one, nothing clears the loading state.
                if (callback != null) {
                    ResourceManager.DefaultImpls.hideLoading(callback, false, 1, null);
                    return;
                }
                return;
            case 1:
                ParkingAccessViewModel parkingViewModel2 = this.viewModel;
                ResourceManager callback2 = this.callback;
                // A plain value, not a SingleEvent, so observers see the latest status again after
                // they re-subscribe.
                UserParkingStatus userParkingStatus = (UserParkingStatus) object;
                ((MutableLiveData) parkingViewModel2.userParkingStatusLiveData.getValue()).postValue(userParkingStatus);
                if (callback2 != null) {
                    ResourceManager.DefaultImpls.hideLoading(callback2, false, 1, null);
                    return;
                }
                return;
            case 2:
                ParkingAccessViewModel parkingViewModel3 = this.viewModel;
                ResourceManager callback3 = this.callback;
                ParkingExitStopResponse parkingExitStopResponse = (ParkingExitStopResponse) object;
                ((MutableLiveData) parkingViewModel3.parkingExitConfirmedEvent.getValue()).postValue(new SingleEvent<>(Unit.INSTANCE));
                parkingViewModel3.getUserParkingStatusNeedsUpdateLiveData().postValue(new SingleEvent<>(true));
                if (callback3 != null) {
                    ResourceManager.DefaultImpls.hideLoading(callback3, false, 1, null);
                    return;
                }
                return;
            case 3:
                ParkingAccessViewModel parkingViewModel4 = this.viewModel;
                ResourceManager callback4 = this.callback;
                Throwable th = (Throwable) object;
                ((MutableLiveData) parkingViewModel4.parkingExitErrorEvent.getValue()).postValue(new SingleEvent<>(th));
                // The error is both posted for the screen and logged, and no status refresh is
                // requested.
                Timber.e(th);
                if (callback4 != null) {
                    ResourceManager.DefaultImpls.hideLoading(callback4, false, 1, null);
                    return;
                }
                return;
            case 4:
                ParkingAccessViewModel parkingViewModel5 = this.viewModel;
                ResourceManager callback5 = this.callback;
                ActiveBookingItem activeBookingItem = (ActiveBookingItem) object;
                ((MutableLiveData) parkingViewModel5.parkingBookingConfirmedEvent.getValue()).postValue(new SingleEvent<>(activeBookingItem));
                parkingViewModel5.getUserParkingStatusNeedsUpdateLiveData().postValue(new SingleEvent<>(true));
                if (callback5 != null) {
                    ResourceManager.DefaultImpls.hideLoading(callback5, false, 1, null);
                    return;
                }
                return;
            case 5:
                ParkingAccessViewModel parkingViewModel6 = this.viewModel;
                ResourceManager callback6 = this.callback;
                UndoBookingActionItem undoBookingActionItem = (UndoBookingActionItem) object;
                ((MutableLiveData) parkingViewModel6.parkingBookingCanceledEvent.getValue()).postValue(new SingleEvent<>(undoBookingActionItem));
                parkingViewModel6.getUserParkingStatusNeedsUpdateLiveData().postValue(new SingleEvent<>(true));
                if (callback6 != null) {
                    ResourceManager.DefaultImpls.hideLoading(callback6, false, 1, null);
                    return;
                }
                return;
            // Covers every kind outside 0 to 5; the Parking details are posted as a plain value,
            // like the status in kind 1.
            default:
                ParkingAccessViewModel parkingViewModel7 = this.viewModel;
                ResourceManager callback7 = this.callback;
                Parking parking = (Parking) object;
                ((MutableLiveData) parkingViewModel7.parkingDetails.getValue()).postValue(parking);
                if (callback7 != null) {
                    ResourceManager.DefaultImpls.hideLoading(callback7, false, 1, null);
                    return;
                }
                return;
        }
    }
}
