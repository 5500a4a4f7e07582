package app.payment.cache;

import app.parking.ParkingStateMapper;

import it.nornevel.move.core.common.user.model.PaymentMethods;

import java.util.Comparator;

/**
 * Arguments are swapped, so favourites sort first when compareBoolean orders true above false.
 */
public final class FavouriteComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ParkingStateMapper.compareBoolean(((PaymentMethods) second).getFavourite(), ((PaymentMethods) first).getFavourite());
    }
}
