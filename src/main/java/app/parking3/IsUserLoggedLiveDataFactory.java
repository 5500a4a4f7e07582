/*
 * Creates a new, empty MutableLiveData of SingleEvent<Boolean> on each invoke; UserDataViewModel
 * passes INSTANCE to LazyKt.lazy, so the LiveData appears on first access.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import app.core2.SingleEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsUserLoggedLiveDataFactory extends Lambda implements Function0 {
   public static final IsUserLoggedLiveDataFactory INSTANCE = new IsUserLoggedLiveDataFactory();

   public IsUserLoggedLiveDataFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<SingleEvent<Boolean>> invoke() {
      return new MutableLiveData<>();
   }
}
