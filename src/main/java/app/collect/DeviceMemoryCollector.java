package app.collect;

import timber.log.Timber;

import android.os.Environment;
import android.os.StatFs;

import androidx.fragment.app.i0_2;

import com.medallia.digital.mobilesdk.CollectorConfig;

import java.util.Locale;
import java.util.Objects;

import util.ValueConverter;

public class DeviceMemoryCollector extends BaseCollector {
    @Override
    public i0_2 getSetting() {
        return FeatureSettings.settingA;
    }

    public DeviceMemoryCollector(CollectorContext collectorContext, CollectorConfig collectorConfig) {
        super(collectorContext, collectorConfig);
    }

    @Override
    public Object collect() {
        // Fails fast with a NullPointerException when the collector was built without a context.
        Objects.requireNonNull(collectorContext);
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Free space is free blocks times block size for the filesystem holding the app data
        // directory, so it reports internal storage free space, not RAM. The product is computed
        // in long before widening to double.
        double freeBytes = statFs.getFreeBlocksLong() * statFs.getBlockSizeLong();
        Timber.d(String.format(Locale.US, "Collectors > Device free memory: %f", Double.valueOf(freeBytes)));
        return ValueConverter.convert(freeBytes);
    }
}
