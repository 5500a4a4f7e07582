package tracking;

import java.util.Map;

/** Where analytics events go; eventName may be null for the default event title. */
public interface UsAnalyticsCallbacks {
    void trackEvent(Map<String, String> map, String eventName);
}
