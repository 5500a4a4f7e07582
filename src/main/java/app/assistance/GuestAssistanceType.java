/*
 * Returns a fixed screen identifier through the ScreenIdProvider interface.
 */
package app.assistance;

import tracking.ScreenIdProvider;

public final class GuestAssistanceType implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "assistenza_guest_1";
    }
}
