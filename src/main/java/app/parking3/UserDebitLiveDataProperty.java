/*
 * A read-only property reference bound to one UserDataViewModel; get() calls getValue on its
 * userDebitLiveData Lazy, so the first read creates the LiveData, and every later read returns
 * that same LiveData.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class UserDebitLiveDataProperty extends PropertyReference0Impl {
   public UserDebitLiveDataProperty(Object receiver) {
      super(receiver, UserDataViewModel.class, "_userDebitLiveData", "get_userDebitLiveData()Landroidx/lifecycle/MutableLiveData;", 0);
   }

   @Override
   public Object get() {
      return (MutableLiveData)((UserDataViewModel)this.receiver).userDebitLiveData.getValue();
   }
}
