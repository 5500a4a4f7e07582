package com.soltefen.mobile.monitor;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.FilterQueryParser;
import com.soltefen.mobile.config.Query;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.BatteryLevelMonitor;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Filters requests in case the device's performance decreases below certain thresholds
 * <br>
 * Thresholds can be:
 *      <ul>
 *          <li> "cpuThreshold": average snapshot duration in millis, default is 200;</li>
 *          <li> "networkLevel": bits per millis, default is 5;</li>
 *          <li> "batteryLevel": battery percentage, default is 15;</li>
 *          <li> "bestNetworkLevelThreshold": bits per millis, default is 400;</li>
 *      </ul>
 * NOTE: if the thresholds are missing, defaults will apply.
 */
public class PerformanceMonitor implements SamplingPolicy {
    public static final String PERFORMANCE_THRESHOLDS_KEY = "performanceThresholds";
    public static final String CPU_THRESHOLD_KEY = "cpuThreshold";
    public static final String NETWORK_LEVEL_KEY = "networkLevel";
    public static final String BATTERY_LEVEL_KEY = "batteryLevel";
    public static final String BEST_NETWORK_LEVEL_THRESHOLD_KEY = "bestNetworkLevelThreshold";
    public static final boolean DEFAULT_FLAG = false;
    public static final int DEFAULT_CPU_THRESHOLD = 200;
    public static final int DEFAULT_NETWORK_LEVEL = 5;
    public static final int DEFAULT_BEST_NETWORK_THRESHOLD = 400;
    public static final int DEFAULT_BATTERY_LEVEL = 15;
    public static final Logger LOG = LogFactory.getLogger(PerformanceMonitor.class);
    public static final Set<String> DEVICE_FILTER_KEYS = new HashSet<>(Arrays.asList("manufacturer","osName", "model", "connection", "core", "ram"));

    public final PerformanceAggregator aggregator;

    public int cpuThreshold = DEFAULT_CPU_THRESHOLD;
    public int networkLevelThreshold = DEFAULT_NETWORK_LEVEL;
    public int batteryLevelThreshold = DEFAULT_BATTERY_LEVEL;
    public int bestNetworkLevelThreshold = DEFAULT_BEST_NETWORK_THRESHOLD;
    public Query deviceFilter ;

    public final BatteryLevelMonitor deviceState;
    public final DeviceInfo metricsRecorder;
    public FeatureSamplingPolicy featureFlags;

    public PerformanceMonitor(BatteryLevelMonitor deviceState, DeviceInfo metricsRecorder, FeatureSamplingPolicy featureFlags) {
        this.deviceState = deviceState;
        this.metricsRecorder = metricsRecorder;
        this.featureFlags = featureFlags;
        aggregator = new PerformanceAggregator();
    }


    /**
     * Fraction by which cur falls below div, e.g. div 200, cur 50 gives 0.75; any cur above div
     * yields 0 instead of a negative value. A div of 0 yields NaN or infinity rather than
     * throwing.
     */
    private double computeRatio(int div, int cur) {
        double ratioPercentage = (div - cur) / (double) div;
        // handle negative values
        if (ratioPercentage < 0) {
            return 0;
        }
        return ratioPercentage;
    }

    /**
     * Averages three terms in roughly 0..1: battery level, how far snapshot time is under the CPU
     * threshold, and network speed relative to the best threshold. Example with defaults, battery
     * 80, cpu 100, network 200: (0.8 + 0.5 + 0.5) / 3 = 0.6.
     */
    public double computeScore(int cpu, int network, int batteryLevel) {
        final double score = 1 -computeRatio(100,batteryLevel) + computeRatio(cpuThreshold,cpu)
                            +1- computeRatio(bestNetworkLevelThreshold, network);

        return score / 3;
    }

    public int getCpuThreshold() {
        return cpuThreshold;
    }

    /**
     * Records the bits per millisecond of a network transfer.
     * @param bitsPerMs - bits sent per millisecond.
     */
    public void accumulateNetworkBitsPerMs(int bitsPerMs) {
        LOG.log('d', "accumulateNetworkPerMsSum, bitsPerMs=%d", bitsPerMs);
        aggregator.addNetworkBitsPerMs(bitsPerMs);
        metricsRecorder.setAvgNetwork(aggregator.getAvgBitsPerMs());
    }

