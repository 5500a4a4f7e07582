/*
 * A read-only property reference bound to one QboxParkingViewModel; get() casts the receiver and
 * returns its qboxFoundEvent LiveData of ScanResult2 events.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class QboxFoundEventProperty extends PropertyReference0Impl {
   public QboxFoundEventProperty(Object receiver) {
      super(receiver, QboxParkingViewModel.class, "_qboxFoundEventLiveData", "get_qboxFoundEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
   }

   @Override
   public Object get() {
      return ((QboxParkingViewModel)this.receiver).qboxFoundEvent;
   }
}
