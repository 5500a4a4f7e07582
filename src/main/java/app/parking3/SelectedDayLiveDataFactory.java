/*
 * Initializer for SelectedDayViewModel's lazy LiveData: each invoke returns a new, empty
 * MutableLiveData of TimeSchedule, and INSTANCE is the shared copy passed to LazyKt.lazy.
 */
package app.parking3;

import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.parking.model.TimeSchedule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedDayLiveDataFactory extends Lambda implements Function0 {
   public static final SelectedDayLiveDataFactory INSTANCE = new SelectedDayLiveDataFactory();

   public SelectedDayLiveDataFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<TimeSchedule> invoke() {
      return new MutableLiveData<>();
   }
}
