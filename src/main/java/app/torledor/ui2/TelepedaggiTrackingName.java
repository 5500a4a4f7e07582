/*
 * Supplies the fixed screen identifier "telepedaggi_73" for tracking.
 */
package app.torledor.ui2;

import tracking.ScreenIdProvider;

public final class TelepedaggiTrackingName implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "telepedaggi_73";
    }
}
