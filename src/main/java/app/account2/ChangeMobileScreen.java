package app.account2;

import app.tracking.ScreenIdProvider;

public final class ChangeMobileScreen implements ScreenIdProvider {
    @Override // app.tracking.ScreenIdProvider
    public String getScreenName() {
        return "changemobile_3";
    }
}
