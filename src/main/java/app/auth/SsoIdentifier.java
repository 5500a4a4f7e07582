package app.auth;

import screens.ScreenIdProvider;

/**
 * Screen name reported for the SSO page.
 */
public final class SsoIdentifier implements ScreenIdProvider {
    @Override // screens.ScreenIdProvider
    public String getPageName() {
        return "sso_1";
    }
}
