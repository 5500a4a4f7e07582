package datatransport.store;

/**
 * The event store's limits; AutoValueEventStoreConfig holds the values. `a` is the default set
 * that EventStoreConfigProvider hands out.
 */
public abstract class EventStoreConfig {
    public static final EventStoreConfig a =
            new AutoValueEventStoreConfig(10L * 1024 * 1024, 200, 10000, 7L * 24 * 60 * 60 * 1000, 80 * 1024);

    public abstract int getCriticalSectionEnterTimeoutMs();

    public abstract long getEventCleanUpAge();

    public abstract int getLoadBatchSize();

    public abstract int getMaxBlobByteSizePerRow();

    public abstract long getMaxStorageSizeInBytes();
}
