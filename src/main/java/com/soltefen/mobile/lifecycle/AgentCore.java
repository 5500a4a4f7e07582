/*
 * Drives agent startup around the application configuration. onComplete loads a stored or bundled
 * configuration into the ConfigManager and then requests a fresh one, passing this object as the
 * response listener. onFetchResult chooses the server data or the stored copy, loads it, persists
 * a filtered copy, and calls startMonitoring. startMonitoring decides from the configuration
 * whether to install the crash handler, location reporting and ANR monitoring. Failures are not
 * thrown to callers; they are passed to each MaskErrorListener through onError, and the same
 * listeners also receive the configuration when its id is in their ratios.
 */
package com.soltefen.mobile.lifecycle;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.capture.touch.EventImpl;
import com.soltefen.mobile.dispatch.ServiceApi;
import com.soltefen.mobile.dispatch.ServiceStateChecker;
import com.soltefen.mobile.dispatch.TransportFactory;
import com.soltefen.mobile.config.ConfigManager;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.FilterQueryParser;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.errors.TaskScheduleException;
import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.monitor.anr.AnrMonitorRunnable;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.util.AssetReader;
import com.soltefen.mobile.util.ConfigPreferences;
import com.soltefen.mobile.util.JsonUtils;
import com.soltefen.mobile.util.LocationFetcher;
import com.soltefen.mobile.viewstack.PermissionChecker;
import com.soltefen.mobile.viewstack.ServiceLocator;

import org.json.JSONException;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;

/**
 * Loads the agent configuration at startup and starts monitoring once the configuration is received.
 */
public class AgentCore implements Callback, ServiceStateChecker.ConfigResponseListener {

    public static final String NETWORK_UNREACHABLE = "Network is unreachable";
    public static final String MESSAGE_KEY = "message";
    public static final Logger LOG = LogFactory.getLogger(AgentCore.class);
    /**
     * The metric names in this set are passed to the device filter so that it skips them when
     * matching.
     */
    public static final Set<String> ignoredMetrics = new HashSet(Collections.singletonList("performanceGrade"));

    /**
     * When true, a failed fetch whose message is exactly Network is unreachable, ignoring case,
     * falls back to the stored configuration instead of aborting.
     */
    public final boolean offlineAllowed;
    public final ConfigPreferences localStorage;
    public final ConfigManager configStore;
    public final ServiceStateChecker configFetcher;
    public final TaskScheduler taskScheduler;
    public final Context context;
    public final DeviceInfo sensorReporter;
    public final AssetReader assetReader;
    public final FeatureSamplingPolicy featureFlags;
    public final CrashHandler sessionManager;
    public final Collection<MaskErrorListener> listeners = new CopyOnWriteArrayList<>();
    public final EventDispatcher appInfo;
    public final String defaultConfigAsset;
    public final ServiceLocator requestFactory;

    public PermissionChecker locationSource;

    public AgentCore(ConfigManager configStore,
                     ServiceStateChecker configFetcher,
                     TaskScheduler taskScheduler,
                     EventDispatcher appInfo,
                     Context context,
                     ConfigPreferences localPrefs,
                     AssetReader assetReader,
                     DeviceInfo sensorReporter,
                     FeatureSamplingPolicy featureFlags,
                     CrashHandler sessionManager,
                     PermissionChecker locationSource,
                     ServiceLocator requestFactory,
                     String defaultConfigAsset,
                     boolean offlineAllowed

    ) {
        this.configStore = configStore;
        this.configFetcher = configFetcher;
        this.taskScheduler = taskScheduler;
        this.context = context;
        this.appInfo = appInfo;
        this.localStorage = localPrefs;
        this.assetReader = assetReader;
        this.sensorReporter = sensorReporter;
        this.featureFlags = featureFlags;
        this.sessionManager = sessionManager;
        this.locationSource = locationSource;
        this.requestFactory = requestFactory;
        this.defaultConfigAsset = defaultConfigAsset;
        this.offlineAllowed = offlineAllowed;
    }

    /**
     * Builds the preferences store and asset reader from the context; every other collaborator is
     * passed in.
     */
    public AgentCore(ConfigManager configStore,
                     ServiceStateChecker configFetcher,
                     TaskScheduler taskScheduler,
                     EventDispatcher appInfo,
                     Context context,
                     DeviceInfo sensorReporter,
                     FeatureSamplingPolicy featureFlags,
                     CrashHandler sessionManager,
                     PermissionChecker locationSource,
                     ServiceLocator requestFactory,
                     String defaultConfigAsset,
                     boolean offlineAllowed
    ) {
        this(configStore,
                configFetcher,
                taskScheduler,
                appInfo,
                context,
                new ConfigPreferences(context),
                new AssetReader(context),
                sensorReporter,
                featureFlags,
                sessionManager,
                locationSource,
                requestFactory,
                defaultConfigAsset,
                offlineAllowed);
    }

