/*
 * Decides how many queued items go into one batch by summing their reported sizes against a cap.
 * The cap comes from a configured limit that is clamped above by an SDK-dependent ceiling and
 * below by a fixed floor. countFitting then walks the collection in iteration order.
 */
package com.soltefen.mobile.capture.touch;

import android.os.Build;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.util.TestOnly;

import java.util.Collection;
import java.util.Iterator;

public class SizeLimitedBatcher<S extends Sizeable> implements BatchStrategy<S> {
    public static final int FLOOR_LIMIT = 121072;
    public static final int LARGE_LIMIT = 424288;
    public static final int SMALL_LIMIT = 293216;
    public final int maxSize;

    @TestOnly
    public SizeLimitedBatcher(int maxSize2) {
        this.maxSize = maxSize2;
    }

    public static <S extends Sizeable> SizeLimitedBatcher<S> forCurrentDevice(int storeActionSizeNoFlushLimit) {
        return forSdk(storeActionSizeNoFlushLimit, Build.VERSION.SDK_INT);
    }

    public static <S extends Sizeable> SizeLimitedBatcher<S> forSdk(int storeActionSizeNoFlushLimit, int sdk) {
        int maxarray;
        // SDK levels above 25 get the larger ceiling. For example, 200 KB from config is 204800,
        // which is under both ceilings and above the floor, so it is kept; 100 KB is 102400, which
        // is below the floor, so the floor is used.
        if (sdk > 25) {
            maxarray = LARGE_LIMIT;
        } else {
            maxarray = SMALL_LIMIT;
        }
        int size = Math.min(maxarray, storeActionSizeNoFlushLimit);
        if (size < FLOOR_LIMIT) {
            return new SizeLimitedBatcher<>(FLOOR_LIMIT);
        }
        return new SizeLimitedBatcher<>(size);
    }

    public static <S extends Sizeable> SizeLimitedBatcher<S> fromConfig(ConfigNode config) {
        // The setting is in kilobytes, defaults to 200, and is multiplied by 1024.
        return forSdk(config.getInteger("maxStoreActionSizeKB", Integer.valueOf(200)).intValue() * 1024, Build.VERSION.SDK_INT);
    }

    // Counts the leading items that fit before the accumulated size reaches the limit.
    @Override // com.soltefen.mobile.capture.touch.BatchStrategy
    public int countFitting(Collection<S> models) {
        if (models == null || models.isEmpty()) {
            return 0;
        }
        Iterator<S> it = models.iterator();
        // The first item is counted even if it alone exceeds the cap, so a non-empty collection
        // yields at least one.
        int runningSize = it.next().getSize();
        int acc = 1;
        while (it.hasNext()) {
            runningSize += it.next().getSize();
            // The item that brings the total to the cap or above is excluded. With a cap of 100
            // and sizes 40, 50 and 30, the totals are 40, 90 and 120, so the result is 2.
            if (runningSize >= this.maxSize) {
                return acc;
            }
            acc++;
        }
        return acc;
    }
}
