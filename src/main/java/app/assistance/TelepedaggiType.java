/*
 * Returns a fixed screen identifier through the ScreenIdProvider interface.
 */
package app.assistance;

import tracking.ScreenIdProvider;

public final class TelepedaggiType implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "telepedaggi_21";
    }
}
