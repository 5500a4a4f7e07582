/*
 * A read-only property reference bound to one SelectedDayViewModel; get() calls
 * getSelectedDayLiveData, so reading it creates the lazy LiveData that getSelectedDay returns.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class SelectedDayLiveDataProperty extends PropertyReference0Impl {
   public SelectedDayLiveDataProperty(Object receiver) {
      super(receiver, SelectedDayViewModel.class, "_selectedDayLiveData", "get_selectedDayLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
   }

   @Override
   public Object get() {
      return ((SelectedDayViewModel)this.receiver).getSelectedDayLiveData();
   }
}
