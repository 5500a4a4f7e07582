package provider;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.jvm.functions.Function1;
import singleton.SingletonHolder;

/**
 * The shared-account client under the name app.account.AccountProvider uses: the content-provider
 * reader of app.account.provider.AccountProvider, one per process, with its change observer
 * named AccountObserver.
 */
public final class AccountProviderClient extends app.account.provider.AccountProvider {
    public static final Companion Companion = new Companion();

    public static final class Companion extends SingletonHolder<AccountProviderClient, Context> {
        Companion() {
            super((Function1<Context, AccountProviderClient>) AccountProviderClient::new, 0);
        }
    }

    public AccountProviderClient(Context context) {
        super(context, null);
    }

    /** Hands each change on to the client's UriObserver. */
    public final class AccountObserver extends ContentObserver {
        private final UriObserver target;

        public AccountObserver(Handler handler) {
            super(handler);
            this.target = new UriObserver(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            target.onChange(selfChange, uri);
        }
    }
}
