/*
 * A read-only property reference bound to one QboxParkingViewModel; get() casts the receiver and
 * returns its barrierRaisedEvent LiveData, and the name and signature strings only describe it.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class BarrierRaisedEventProperty extends PropertyReference0Impl {
   public BarrierRaisedEventProperty(Object receiver) {
      super(receiver, QboxParkingViewModel.class, "_barrierRaisedEvent", "get_barrierRaisedEvent()Landroidx/lifecycle/MutableLiveData;", 0);
   }

   @Override
   public Object get() {
      return ((QboxParkingViewModel)this.receiver).barrierRaisedEvent;
   }
}
