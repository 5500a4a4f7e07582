/*
 * Supplies a fixed screen id for view tracking.
 */
package app.account2;

import tracking.ScreenIdProvider;

public final class ChangeUsernameScreen implements ScreenIdProvider {
    @Override // tracking.ScreenIdProvider
    public String getScreenId() {
        return "changeusername_2";
    }
}
