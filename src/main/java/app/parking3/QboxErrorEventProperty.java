/*
 * A read-only property reference bound to one QboxParkingViewModel; get() casts the receiver and
 * returns its qboxErrorEvent LiveData, where handleError posts ScanError values.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class QboxErrorEventProperty extends PropertyReference0Impl {
   public QboxErrorEventProperty(Object receiver) {
      super(receiver, QboxParkingViewModel.class, "_qboxErrorEventLiveData", "get_qboxErrorEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
   }

   @Override
   public Object get() {
      return ((QboxParkingViewModel)this.receiver).qboxErrorEvent;
   }
}
