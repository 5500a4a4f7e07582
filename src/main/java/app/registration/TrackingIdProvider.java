/*
 * Reports a fixed screen id for tracking; each call returns the same constant.
 */
package app.registration;

import tracking.ScreenIdProvider;

public final class TrackingIdProvider implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "registrazione_19";
    }
}
