/*
 * A read-only property reference bound to one UserDataViewModel; get() goes through
 * getIsUserLoggedLiveData, so reading it also creates the lazy LiveData.
 */
package app.parking3;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class IsUserLoggedProperty extends PropertyReference0Impl {
   public IsUserLoggedProperty(Object receiver) {
      super(receiver, UserDataViewModel.class, "_isUserLogged", "get_isUserLogged()Landroidx/lifecycle/MutableLiveData;", 0);
   }

   @Override
   public Object get() {
      return ((UserDataViewModel)this.receiver).getIsUserLoggedLiveData();
   }
}
