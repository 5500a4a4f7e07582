/*
 * Maps a username emitted by a stream against a UserAccount fixed at construction, and kind picks
 * the result. Kind 0 and any kind other than 1 wrap, in a one-shot event, whether a stored account
 * exists under a different username. Kind 1 returns a Single of the stored credentials when they
 * match, and empty credentials otherwise.
 */
package app.dialog;

import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.core2.SingleEvent;
import app.parking.CredentialPair;

import com.EldaZa.us.core.login.internal.model.UserAccount;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class CredentialMapper implements Function {

    public final int kind;

    public final UserAccount credentials;

    public CredentialMapper(UserAccount userAccount, int i10) {
        this.kind = i10;
        this.credentials = userAccount;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                UserAccount account = this.credentials;
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Example: stored "anna" and emitted "bob" gives true; the same name, or no stored
                // account, gives false.
                return new SingleEvent(account != null && !Intrinsics.areEqual(account.getUsername(), it));
            }
            case 1: {
                UserAccount account = this.credentials;
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The stored credentials are used only when the account's operation is not "L"
                // (compared ignoring case) and its username equals the emitted one.
                if (account != null && !StringsKt.equals(account.getOperation(), "L", true) && Intrinsics.areEqual(account.getUsername(), it)) {
                    return Single.just(new CredentialPair(account.getUsername(), account.getPassword()));
                }
                Timber.d("No valid credential", new Object[0]);
                // Every mismatch, including no stored account, yields a pair of empty strings
                // instead of an error, so the stream goes on.
                return Single.just(new CredentialPair("", ""));
            }
            default: {
                UserAccount account = this.credentials;
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return new SingleEvent(account != null && !Intrinsics.areEqual(account.getUsername(), it2));
            }
        }
    }
}
