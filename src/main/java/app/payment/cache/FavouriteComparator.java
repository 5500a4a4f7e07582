package app.payment.cache;


import kotlin.comparisons.ComparisonsKt;
import it.nornevel.move.core.common.user.model.PaymentMethods;

import java.util.Comparator;

/**
 * Arguments are swapped, so favourites sort first when compareValues orders true above false.
 */
public final class FavouriteComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((PaymentMethods) second).getFavourite(), ((PaymentMethods) first).getFavourite());
    }
}
