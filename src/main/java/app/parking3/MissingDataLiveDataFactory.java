/*
 * Initializer for UserDataViewModel's lazy missing-data LiveData: each invoke returns a new, empty
 * MutableLiveData of List<AuthEvent>, and INSTANCE is the shared copy passed to LazyKt.lazy.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.auth.AuthEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MissingDataLiveDataFactory extends Lambda implements Function0 {
   public static final MissingDataLiveDataFactory INSTANCE = new MissingDataLiveDataFactory();

   public MissingDataLiveDataFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<List<AuthEvent>> invoke() {
      return new MutableLiveData<>();
   }
}
