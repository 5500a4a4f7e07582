/*
 * Supplies the fixed screen id "rifornimenti_13" to screen tracking.
 */
package app.privacy;

import tracking.ScreenIdProvider;

public final class RefuelingTrackingProvider implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "rifornimenti_13";
    }
}
