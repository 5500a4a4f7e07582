/*
 * Provider that always returns one fixed authority string; AuthorityHolder keeps a single shared
 * provider instance.
 */
package datatransport.store;

public final class EventStoreAuthorityProvider implements javax.inject.Provider {
    public static final class AuthorityHolder {
        public static final EventStoreAuthorityProvider INSTANCE = new EventStoreAuthorityProvider();
    }

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }
}
