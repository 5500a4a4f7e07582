package app.payment;

import it.nornevel.move.core.common.user.model.PaymentMethods;

import java.util.Comparator;

import sorting.ParkingStateMapper;

public final class FavouritePaymentComparator<T> implements Comparator {
    public final int compare(Object object, Object object2) {
        // The arguments are swapped, so the sort order is reversed and favourite methods sort
        // first.
        return ParkingStateMapper.compareValues(((PaymentMethods) object2).getFavourite(), ((PaymentMethods) object).getFavourite());
    }
}
