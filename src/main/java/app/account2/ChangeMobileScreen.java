/*
 * Supplies a fixed screen id that FragmentObserver reports to AnalyticsTracker after a phone
 * change.
 */
package app.account2;

import tracking.ScreenIdProvider;

public final class ChangeMobileScreen implements ScreenIdProvider {
    @Override // tracking.ScreenIdProvider
    public String getScreenId() {
        return "changemobile_3";
    }
}
