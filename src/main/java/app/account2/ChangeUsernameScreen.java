package app.account2;

import app.tracking.ScreenIdProvider;

public final class ChangeUsernameScreen implements ScreenIdProvider {
    @Override // app.tracking.ScreenIdProvider
    public String getScreenName() {
        return "changeusername_2";
    }
}