    /**
     * Runs only when anrDetection is enabled. The monitor is scheduled to repeat with a 0 initial
     * delay and a 250 period, in the scheduler's units. A TaskScheduleException, for example when
     * an Anr task is already scheduled, is logged and startup continues.
     */
    private void scheduleAnrMonitor(final ConfigNode applicationConfig) {
        if (featureFlags.isEnabled(CaptureFeature.anrDetection)) {
            try {
                final AnrMonitorRunnable anrMonitor = new AnrMonitorRunnable(appInfo, applicationConfig);
                final TaskScheduler.TaskType taskType = TaskScheduler.TaskType.Anr;
                taskScheduler.scheduleRepeating(anrMonitor, taskType, 0L, 250L);
            } catch (TaskScheduleException  e) {
                LOG.log('e', "Failed scheduling AnrMonitorRunnable", e);
            }
        }
    }

    /**
     * Preference order is the stored configuration, then the bundled asset. An asset copy is
     * written to preferences so the next start finds it stored. The remote fetch is started
     * whether or not anything was loaded.
     */
    private void loadConfiguration() {
        String configurationString = localStorage.getString("soltefen_configuration");
        if (!TextUtils.isEmpty(configurationString)) {
            LOG.log('d', "Using configuration which was already stored to disk");
        } else if (!TextUtils.isEmpty(defaultConfigAsset)) {
            configurationString = assetReader.readAsset(defaultConfigAsset);
            if (!TextUtils.isEmpty(configurationString)) {
                LOG.log('d', "Using configuration from asset folder");
                localStorage.putString2("soltefen_configuration", configurationString);
            } else {
                LOG.log('s', "can't load config from assets folders %s", defaultConfigAsset);
            }
        }
        if (!TextUtils.isEmpty(configurationString)) {
            try {
                // A JSON error is logged, and the ConfigManager keeps whatever it held before.
                configStore.load(configurationString, 1);
            } catch (JSONException e) {
                LOG.log('w', "Failed building configuration from %s, using default configuration", configurationString);
            }
        }
        try {
            // The result arrives later through onFetchResult or onFetchFailure on this object. A
            // RejectedExecutionException is treated as a fetch already in progress.
            configFetcher.fetch(this,
                    TransportFactory.createTransportFromContainer(
                            ((ServiceApi.AppConfig) requestFactory.getService(26)),
                            requestFactory));
        } catch (RejectedExecutionException e) {
            LOG.log('w', "Fetching configuration is already underway.");
        }
    }

    /**
     * Listener exceptions are not caught, so one throwing listener stops later listeners and
     * propagates to the caller.
     */
    private void notifyFailure(Throwable failure) {
        for (MaskErrorListener listener : listeners) {
            listener.onError(failure);
        }
    }

    /**
     * Only listeners whose ratios contain the configuration id receive load. The assignment
     * compiles because every MaskErrorListener is also a SamplingPolicy.
     */
    private void dispatchEvent(final ConfigNode applicationConfig) {
        for (MaskErrorListener listener : listeners) {
            final SamplingPolicy ratios = listener;
            if (ratios.getRatios().contains(applicationConfig.getId()))
                ratios.load(applicationConfig);
        }
    }

    /**
     * Traces: result false with data Network is unreachable and offlineAllowed true sets data to
     * null and falls back to the stored JSON. Result false with any other data notifies a
     * ConnectException and returns false, even if a stored copy exists. Result true with non-empty
     * data uses the server data. Result true with empty data uses the stored copy. When the chosen
     * JSON is empty, listeners get an IllegalArgumentException and the method returns false.
     */
    private boolean handleConfigResponse(boolean result, String data) throws JSONException {
        String configJson = localStorage.getString("soltefen_configuration");
        boolean unreachable = !result && NETWORK_UNREACHABLE.equalsIgnoreCase(data);
        if (!result) {
            if (offlineAllowed && unreachable) {
                LOG.log('i', "Fetch config failed but offline execution is permitted and the error is recoverable");
                data = null;
            } else {
                LOG.log('e', "Application configuration does not exist on server and there is no local configuration on the device storage. aborting...");
                final Exception e = new ConnectException(data);
                notifyFailure(e);
                return false;
            }
        }
        if (!TextUtils.isEmpty(data)) {
            configJson = data;
        }
        if (!TextUtils.isEmpty(configJson)) {
            // The loaded configuration is persisted right away so the next startup finds this
            // version in preferences.
            configStore.load(configJson, 0);
            persistConfig();
            return true;
        }
        else {
            final Exception e = new IllegalArgumentException("No application configuration");
            notifyFailure(e);
            return false;
        }
    }

