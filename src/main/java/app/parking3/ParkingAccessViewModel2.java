/*
 * Polls the user's parking status and posts it as a one-shot event once it is Parked. scanAction
 * keeps its single subscription in scanDisposable, which also stops a second scan from starting
 * while one runs. onCleared disposes the subscription when the ViewModel goes away. Results are
 * moved to the main thread before setValue, because MutableLiveData.setValue must be called there.
 */
package app.parking3;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.TimeUnit;

import app.core2.SingleEvent;
import app.dispatch.ParkingStatusRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import kotlin.reflect.KProperty0;

public final class ParkingAccessViewModel2 extends ViewModel {
   public final MutableLiveData<SingleEvent<UserParkingStatus.Parked>> parkingAccessEvent = new MutableLiveData<>();
   public final KProperty0 parkingAccessEventRef = new ParkingAccessEventProperty(this);
   public Disposable scanDisposable;

   /**
    * The manual-access screen's wait (ParkingAccessFragment2): unless a scan is still running, the user's
    * parking status is fetched afresh every SCAN_PERIOD_SECONDS until it is Parked, which is posted once.
    * A failed fetch is skipped; the next period tries again.
    */
   public static final long SCAN_PERIOD_SECONDS = 5L;

   public final void scanAction(Context context) {
      // A scan still running makes this call a no-op; a null or disposed one is replaced by a new
      // subscription.
      if (this.scanDisposable != null && !this.scanDisposable.isDisposed()) {
         return;
      }
      ParkingStatusRepository repository = ParkingStatusRepository.INSTANCE;
      // The initial delay of 0 runs the first fetch at once, then ticks come at 5, 10, 15 seconds
      // and so on.
      this.scanDisposable = Observable.interval(0L, SCAN_PERIOD_SECONDS, TimeUnit.SECONDS, Schedulers.io())
            .concatMapMaybe(tick -> {
               repository.clearCaches();
               // onErrorComplete turns a failed fetch into an empty Maybe, so one error does not
               // end the interval stream.
               return repository.getParkingStatus(context).toMaybe().onErrorComplete();
            })
            .filter(status -> status instanceof UserParkingStatus.Parked)
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(status -> parkingAccessEvent.setValue(new SingleEvent<>((UserParkingStatus.Parked) status)), Timber::e);
   }

   @Override
   public void onCleared() {
      // Disposing stops the interval and any fetch in flight, so no setValue reaches a cleared
      // ViewModel.
      Disposable disposable = this.scanDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

      super.onCleared();
   }
}
