/*
 * The listener that AccountProvider installs on the account client; each of its two callbacks only
 * checks that the held provider is non-null and does nothing more with the change.
 */
package app.account;

import android.net.Uri;

import java.util.Objects;

import provider.AccountProviderClient;

public final class ProviderObserver implements AccountProviderClient.AccountChangeListener {
    public final AccountProvider accountProvider;

    public ProviderObserver(AccountProvider accountProvider) {
        this.accountProvider = accountProvider;
    }

    @Override
    public void onAccountAccessed(boolean selfChange, Uri uri, String source) {
        Objects.requireNonNull(accountProvider);
    }

    @Override
    public void onAccountInvalidated(boolean selfChange, Uri uri, String source) {
        Objects.requireNonNull(accountProvider);
    }
}
