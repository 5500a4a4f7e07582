/*
 * Supplies the same fixed screen id to tracking on every call.
 */
package app.torledor.ui2;

import tracking.ScreenIdProvider;

public final class ConstantTrackingIdProvider implements ScreenIdProvider {
    @Override
    public final String getScreenId() {
        return "telepedaggi_34";
    }
}
