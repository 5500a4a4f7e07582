/*
 * Holds the selected schedule day for observers. The MutableLiveData is built lazily on first
 * access, and getSelectedDay exposes it as read-only LiveData through the bound property
 * reference. selectedDays starts null.
 */
package app.parking3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import it.nornevel.move.core.parking.model.TimeSchedule;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty0;

public final class SelectedDayViewModel extends ViewModel {
   public final Lazy selectedDayLiveDataLazy = LazyKt.lazy(SelectedDayLiveDataFactory.INSTANCE);
   public final KProperty0 selectedDayLiveDataRef = new SelectedDayLiveDataProperty(this);
   public List<TimeSchedule> selectedDays;

   public final MutableLiveData<TimeSchedule> getSelectedDayLiveData() {
      return (MutableLiveData)this.selectedDayLiveDataLazy.getValue();
   }

   /**
    * Reads through selectedDayLiveDataRef, which calls getSelectedDayLiveData, so both methods
    * return the same instance.
    */
   public final LiveData<TimeSchedule> getSelectedDay() {
      return (LiveData)this.selectedDayLiveDataRef.get();
   }
}
