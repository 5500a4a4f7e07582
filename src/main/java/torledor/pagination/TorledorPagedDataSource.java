package torledor.pagination;

import androidx.paging.PageKeyedDataSource;

/**
 * A paged torledor list whose failed load is repeated with the same params and callback (the contract
 * documents list, TelepedaggiTicketsDataSource): ParkingRunnable kinds 11 and 12 run that repeat.
 */
public abstract class TorledorPagedDataSource<K, V> extends PageKeyedDataSource<K, V> {
}
