/*
 * Drives Bluetooth scanning for qbox gates and turns each outcome into a one-shot LiveData event
 * for the screen. startQboxScan observes a QboxGateSource with a 15-second timeout and keeps that
 * subscription in disposables. startQboxParking searches for the first qbox of a gate type and
 * keeps that subscription in scanDisposable. Both check first that Bluetooth is on, and if it is
 * off they post bluetoothRequiredEvent. handleError sorts failures into a ScanError or a Bluetooth
 * request. Each event LiveData has a matching property-reference field bound to this instance.
 */
package app.parking3;

import android.content.Context;

import app.bluetooth.BluetoothUtilsKt;
import app.mapping.QboxMapper;
import app.qbox.GateEvent;
import app.qbox.GateType;
import app.qbox.QboxGateManager;
import app.qbox.QboxGateSource;
import app.qbox.QboxScanException;
import app.qbox.QboxScanner;
import app.qbox.ScanResult2;
import app.resource.ResourceManager;
import app.core2.SingleEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import it.nornevel.move.core.parking.qbox.QboxParkingError;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.reflect.KProperty0;

public final class QboxParkingViewModel extends ViewModel {
   /**
    * Carries no data; the Unit payload only signals that Bluetooth must be turned on.
    */
   public final MutableLiveData<SingleEvent<Unit>> bluetoothRequiredEvent = new MutableLiveData<>();
   public final KProperty0 bluetoothRequiredEventRef = new BluetoothRequiredEventProperty(this);
   public final MutableLiveData<SingleEvent<ScanError>> qboxErrorEvent = new MutableLiveData<>();
   public final KProperty0 qboxErrorEventRef = new QboxErrorEventProperty(this);
   public final MutableLiveData<SingleEvent<GateEvent>> barrierRaisedEvent = new MutableLiveData<>();
   public final KProperty0 barrierRaisedEventRef = new BarrierRaisedEventProperty(this);
   public final MutableLiveData<SingleEvent<ScanResult2>> qboxFoundEvent = new MutableLiveData<>();
   public final KProperty0 qboxFoundEventRef = new QboxFoundEventProperty(this);
   /**
    * Holds the startQboxScan subscriptions; stopQboxScan leaves them running, and only onCleared
    * disposes them.
    */
   public final CompositeDisposable disposables = new CompositeDisposable();
   /**
    * The current startQboxParking subscription; each new call disposes the old one through
    * stopQboxScan before replacing it.
    */
   public Disposable scanDisposable;

   public QboxParkingViewModel() {
      new MutableLiveData<>(Boolean.FALSE);
   }

   /**
    * Checks for TimeoutException first, then for QboxScanException by its error code, and reports
    * any other throwable as ERROR_GENERIC.
    */
   public final void handleError(Throwable throwable) {
      // startQboxScan's 15-second timeout fails with this exception type, so it is reported as no
      // qbox found.
      if (throwable instanceof TimeoutException) {
         this.qboxErrorEvent.setValue(new SingleEvent(QboxParkingViewModel.ScanError.NO_QBOX_FOUND));
      } else if (throwable instanceof QboxScanException) {
         QboxParkingError qboxParkingError = ((QboxScanException)throwable).getErrorCode();
         // The code's ordinal indexes WhenMappings, and a null code takes -1, which is
         // ERROR_GENERIC. For example, ordinal 4 maps to 3 and posts ERROR_WRONG_GATE_TYPE, and
         // ordinal 0 maps to 1, the Bluetooth request. An ordinal whose slot is still 0 matches no
         // case, so nothing is posted.
         switch (qboxParkingError == null ? -1 : QboxParkingViewModel.WhenMappings.$EnumSwitchMapping$0[qboxParkingError.ordinal()]) {
            case 1:
               this.bluetoothRequiredEvent.setValue(new SingleEvent(Unit.INSTANCE));
               return;
            case 2:
               this.qboxErrorEvent.setValue(new SingleEvent(QboxParkingViewModel.ScanError.ERROR_LOCATION_PERMISSION));
               return;
            case -1:
            case 6:
            case 7:
            case 8:
               this.qboxErrorEvent.setValue(new SingleEvent(QboxParkingViewModel.ScanError.ERROR_GENERIC));
               return;
            case 3:
               this.qboxErrorEvent.setValue(new SingleEvent(QboxParkingViewModel.ScanError.ERROR_WRONG_GATE_TYPE));
               return;
            case 4:
               this.qboxErrorEvent.setValue(new SingleEvent(QboxParkingViewModel.ScanError.ERROR_UNKNOWN_USER));
               return;
            case 5:
               this.qboxErrorEvent.setValue(new SingleEvent(QboxParkingViewModel.ScanError.NO_QBOX_FOUND));
         }
      } else {
         this.qboxErrorEvent.setValue(new SingleEvent(QboxParkingViewModel.ScanError.ERROR_GENERIC));
      }

   }

