package tracking;

/**
 * A screen (or popup) that analytics tracks under an id: AnalyticsTracker.trackView sends the id
 * as the page name, trackTargetView builds the Adobe Target mbox from it.
 */
public interface ScreenIdProvider {
    String getScreenId();
}
