/*
 * Orders map entries by their Integer values, ascending, with a null value sorting before any
 * number, as Kotlin's compareValues does.
 */
package app.refueling3;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object other) {
        return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getValue(), (Integer) ((Map.Entry) other).getValue());
    }
}
