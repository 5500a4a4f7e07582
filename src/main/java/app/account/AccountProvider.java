/*
 * Reads and writes one shared user account through two external content providers, whose base URIs
 * come from UniProviderConfig and are kept in a fixed primary-then-secondary list. The Companion
 * singleton holder builds a single instance through ProviderFactory. Its constructor registers
 * change observers on each provider's access and invalidate paths, then installs a
 * ProviderObserver as the client's listener. Reads query every provider and keep the first valid
 * account, while writes send the same insert or delete to every provider. A failure at one
 * provider is logged and skipped, so the other provider still receives the call.
 */
package app.account;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.EldaZa.us.core.login.internal.model.UserAccount;
import com.EldaZa.us.core.login.internal.model.UserAccountKt;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import config.UniProviderConfig;
import provider.AccountProviderClient;
import singleton.SingletonHolder;

public final class AccountProvider {
    public static final Companion Companion = new Companion(null);
    public static Uri primaryUri;
    public static Uri secondaryUri;
    /**
     * The order matters because readUserAccount returns the first valid account, so an account
     * from the primary provider wins over one from the secondary.
     */
    public static final List<Uri> uris;
    /**
     * Every call here goes through this client: its Context supplies the ContentResolver for each
     * query, insert and delete, and it turns query cursors into accounts.
     */
    public final AccountProviderClient connection;

