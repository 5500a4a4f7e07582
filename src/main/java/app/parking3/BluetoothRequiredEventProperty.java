/*
 * A read-only property reference bound to one QboxParkingViewModel when it is built; get() returns
 * that model's bluetoothRequiredEvent LiveData, which startQboxScan, startQboxParking and
 * handleError post to.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class BluetoothRequiredEventProperty extends PropertyReference0Impl {
   public BluetoothRequiredEventProperty(Object receiver) {
      super(receiver, QboxParkingViewModel.class, "_bluetoothRequiredEventLiveData", "get_bluetoothRequiredEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
   }

   @Override
   public Object get() {
      return ((QboxParkingViewModel)this.receiver).bluetoothRequiredEvent;
   }
}