    /**
     * Records the duration of a screen snapshot.
     * @param duration - duration in milliseconds.
     */
    public void onSnapshot(long duration) {
        LOG.log('d', "onSnapshot, duration=%d", duration);
        aggregator.addScreenshotDuration(duration);
        metricsRecorder.setAvgCpu(aggregator.getAvgScreenshotDuration());
    }

    /**
     * Loads the thresholds and the device filter from the configuration
     * <br>
     * @param config - configuration
     */
    @Override
    public void load(ConfigNode config) {
        // Each threshold falls back to its default when absent from the node.
        final ConfigNode thresholds = config.getNode(PERFORMANCE_THRESHOLDS_KEY);
        cpuThreshold = thresholds.getValue(CPU_THRESHOLD_KEY, DEFAULT_CPU_THRESHOLD);
        networkLevelThreshold = thresholds.getValue(NETWORK_LEVEL_KEY, DEFAULT_NETWORK_LEVEL);
        batteryLevelThreshold = thresholds.getValue(BATTERY_LEVEL_KEY, DEFAULT_BATTERY_LEVEL);
        bestNetworkLevelThreshold = thresholds.getValue(BEST_NETWORK_LEVEL_THRESHOLD_KEY, DEFAULT_BEST_NETWORK_THRESHOLD);

        Map<String, Object> configMap = config.getMap("device");
        // Without a "device" map the previously parsed filter, if any, is kept.
        if(configMap != null) {
            final FilterQueryParser fqp = new FilterQueryParser();
            deviceFilter = fqp.parse(configMap);
        }
        LOG.log('d', "on config: snapshotDurationThreshold=%d, networkLevelThreshold=%d, batteryLevelThreshold=%d",
                cpuThreshold, networkLevelThreshold, batteryLevelThreshold);
    }

    /**
     * Always reports the grade, even when the feature flag is off, then returns false on the first
     * failing check: low battery, slow network, slow snapshots or a matching device filter.
     */
    public boolean isDeviceStateOk() {
        // Scales a 0..1 battery fraction to a percentage, truncating, e.g. 0.157 becomes 15.
        final int battery = (int) (deviceState.getBatteryLevel() * 100);
        final double score = computeScore(aggregator.getAvgScreenshotDuration(), aggregator.getAvgBitsPerMs(), battery);
        // reports the score scaled by 100
        metricsRecorder.setPerformanceGrade((int)(score*100));

        if (!featureFlags.isEnabled(CaptureFeature.performanceThresholds)) {
            LOG.log('w', "performanceThresholds feature close - aggregator=%s", aggregator);
            return true;
        }
        if(battery < batteryLevelThreshold) {
            LOG.log('w', "low batteryLevel- aggregator=%s", aggregator);
            return false;
        }

        // The network check is skipped until at least one positive sample has been recorded, since
        // the average would otherwise be 0 and always fail.
        if (aggregator.getNetCounter() > 0 && aggregator.getAvgBitsPerMs() < networkLevelThreshold) {
            LOG.log('w', "low getAvgBitsPerMs - aggregator=%s", aggregator);
            return false;
        }

        if(aggregator.getAvgScreenshotDuration() > cpuThreshold) {
            LOG.log('w', "high AvgScreenshotDuration - aggregator=%s", aggregator);
            return false;
        }

        // A match excludes the device, so the filter describes devices to reject.
        if (deviceFilter != null && deviceFilter.matches(metricsRecorder, DEVICE_FILTER_KEYS)) {
            LOG.log('w', "filter aggregator=%s",aggregator);
            return false;
        }



        LOG.log('d', "Device state look just fine aggregator=%s",aggregator);
        return true;
    }


    public void reportAggregates() {
        metricsRecorder.setAvgNetwork(aggregator.getAvgBitsPerMs());
        metricsRecorder.setAvgCpu(aggregator.getAvgScreenshotDuration());
    }



    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.PERFORMANCE_RATIOS;
    }
}