   public final void startQboxScan(Context context, QboxGateSource qboxSource, ResourceManager callback) {
      // With Bluetooth off, nothing is scanned and no loading is shown; only
      // bluetoothRequiredEvent is posted.
      if (BluetoothUtilsKt.isBluetoothEnabled(context)) {
         if (callback != null) {
            ResourceManager.DefaultImpls.showLoading(callback, false, 1, null);
         }

         // The shared QboxGateManager scanner is stopped and reset before subscribing, the same
         // steps stopQboxScan takes, but scanDisposable is not disposed here.
         QboxGateManager.INSTANCE.getQboxScanner().stopQBoxScan();
         QboxGateManager.INSTANCE.reset();
         // The timeout wraps the source before QboxMapper converts each emission. Work runs on the
         // io scheduler and results arrive on the main thread, where ProgressConsumer with id 0
         // takes success and with id 1 takes error.
         this.disposables.add(qboxSource.observe(context).timeout(15L, TimeUnit.SECONDS).map(QboxMapper.INSTANCE)
               .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new ProgressConsumer(callback, this, 0), new ProgressConsumer(callback, this, 1)));
      } else {
         this.bluetoothRequiredEvent.setValue(new SingleEvent(Unit.INSTANCE));
      }

   }

   public final void startQboxParking(Context context, GateType gateType) {
      if (BluetoothUtilsKt.isBluetoothEnabled(context)) {
         // stopQboxScan also disposes the previous scanDisposable, so this field holds at most one
         // live parking search.
         this.stopQboxScan();
         // Only the first qbox found is used; disposing the subscription stops the scan.
         this.scanDisposable = QboxScanner.INSTANCE.searchQboxes(context, gateType).firstElement()
               .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .doOnDispose(StopScanTask.instance)
               .subscribe(new ResultConsumer(this, 0), new ResultConsumer(this, 1));
      } else {
         this.bluetoothRequiredEvent.setValue(new SingleEvent(Unit.INSTANCE));
      }

   }

   /**
    * Stops and resets the shared scanner even when no startQboxParking subscription exists; a null
    * scanDisposable is skipped.
    */
   public final void stopQboxScan() {
      QboxGateManager.INSTANCE.getQboxScanner().stopQBoxScan();
      QboxGateManager.INSTANCE.reset();
      Disposable disposable = this.scanDisposable;
      if (disposable != null) {
         disposable.dispose();
      }

   }

   /**
    * Disposes the disposables container and also scanDisposable, which is not part of it.
    */
   @Override
   public void onCleared() {
      this.disposables.dispose();
      if (this.scanDisposable != null) {
         this.scanDisposable.dispose();
      }
      super.onCleared();
   }

   /**
    * The kinds of error posted through qboxErrorEvent by handleError.
    */
   public static enum ScanError {
      ERROR_LOCATION_PERMISSION,
      ERROR_WRONG_GATE_TYPE,
      ERROR_UNKNOWN_USER,
      ERROR_GENERIC,
      NO_QBOX_FOUND,
      ERROR_ID_QUISQUE;
   }

   // Maps QboxParkingError ordinals to the branches of handleError.
   public static final class WhenMappings {
      /**
       * Sized to the number of QboxParkingError constants; any slot not assigned below stays 0,
       * which matches no case in handleError.
       */
      public static final int[] $EnumSwitchMapping$0;

      static {
         int[] mapping = new int[QboxParkingError.values().length];
         // Ordinal 0 maps to case 1 (Bluetooth), 1 to 2 (location permission), 4 to 3 (wrong gate
         // type), 5 to 4 (unknown user) and 6 to 5 (no qbox found); ordinals 3, 2 and 7 map to 6,
         // 7 and 8, which all post ERROR_GENERIC.
         mapping[0] = 1;
         mapping[1] = 2;
         mapping[4] = 3;
         mapping[5] = 4;
         mapping[6] = 5;
         mapping[3] = 6;
         mapping[2] = 7;
         mapping[7] = 8;
         $EnumSwitchMapping$0 = mapping;
      }
   }
}
