/*
 * Provider that returns the static field EventStoreConfig.a, throwing NullPointerException with an
 * injection message if that field is null; ConfigHolder keeps one shared provider.
 */
package datatransport.store;

import java.util.Objects;

public final class EventStoreConfigProvider implements javax.inject.Provider {

  public static final class ConfigHolder {
    public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
  }

  @Override
  public Object get() {
    EventStoreConfig config = EventStoreConfig.a;
    Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }
}
