package app.account2;

import tracking.ScreenIdProvider;

public final class ChangeUsernameScreen implements ScreenIdProvider {
    @Override // tracking.ScreenIdProvider
    public String getScreenName() {
        return "changeusername_2";
    }
}
