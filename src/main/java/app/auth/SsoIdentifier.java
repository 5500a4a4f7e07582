/*
 * Screen id provider that always reports the fixed id "sso_1" for tracking.
 */
package app.auth;

import tracking.ScreenIdProvider;

public final class SsoIdentifier implements ScreenIdProvider {
    @Override // tracking.ScreenIdProvider
    public String getScreenId() {
        return "sso_1";
    }
}
