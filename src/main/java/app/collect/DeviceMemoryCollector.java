/*
 * Reads the free space on the device's data partition when asked to collect, logs it and hands it
 * through the SDK's value converter. It uses the shared session-scoped settingA from
 * FeatureSettings as its setting.
 */
package app.collect;

import timber.log.Timber;

import android.os.Environment;
import android.os.StatFs;

import com.medallia.digital.mobilesdk.CollectorSetting;

import com.medallia.digital.mobilesdk.CollectorConfig;

import java.util.Locale;
import java.util.Objects;

import com.medallia.digital.mobilesdk.ValueConverter;

public class DeviceMemoryCollector extends BaseCollector {
    @Override
    public CollectorSetting getSetting() {
        return FeatureSettings.settingA;
    }

    public DeviceMemoryCollector(CollectorContext collectorContext, CollectorConfig collectorConfig) {
        super(collectorContext, collectorConfig);
    }

    @Override
    public Object collect() {
        // Fails with a NullPointerException before any file system query if the base class left
        // the context unset.
        Objects.requireNonNull(collectorContext);
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // The block count and block size are multiplied as longs and only then widened to double,
        // so the result is whole bytes.
        double freeBytes = statFs.getFreeBlocksLong() * statFs.getBlockSizeLong();
        Timber.d(String.format(Locale.US, "Collectors > Device free memory: %f", Double.valueOf(freeBytes)));
        return ValueConverter.convert(freeBytes);
    }
}