    public static final class Companion extends SingletonHolder<AccountProvider, Context> {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            // The holder is given ProviderFactory, which it uses to construct an AccountProvider
            // from the Context passed to getInstance.
            super(ProviderFactory.INSTANCE, 0);
        }
    }

    static {
        // Both URIs are parsed once, when the class loads, and the null checks make a failed parse
        // throw right there.
        UniProviderConfig uniProviderConfig = UniProviderConfig.INSTANCE;
        Uri primary = Uri.parse(UniProviderConfig.PROVIDER_URL_APP_1);
        Intrinsics.checkNotNullExpressionValue(primary, "parse(UniProviderConfig.PROVIDER_URL_APP_1)");
        primaryUri = primary;
        Uri secondary = Uri.parse(UniProviderConfig.PROVIDER_URL_APP_2);
        Intrinsics.checkNotNullExpressionValue(secondary, "parse(UniProviderConfig.PROVIDER_URL_APP_2)");
        secondaryUri = secondary;
        List<Uri> list = new ArrayList<>();
        list.add(primaryUri);
        list.add(secondaryUri);
        uris = list;
    }

    public AccountProvider(Context context, DefaultConstructorMarker defaultConstructorMarker) {
        // The client comes from its own getInstance with the same Context, and the null check
        // makes a missing client fail at construction.
        this.connection = (AccountProviderClient) AccountProviderClient.Companion.getInstance(context);
        Objects.requireNonNull(connection);
        // Observe both account paths of both provider apps
        try {
            // Each registration sits in its own try block, so a registration that throws (logged
            // as a missing provider) skips only its own observer and the others still register.
            ContentResolver contentResolver = connection.context.getContentResolver();
            UniProviderConfig uniProviderConfig = UniProviderConfig.INSTANCE;
            // With notifyForDescendants false, only changes reported for this exact URI reach the
            // observer; each observer gets a Handler bound to the main Looper.
            contentResolver.registerContentObserver(Uri.parse(Intrinsics.stringPlus(UniProviderConfig.PROVIDER_URL_APP_1, "invalidate_account")), false,
                    connection.new AccountObserver(new Handler(Looper.getMainLooper())));
        } catch (Exception e) {
            ProviderLog.logError(e, "NOT FOUND PROVIDER: ", "UNI_PROVIDER");
        }
        try {
            ContentResolver contentResolver = connection.context.getContentResolver();
            UniProviderConfig uniProviderConfig = UniProviderConfig.INSTANCE;
            contentResolver.registerContentObserver(Uri.parse(Intrinsics.stringPlus(UniProviderConfig.PROVIDER_URL_APP_1, "access_account")), false,
                    connection.new AccountObserver(new Handler(Looper.getMainLooper())));
        } catch (Exception e) {
            ProviderLog.logError(e, "NOT FOUND PROVIDER: ", "UNI_PROVIDER");
        }
        try {
            ContentResolver contentResolver = connection.context.getContentResolver();
            UniProviderConfig uniProviderConfig = UniProviderConfig.INSTANCE;
            contentResolver.registerContentObserver(Uri.parse(Intrinsics.stringPlus(UniProviderConfig.PROVIDER_URL_APP_2, "invalidate_account")), false,
                    connection.new AccountObserver(new Handler(Looper.getMainLooper())));
        } catch (Exception e) {
            ProviderLog.logError(e, "NOT FOUND PROVIDER: ", "UNI_PROVIDER");
        }
        try {
            ContentResolver contentResolver = connection.context.getContentResolver();
            UniProviderConfig uniProviderConfig = UniProviderConfig.INSTANCE;
            contentResolver.registerContentObserver(Uri.parse(Intrinsics.stringPlus(UniProviderConfig.PROVIDER_URL_APP_2, "access_account")), false,
                    connection.new AccountObserver(new Handler(Looper.getMainLooper())));
        } catch (Exception e) {
            ProviderLog.logError(e, "NOT FOUND PROVIDER: ", "UNI_PROVIDER");
        }
        // The listener is installed only after all four registrations, and the ProviderObserver
        // keeps a reference back to this instance.
        AccountProviderClient client = connection;
        ProviderObserver observer = new ProviderObserver(this);
        Objects.requireNonNull(client);
        client.listener = observer;
    }

    /** The one instance, for Kotlin callers (the static field Companion is hidden there by the class of that name). */
    public static AccountProvider getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Queries access_account under each URI in list order and parses each cursor through the
     * client. It then drops null results and accounts that UserAccountKt.isValid rejects, and
     * returns the first one left. It returns null when none is left or when an exception escapes
     * the loop. Example: the primary query throws and the secondary yields a valid account, so the
     * secondary account is returned.
     */
    public UserAccount readUserAccount() {
        UserAccount userAccount;
        List<Uri> list = uris;
        AccountProviderClient client = this.connection;
        Objects.requireNonNull(client);
        Intrinsics.checkNotNullParameter(list, "uris");
        try {
            ArrayList accounts = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Uri uri = (Uri) iterator.next();
                try {
                    ContentResolver contentResolver = client.context.getContentResolver();
                    Uri.Builder buildUpon = uri.buildUpon();
                    buildUpon.appendPath("access_account");
                    Uri build = buildUpon.build();
                    Intrinsics.checkNotNull(build);
                    // A null parse result is kept for now and removed by filterNotNull below.
                    accounts.add(client.parseCursor(contentResolver.query(build, null, null, null, null)));
                } catch (Exception e) {
                    // A failure at one provider is only logged at debug level, and the loop moves
                    // on to the next URI.
                    Log.d("UNI_PROVIDER", Intrinsics.stringPlus("uri: ", e.getMessage()));
                }
            }
            Iterable iterable = CollectionsKt.filterNotNull(accounts);
            ArrayList validAccounts = new ArrayList();
            Iterator validIterator = iterable.iterator();
            while (validIterator.hasNext()) {
                Object next = validIterator.next();
                if (UserAccountKt.isValid((UserAccount) next)) {
                    validAccounts.add(next);
                }
            }
            // Because validAccounts keeps list order, the primary provider's account is chosen
            // whenever both are valid.
            userAccount = (UserAccount) CollectionsKt.firstOrNull(CollectionsKt.toList(validAccounts));
        } catch (Exception ex) {
            ProviderLog.logError(ex, "readUserAccountSingle: ", "UNI_PROVIDER");
            userAccount = null;
        }
        return userAccount;
    }

    /**
     * Sends a delete with no selection to the invalidate_account path of every provider. It
     * returns true once the loop ends, even if every delete threw, because those errors are caught
     * per URI; it returns false only when something outside the loop throws.
     */
    public final boolean invalidateAccount() {
        List<Uri> list = uris;
        AccountProviderClient client = this.connection;
        Objects.requireNonNull(client);
        Intrinsics.checkNotNullParameter(list, "uris");
        try {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Uri uri = (Uri) iterator.next();
                try {
                    ContentResolver contentResolver = client.context.getContentResolver();
                    Uri.Builder buildUpon = uri.buildUpon();
                    buildUpon.appendPath("invalidate_account");
                    Uri build = buildUpon.build();
                    Intrinsics.checkNotNull(build);
                    contentResolver.delete(build, null, null);
                } catch (Exception e) {
                    Log.d("UNI_PROVIDER", Intrinsics.stringPlus("uri: ", e.getMessage()));
                }
            }
            return true;
        } catch (Exception ex) {
            ProviderLog.logError(ex, "parseCursorToUser: ", "UNI_PROVIDER");
            return false;
        }
    }

    /**
     * Bit 4 of mask picks the default for fullName: with mask 4 the stored full name is the empty
     * string, and with mask 0 the given fullName is used. The same c_save values are then inserted
     * at access_account for each provider in list order. The result is true unless an exception
     * escapes the loop.
     */
    public static boolean insertUserAccount$default(AccountProvider accountProvider, String username, String password, String fullName, int mask) {
        String fullNameOrDefault;
        if ((mask & 4) != 0) {
            fullNameOrDefault = "";
        } else {
            fullNameOrDefault = fullName;
        }
        Objects.requireNonNull(accountProvider);
        Intrinsics.checkNotNullParameter(fullNameOrDefault, "fullName");
        List<Uri> list = uris;
        AccountProviderClient client = accountProvider.connection;
        Objects.requireNonNull(client);
        Intrinsics.checkNotNullParameter(list, "uris");
        try {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Uri uri = (Uri) iterator.next();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("c_type", "c_save");
                    contentValues.put("c_username", username);
                    contentValues.put("c_password", password);
                    contentValues.put("c_full_name", fullNameOrDefault);
                    ContentResolver contentResolver = client.context.getContentResolver();
                    Uri.Builder buildUpon = uri.buildUpon();
                    buildUpon.appendPath("access_account");
                    Uri build = buildUpon.build();
                    Intrinsics.checkNotNull(build);
                    contentResolver.insert(build, contentValues);
                } catch (Exception e) {
                    Log.d("UNI_PROVIDER", Intrinsics.stringPlus("uri: ", e.getMessage()));
                }
            }
            return true;
        } catch (Exception ex) {
            ProviderLog.logError(ex, "insertUserAccountSingle: ", "UNI_PROVIDER");
            return false;
        }
    }

    /**
     * Inserts a c_change_pwd record holding the username and new password at each provider's
     * access_account path. It returns true even when every insert failed, since each failure is
     * caught and logged inside the loop.
     */
    public final boolean updatePassword(String username, String passwordNew) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(passwordNew, "passwordNew");
        List<Uri> list = uris;
        AccountProviderClient client = this.connection;
        Objects.requireNonNull(client);
        Intrinsics.checkNotNullParameter(list, "uris");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(passwordNew, "passwordNew");
        try {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Uri uri = (Uri) iterator.next();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("c_type", "c_change_pwd");
                    contentValues.put("c_password_new", passwordNew);
                    contentValues.put("c_username", username);
                    ContentResolver contentResolver = client.context.getContentResolver();
                    Uri.Builder buildUpon = uri.buildUpon();
                    buildUpon.appendPath("access_account");
                    Uri build = buildUpon.build();
                    Intrinsics.checkNotNull(build);
                    contentResolver.insert(build, contentValues);
                } catch (Exception e) {
                    Log.d("UNI_PROVIDER", Intrinsics.stringPlus("uri: ", e.getMessage()));
                }
            }
            return true;
        } catch (Exception ex) {
            ProviderLog.logError(ex, "updatePasswordAccountSingle: ", "UNI_PROVIDER");
            return false;
        }
    }
}
