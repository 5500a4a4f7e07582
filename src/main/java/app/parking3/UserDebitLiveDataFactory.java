/*
 * Initializer for UserDataViewModel's lazy userDebitLiveData: each invoke returns a new, empty
 * MutableLiveData of SingleEvent<Float>, and INSTANCE is the shared copy passed to LazyKt.lazy.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserDebitLiveDataFactory extends Lambda implements Function0 {
   public static final UserDebitLiveDataFactory INSTANCE = new UserDebitLiveDataFactory();

   public UserDebitLiveDataFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<SingleEvent<Float>> invoke() {
      return new MutableLiveData<>();
   }
}
