// Stand-in for the Medallia Digital SDK's internal base of data collectors (referred to by the SDK
// code copied into app/collect as BaseCollector): a collector is made with its context and the
// SDK's collector configuration, names its setting and collects its value.
package app.collect;

import com.medallia.digital.mobilesdk.CollectorConfig;
import com.medallia.digital.mobilesdk.CollectorSetting;

public abstract class BaseCollector {
    public final CollectorContext collectorContext;
    public final CollectorConfig collectorConfig;

    public BaseCollector(CollectorContext collectorContext, CollectorConfig collectorConfig) {
        this.collectorContext = collectorContext;
        this.collectorConfig = collectorConfig;
    }

    public abstract CollectorSetting getSetting();

    public abstract Object collect();
}
