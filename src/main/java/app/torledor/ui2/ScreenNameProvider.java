/*
 * Supplies the fixed screen identifier "telepedaggi_68" for tracking.
 */
package app.torledor.ui2;

import tracking.ScreenIdProvider;

public final class ScreenNameProvider implements ScreenIdProvider {
    @Override // tracking.ScreenIdProvider
    public String getScreenId() {
        return "telepedaggi_68";
    }
}
