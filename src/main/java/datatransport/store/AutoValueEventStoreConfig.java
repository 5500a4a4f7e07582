/*
 * Immutable set of five event-store limits that fills in the abstract getters of EventStoreConfig
 * from final fields assigned once in the constructor. Equality, hashing and toString are written
 * out by hand over the same five fields, so a new field must be added to all three as well as to
 * the constructor.
 */
package datatransport.store;

public final class AutoValueEventStoreConfig extends EventStoreConfig {
    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    public long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    public int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    @Override
    public long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * Package-private, so only code in datatransport.store can build an instance; no argument is
     * range-checked, so zero or negative limits are stored as given.
     */
    AutoValueEventStoreConfig(
            long maxStorageSizeInBytes,
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge,
            int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public String toString() {
        // Prints under the name EventStoreConfig rather than this class name, listing the fields
        // in constructor order.
        return "EventStoreConfig{"
                + "maxStorageSizeInBytes="
                + maxStorageSizeInBytes
                + ", "
                + "loadBatchSize="
                + loadBatchSize
                + ", "
                + "criticalSectionEnterTimeoutMs="
                + criticalSectionEnterTimeoutMs
                + ", "
                + "eventCleanUpAge="
                + eventCleanUpAge
                + ", "
                + "maxBlobByteSizePerRow="
                + maxBlobByteSizePerRow
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any EventStoreConfig, not only this class, and compares through the getters, so
        // two different subclasses holding the same five values count as equal.
        if (o instanceof EventStoreConfig) {
            EventStoreConfig that = (EventStoreConfig) o;
            return (this.maxStorageSizeInBytes == that.getMaxStorageSizeInBytes())
                    && (this.loadBatchSize == that.getLoadBatchSize())
                    && (this.criticalSectionEnterTimeoutMs
                            == that.getCriticalSectionEnterTimeoutMs())
                    && (this.eventCleanUpAge == that.getEventCleanUpAge())
                    && (this.maxBlobByteSizePerRow == that.getMaxBlobByteSizePerRow());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeds with 1 and, for each field, multiplies by 1000003 then XORs the field in; a long
        // is first folded to an int by XORing its high and low halves, so 5 folds to 5 while
        // 4294967297 (high half 1, low half 1) folds to 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int) ((this.maxStorageSizeInBytes >>> 32) ^ this.maxStorageSizeInBytes);
        h$ *= 1000003;
        h$ ^= this.loadBatchSize;
        h$ *= 1000003;
        h$ ^= this.criticalSectionEnterTimeoutMs;
        h$ *= 1000003;
        h$ ^= (int) ((this.eventCleanUpAge >>> 32) ^ this.eventCleanUpAge);
        h$ *= 1000003;
        h$ ^= this.maxBlobByteSizePerRow;
        return h$;
    }
}
