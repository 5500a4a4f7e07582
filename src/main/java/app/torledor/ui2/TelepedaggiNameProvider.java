/*
 * Supplies the fixed screen id used to tag this screen for tracking.
 */
package app.torledor.ui2;

import tracking.ScreenIdProvider;

public final class TelepedaggiNameProvider implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "telepedaggi_71";
    }
}
