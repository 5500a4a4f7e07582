package app.home;

import kotlin.comparisons.ComparisonsKt;
import app.click.ItemDescriptor;

import java.util.Comparator;


/**
 * Orders descriptors by ascending viewType; as a stable sort, equal types keep their order in the
 * list.
 */
public final class ItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((ItemDescriptor) t).viewType, ((ItemDescriptor) t2).viewType);
    }
}
