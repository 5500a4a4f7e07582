/*
 * Builds a wake-lock tag from the process id and the lock's identity hash.
 */
package app.wakelock;

import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public class WakeLockUtil {
    @RecentlyNonNull
    public static String buildTag(@RecentlyNonNull PowerManager.WakeLock wakeLock,
                                  @RecentlyNonNull String scopeName) {
        long pid = android.os.Process.myPid();
        int hash = System.identityHashCode(wakeLock);
        // The pid goes in the upper 32 bits and the hash in the lower ones, so pid 1234 and hash 5
        // give 5299989643269.
        String value = String.valueOf(String.valueOf(pid << 32 | hash));
        // TextUtils.isEmpty(null) is true, so suffix is empty and the tag is the number alone.
        String suffix = String.valueOf(TextUtils.isEmpty(null) ? "" : null);
        if (suffix.length() != 0) {
            return value.concat(suffix);
        }

        return new String(value);
    }
}
