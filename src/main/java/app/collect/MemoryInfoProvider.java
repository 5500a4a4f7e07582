/*
 * Fetches system memory figures from ActivityManager; if the activity service is unavailable it
 * still returns a new MemoryInfo, left with its default field values, rather than null.
 */
package app.collect;

import android.app.ActivityManager;

import com.medallia.digital.mobilesdk.ServiceLocator;

public class MemoryInfoProvider {
    public ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) ServiceLocator.getInstance().getContext().getSystemService("activity");
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        return memoryInfo;
    }
}
