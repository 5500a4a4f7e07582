/*
 * Provider that returns the constant 4, autoboxed to Integer; VersionHolder keeps one shared
 * provider instance.
 */
package datatransport.store;

public final class EventStoreVersionProvider implements javax.inject.Provider {
    public static final class VersionHolder {
        public static final EventStoreVersionProvider INSTANCE = new EventStoreVersionProvider();
    }

    @Override
    public Object get() {
        return 4;
    }

}
