package analytics;

import tracking.ScreenIdProvider;

/**
 * A tracked screen that names itself: its screen name is the id the tracker records.
 */
public interface AnalyticsScreen extends ScreenIdProvider {
    String screenName();

    @Override
    default String getScreenId() {
        return screenName();
    }
}
