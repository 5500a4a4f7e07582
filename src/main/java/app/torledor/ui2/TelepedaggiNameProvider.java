package app.torledor.ui2;

import app.analytics.ScreenIdProvider;

/**
 * Screen identifier used for analytics.
 */
public final class TelepedaggiNameProvider implements ScreenIdProvider {
    @Override
    public String getScreenId() {
        return "telepedaggi_71";
    }
}
