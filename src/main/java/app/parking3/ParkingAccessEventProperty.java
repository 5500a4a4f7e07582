/*
 * A read-only property reference bound to one ParkingAccessViewModel2; get() casts the receiver
 * and returns its parkingAccessEvent LiveData, which scanAction posts to once a Parked status
 * arrives.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class ParkingAccessEventProperty extends PropertyReference0Impl {
   public ParkingAccessEventProperty(Object receiver) {
      super(receiver, ParkingAccessViewModel2.class, "_parkingAccessEventLiveData", "get_parkingAccessEventLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
   }

   @Override
   public Object get() {
      return ((ParkingAccessViewModel2)this.receiver).parkingAccessEvent;
   }
}
