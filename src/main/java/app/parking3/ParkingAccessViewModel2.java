package app.parking3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core2.SingleEvent;
import io.reactivex.disposables.Disposable;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import kotlin.reflect.KProperty0;

/**
 * Exposes the parked-access event and owns one scan subscription.
 */
public final class ParkingAccessViewModel2 extends ViewModel {
   public final MutableLiveData<SingleEvent<UserParkingStatus.Parked>> parkingAccessEvent = new MutableLiveData<>();
   public final KProperty0 parkingAccessEventRef = new ParkingAccessEventProperty(this);
   public Disposable scanDisposable;

   /**
    * Disposes the scan when the ViewModel is cleared, so it does not outlive the screen.
    */
   @Override
   public void onCleared() {
      Disposable disposable = this.scanDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

      super.onCleared();
   }
}
