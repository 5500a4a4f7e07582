/*
 * A read-only property reference bound to one UserDataViewModel; get() calls
 * getMissingDataListLiveData, which creates the lazy LiveData on the first read, and
 * getMissingDataList reads through it.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class MissingDataListProperty extends PropertyReference0Impl {
   public MissingDataListProperty(Object receiver) {
      super(receiver, UserDataViewModel.class, "_missingDataListLiveData", "get_missingDataListLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
   }

   @Override
   public Object get() {
      return ((UserDataViewModel)this.receiver).getMissingDataListLiveData();
   }
}
