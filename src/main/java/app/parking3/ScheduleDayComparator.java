/*
 * Orders TimeSchedule items by getDay using compareValues, which puts a null day before any
 * non-null one; other element types throw ClassCastException.
 */
package app.parking3;

import it.nornevel.move.core.parking.model.TimeSchedule;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ScheduleDayComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((TimeSchedule)a).getDay(), ((TimeSchedule)b).getDay());
   }
}
