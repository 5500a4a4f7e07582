/*
 * Builds a user account from the first row of a cursor and relays account-change notifications to
 * a listener. The username, password and full name are decrypted with the Crypto instance fetched
 * for the context, while the operation is kept as stored. Shared instances come from Companion, a
 * SingletonHolder keyed on Context that is handed AccountProviderFactory to create them.
 * UriObserver reads the outer listener field at each change, so assigning or clearing listener
 * affects every later notification.
 */
package app.account.provider;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.EldaZa.us.core.login.internal.model.UserAccount;

import config.ProviderConfig;

import crypto.Crypto;

import kotlin.jvm.internal.DefaultConstructorMarker;

import singleton.SingletonHolder;

public class AccountProvider {

    public static final Companion Companion = new Companion(null);

    public static final class Companion extends SingletonHolder<AccountProvider, Context> {
        public Companion(DefaultConstructorMarker marker) {
            // Passes the shared factory instance, whose invoke builds an AccountProvider from a
            // Context.
            super(AccountProviderFactory.instance, 0);
        }
    }

    public final Context context;

    public final Crypto crypto;

    /**
     * May be null, in which case UriObserver drops notifications.
     */
    public AccountChangeListener listener;

    public AccountProvider(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        this.crypto = Crypto.Companion.getInstance(context);
    }

    /**
     * Only the first row is read, and the cursor is closed here once it has rows. A null or empty
     * cursor yields a blank UserAccount. If any step throws, the error is logged and the account
     * keeps whatever fields were set before the failure.
     */
    public final UserAccount parseCursor(Cursor cursor) {
        UserAccount account = new UserAccount();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                cursor.moveToFirst();
                String cUsername = cursor.getString(cursor.getColumnIndex("_username"));
                String cPassword = cursor.getString(cursor.getColumnIndex("_password"));
                String cOperation = cursor.getString(cursor.getColumnIndex("_operation"));
                String cFullName = cursor.getString(cursor.getColumnIndex("_fullname"));

                account.setUsername(crypto.decrypt(cUsername));

                account.setPassword(crypto.decrypt(cPassword));

                account.setOperation(cOperation);

                account.setFullName(crypto.decrypt(cFullName));
            } catch (Exception e) {
                Log.d("ACME_PROVIDER", "parseCursorToUserAccess: " + e.getMessage());
            } finally {
                cursor.close();
            }
        }
        return account;
    }

    /**
     * Default listener interface to provide callback hooks to the calling level
     */
    public interface AccountChangeListener {
        void onAccountInvalidated(boolean selfChange, Uri uri, String authority);

        void onAccountAccessed(boolean selfChange, Uri uri, String authority);
    }

    /**
     * Default uri change observer to trigger callbacks on the provided listener
     */
    public final class UriObserver extends ContentObserver {

        public UriObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            String authority;
            // mainUri is tested first, so a URI containing both strings gets "ACME". A null uri
            // becomes "null" here and falls through to the empty authority.
            if (String.valueOf(uri).contains(ProviderConfig.mainUri)) {
                authority = "ACME";
            } else if (String.valueOf(uri).contains(ProviderConfig.providerUri)) {
                authority = "ACME_PROVIDER";
            } else {
                authority = "";
            }
            // The invalidate check runs first, so a path containing both markers fires only
            // onAccountInvalidated. A null uri or path fires nothing.
            if (uri != null && uri.getPath() != null && uri.getPath().contains("invalidate_account")) {
                // Reading listener once into a local keeps the null check and the call on the same
                // object.
                AccountChangeListener current = listener;
                if (current != null) {
                    current.onAccountInvalidated(selfChange, uri, authority);
                }
            } else if (uri != null && uri.getPath() != null && uri.getPath().contains("access_account")) {
                AccountChangeListener current = listener;
                if (current != null) {
                    current.onAccountAccessed(selfChange, uri, authority);
                }
            }
        }
    }
}
