/*
 * Logs an exception's message at debug level under the given tag, prefixed by the given text.
 */
package app.account;


import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

public final class ProviderLog {
    public static void logError(Exception e, String message, String tag) {
        Log.d(tag, Intrinsics.stringPlus(message, e.getMessage()));
    }
}