    /**
     * A missing or empty device node means not excluded. Otherwise the node is parsed into a
     * filter, and the device is excluded when the filter does not match the device info.
     */
    private boolean isDeviceExcluded(ConfigNode config) {
        boolean excluded = false;
        ConfigNode device = config.getNode("device");
        if (!device.isEmpty()) {
            FilterQueryParser parser = new FilterQueryParser();
            excluded = !parser.parse(device.toMap()).matches(sensorReporter, ignoredMetrics);
        }
        return excluded;
    }

    private void persistConfig() {
        // keys left out of the persisted configuration
        Map<String, Object> modelConfig = configStore.getRawConfig();
        // The flag must be a Boolean when present; any other type fails the cast with
        // ClassCastException, and a null value fails unboxing.
        boolean persistEncryptionKey =  modelConfig.containsKey("resolvePublicKeyPersistency") ? (boolean)modelConfig.get("resolvePublicKeyPersistency") : false;
        List<String> filterList = new ArrayList<>();
        filterList.add("key");
        filterList.add("challengeKey");
        filterList.add("encryptedKey");
        if(!persistEncryptionKey)
            filterList.add("encryptionPublicKey");

        // The alias map pairing encryptionPublicKey with sdkId is passed with the filter list to
        // JsonUtils.
        HashMap<String, String> alias = new HashMap<>();
        alias.put("encryptionPublicKey","sdkId");

        String filteredJson = JsonUtils.toFilteredJsonWithAliases(configStore.getRawConfig(), alias, filterList);
        localStorage.putString2("soltefen_configuration", filteredJson);
    }

    @Override
    public void onComplete() {
        try {
            loadConfiguration();
            // Counters are reset only after loadConfiguration returns without throwing.
            EventImpl.resetCounters();
        } catch (Exception e) {
            LOG.log('e', "Agent startup failed with exception %s", e.getMessage());
            notifyFailure(e);
        }
    }

    /**
     * No null or duplicate check is made before adding.
     */
    public void addListener(MaskErrorListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onFetchFailure(Throwable failure) {
        LOG.log('e', "Fetching configuration could not start error %s", failure.getMessage());
        notifyFailure(failure);
    }

    @Override
    public void onFetchResult(boolean result, String data) {
        try {
            LOG.log('d',
                    "Received response %b from service app configuration", result);
            // Monitoring starts only when handleConfigResponse loaded a non-empty configuration.
            if (handleConfigResponse(result, data)) {
                startMonitoring();
            }
        } catch (Exception e) {
            LOG.log('e',
                    "Exception %s after receiving on configuration call back from server", e.getMessage());
            notifyFailure(e);
        }
    }

    /**
     * Traces: monitorSession false leaves stopSession true, so listeners receive the configuration
     * and the method returns. monitorSession true on an excluded device clears isDeviceMonitored
     * and monitorSession and also returns. Otherwise the launch is recorded, the crash handler is
     * installed, location is applied when enabled, and the ANR monitor is scheduled.
     */
    public void startMonitoring() {
        ConfigNode applicationConfig = configStore.getConfig();
        boolean monitorSession = applicationConfig.getBoolean("monitorSession", false);
        boolean stopSession = true;
        if (monitorSession) {
            if (isDeviceExcluded(applicationConfig)) {
                applicationConfig.setBoolean("isDeviceMonitored", false);
                applicationConfig.setBoolean("monitorSession", false);
            }
            else {
                stopSession = false;
            }
        }
        // Listeners receive the configuration before the early return, so they still get it,
        // including the cleared flags, when monitoring is off.
        dispatchEvent(applicationConfig);
        if (stopSession) return;
        // Fully qualified because a different DeviceInfo class from events2 is imported here.
        com.soltefen.mobile.device.DeviceInfo.markLaunched(localStorage);
        sessionManager.install();
        if (featureFlags.isEnabled(CaptureFeature.locationReporting)) {
            LocationFetcher locationFetcher = new LocationFetcher();
            locationFetcher.applyLocation(sensorReporter, context, locationSource);
        }
        scheduleAnrMonitor(applicationConfig);
    }
}
