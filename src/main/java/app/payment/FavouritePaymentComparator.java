/*
 * Sorts PaymentMethods by favourite in descending order; the arguments are swapped, so nulls,
 * which compareValues ranks lowest, come last.
 */
package app.payment;

import kotlin.comparisons.ComparisonsKt;
import it.nornevel.move.core.common.user.model.PaymentMethods;

import java.util.Comparator;


public final class FavouritePaymentComparator<T> implements Comparator {
    public final int compare(Object object, Object object2) {
        return ComparisonsKt.compareValues(((PaymentMethods) object2).getFavourite(), ((PaymentMethods) object).getFavourite());
    }
}
