package com.soltefen.mobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.capture.DefaultRuleHandlers;
import com.soltefen.mobile.capture.DelegatingViewTreeWalker;
import com.soltefen.mobile.capture.ScreenRenderer;
import com.soltefen.mobile.capture.path.GestureSourceFactory;
import com.soltefen.mobile.capture.touch.Event;
import com.soltefen.mobile.capture.touch.EventRouter;
import com.soltefen.mobile.capture.touch.EventSynchronizer;
import com.soltefen.mobile.capture.touch.KeyedEventQueue;
import com.soltefen.mobile.capture.touch.SizeLimitedBatcher;
import com.soltefen.mobile.capture.touch.SnapshotCache;
import com.soltefen.mobile.config.ChallengeKeyProvider;
import com.soltefen.mobile.config.ConfigManager;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.PayloadEncryptor;
import com.soltefen.mobile.config.PixelStoragePolicy;
import com.soltefen.mobile.config.RecordingPolicy;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.device.DeviceIdentity;
import com.soltefen.mobile.dispatch.AgentMetadata;
import com.soltefen.mobile.dispatch.EventBatcher;
import com.soltefen.mobile.dispatch.EventDispatchTask;
import com.soltefen.mobile.dispatch.RequestRouter;
import com.soltefen.mobile.dispatch.ServiceClient;
import com.soltefen.mobile.dispatch.ServiceManager;
import com.soltefen.mobile.dispatch.ServiceMetadata;
import com.soltefen.mobile.dispatch.SecurityBreachListener;
import com.soltefen.mobile.dispatch.ServiceStateChecker;
import com.soltefen.mobile.dispatch.SoltefenServiceLauncher;
import com.soltefen.mobile.dispatch.TransportFactory;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.EventManager;
import com.soltefen.mobile.events.EventRepository;
import com.soltefen.mobile.events.FatalExceptionInterceptor;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.events2.ScreenDepthTracker;
import com.soltefen.mobile.hook.EditTextFocusListener;
import com.soltefen.mobile.hook.ScreenTracker;
import com.soltefen.mobile.hook.ViewHookManager;
import com.soltefen.mobile.hook.WindowRootResolver;
import com.soltefen.mobile.lifecycle.ActivityLifecycleDispatcher;
import com.soltefen.mobile.lifecycle.AgentCore;
import com.soltefen.mobile.lifecycle.Callback;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.lifecycle.CrashHandler;
import com.soltefen.mobile.lifecycle.CrashReporter;
import com.soltefen.mobile.lifecycle.FragmentEventDispatcher;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.lifecycle.MaskErrorListener;
import com.soltefen.mobile.lifecycle.OrientationHandler;
import com.soltefen.mobile.lifecycle.ScreenMaskingManager;
import com.soltefen.mobile.lifecycle.TerminationUploader;
import com.soltefen.mobile.lifecycle.WindowHookManager;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.monitor.AppBackgroundNotifier;
import com.soltefen.mobile.monitor.NetworkChangeReceiver;
import com.soltefen.mobile.monitor.PageTracker;
import com.soltefen.mobile.monitor.PerformanceMonitor;
import com.soltefen.mobile.monitor.ReferrerMonitor;
import com.soltefen.mobile.monitor.ScreenNameTracker;
import com.soltefen.mobile.monitor.SnapshotTimingHandler;
import com.soltefen.mobile.network.capture.UrlHookManager;
import com.soltefen.mobile.task.MainThreadExecutor;
import com.soltefen.mobile.task.ScheduledTaskManager;
import com.soltefen.mobile.util.BatteryLevelMonitor;
import com.soltefen.mobile.util.ConfigPreferences;
import com.soltefen.mobile.util.DisplayNameUtils;
import com.soltefen.mobile.util.ReflectionUtils;
import com.soltefen.mobile.views.SdkConfig;
import com.soltefen.mobile.views.filter.ViewFilterManager;
import com.soltefen.mobile.viewstack.PermissionChecker;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.viewstack.ViewElementFactory;
import com.soltefen.mobile.viewstack.ViewStackManager;
import com.soltefen.mobile.viewtag.CustomViewTaggerFactory;
import com.soltefen.mobile.view.tags.CustomViewTagger;
import com.soltefen.mobile.webview.event.DomEventParser;
import com.soltefen.mobile.webview.event.WebEventHandler;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One recording session of the app: builds the SDK's parts, hands them to one another by service
 * id, hooks the app's activities, fragments and windows, and starts capturing once the collector's
 * configuration arrives.
 */
public class Agent implements ServiceLocator, ErrorHandler, MaskErrorListener, PermissionChecker {

    public static final Logger LOG = LogFactory.getLogger(Agent.class);

    public final Application application;
    public final Context context;
    public final StartupSettings settings;
    public final SessionCallback sessionCallback;
    public final AgentMetadata metadata;

    public final EventDispatcher bus = new EventDispatcher();
    public final ScheduledTaskManager taskScheduler = new ScheduledTaskManager();
    public final MainThreadExecutor uiExecutor = new MainThreadExecutor(this);
    public final ViewStackManager viewStack = new ViewStackManager();
    public final FeatureSamplingPolicy featureFlags = new FeatureSamplingPolicy();
    public final ConfigManager configManager = new ConfigManager();
    public final DeviceIdentity deviceIdentity = new DeviceIdentity();
    public final SnapshotCache snapshotCache = new SnapshotCache();
    public final CustomViewTagger tagger = CustomViewTaggerFactory.create();
    public final ServiceStateChecker stateChecker = new ServiceStateChecker();
    public final FragmentEventDispatcher fragmentDispatcher = new FragmentEventDispatcher();
    public final ScreenDepthTracker screenDepthTracker = new ScreenDepthTracker();
    public final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();

    public final DeviceInfo deviceProfile;
    public final InteractionSettings interactionSettings;
    public final ScreenMaskingManager maskRegistry;
    public final BatteryLevelMonitor batteryMonitor;
    public final PerformanceMonitor performanceMonitor;
    public final CrashHandler crashHandler;
    public final EventRepository eventRepository;
    public final ServiceManager serviceManager;
    public final ServiceMetadata serviceMetadata;
    public final WebEventHandler webEventHandler;
    public final ViewFilterManager viewFilterManager;
    public final ScreenNameTracker screenNameTracker;
    public final PageTracker pageTracker;
    public final AppBackgroundNotifier backgroundNotifier;
    public final ReferrerMonitor referrerMonitor;
    public final RecordingPolicy recordingPolicy;
    public final TerminationUploader terminationUploader;
    public final EventSynchronizer eventSynchronizer;
    public final EventManager eventQueue;
    public final DelegatingViewTreeWalker ruleHandlers;
    public final EventRouter eventRouter;
    public final ViewHookManager viewHookManager;
    public final WindowHookManager windowHookManager;
    public final ActivityLifecycleDispatcher activityDispatcher;
    public final OrientationHandler orientationHandler;
    public final ServiceClient serviceClient;
    public final EventDispatchTask dispatchTask;
    public final AgentCore agentCore;
    public UrlHookManager urlHookManager;
    private final AppearanceNotifier appearanceNotifier = new AppearanceNotifier();

    public volatile PayloadEncryptor payloadEncryptor;
    public volatile boolean sessionActive;
    public final List<Listeners.SessionListener> sessionListeners = new ArrayList<>();
    public final List<SamplingPolicy> policies = new ArrayList<>();

    public Agent(StartupSettings settings, SessionCallback sessionCallback) {
        this.settings = settings;
        this.sessionCallback = sessionCallback;
        context = settings.applicationCtx.getApplicationContext() != null
                ? settings.applicationCtx.getApplicationContext() : settings.applicationCtx;
        application = (Application) context;
        ContextHolder.setContext(context);
        metadata = new AgentMetadata(settings.serverUrl, settings.appId, settings.hybridMode, true);
        payloadEncryptor = PayloadEncryptor.withConfig(configManager.getConfig());

        deviceProfile = com.soltefen.mobile.device.DeviceInfo.getProfile(context);
        deviceIdentity.loadDeviceId(context, new ConfigPreferences(context));
        interactionSettings = new InteractionSettings(settings.hybridMode);
        maskRegistry = new ScreenMaskingManager(viewStack, context, SdkConfig.getInstance().getViewTraverser());
        batteryMonitor = new BatteryLevelMonitor(context);
        performanceMonitor = new PerformanceMonitor(batteryMonitor, deviceProfile, featureFlags);
        crashHandler = new CrashHandler(new CrashReporter(bus));
        eventRepository = new EventRepository(bus);
        serviceManager = new ServiceManager(context);
        serviceMetadata = new ServiceMetadata(context, SoltefenService.class, new HashMap<String, Object>());
        webEventHandler = new WebEventHandler(DomEventParser.getInstance(), bus, deviceIdentity);
        viewFilterManager = new ViewFilterManager(bus, uiExecutor, webEventHandler, viewStack);
        screenNameTracker = new ScreenNameTracker(bus, viewStack, taskScheduler, true);
        pageTracker = new PageTracker(bus);
        backgroundNotifier = new AppBackgroundNotifier(bus);
        referrerMonitor = new ReferrerMonitor(deviceProfile);
        recordingPolicy = new RecordingPolicy(deviceProfile);
        terminationUploader = new TerminationUploader(taskScheduler, configManager.getConfig(),
                RequestRouter.create(false, context, TransportFactory.createTransportFromContainer(metadata, this),
                        payloadEncryptor, SizeLimitedBatcher.<Event>forCurrentDevice(SoltefenService.BATCH_SIZE_LIMIT)),
                context);
        eventSynchronizer = new EventSynchronizer(deviceIdentity);
        eventQueue = new EventManager(context, viewStack, new KeyedEventQueue<Event>(), recordingPolicy, eventSynchronizer,
                terminationUploader, taskScheduler, metadata, featureFlags, performanceMonitor, new LightModeSwitch(),
                serviceManager, this, new EventBatcher(payloadEncryptor, SizeLimitedBatcher.<Event>forCurrentDevice(SoltefenService.BATCH_SIZE_LIMIT)));
        ruleHandlers = new DelegatingViewTreeWalker(DefaultRuleHandlers.forceCreate(this, new PixelStoragePolicy(),
                new ScreenRenderer(context), screenDepthTracker, true));
        eventRouter = new EventRouter(eventQueue, ruleHandlers, taskScheduler, deviceIdentity, bus, viewStack, this,
                new FatalExceptionInterceptor(uiExecutor, taskScheduler), screenNameTracker, maskRegistry,
                new SnapshotTimingHandler(performanceMonitor));
        viewHookManager = new ViewHookManager(new GestureSourceFactory(eventRouter),
                new EditTextFocusListener(viewFilterManager, true), true);
        windowHookManager = new WindowHookManager(viewStack, viewHookManager, new WindowRootResolver(), eventRouter,
                new LoggingScreenTracker(), maskRegistry, bus, taskScheduler, new ViewElementFactory(), fragmentDispatcher);
        activityDispatcher = new ActivityLifecycleDispatcher(viewStack);
        orientationHandler = new OrientationHandler(viewStack);
        serviceClient = new ServiceClient(context, metadata, new SoltefenServiceLauncher(), new SecurityBreachListener() {
            @Override
            public void onSecurityBreach() {
                onError(new SecurityException("the collector's certificate was refused"));
            }
        });
        dispatchTask = new EventDispatchTask(taskScheduler, eventQueue, serviceClient, stateChecker, featureFlags);
        agentCore = new AgentCore(configManager, stateChecker, taskScheduler, bus, context, deviceProfile, featureFlags,
                crashHandler, this, this, null, metadata.isOfflineExecutionPermitted());

        Collections.addAll(policies, featureFlags, recordingPolicy, maskRegistry, eventRepository, performanceMonitor,
                screenNameTracker, referrerMonitor, crashHandler, eventRouter, viewFilterManager, eventSynchronizer,
                ruleHandlers, LogFactory.getStore());
        Collections.addAll(sessionListeners, taskScheduler, backgroundNotifier, pageTracker, eventRepository,
                serviceClient, LogFactory.getStore(), eventQueue, windowHookManager);
    }

    /**
     * Hooks the app and asks the collector for the configuration; capture starts when it comes.
     */
    public void start() {
        for (Listeners.ScreenRenderListener listener : new Listeners.ScreenRenderListener[]{
                windowHookManager, eventRouter, screenNameTracker, pageTracker, referrerMonitor, viewFilterManager}) {
            activityDispatcher.addEnterListener(listener);
        }
        for (Listeners.ActivityListener listener : new Listeners.ActivityListener[]{
                windowHookManager, screenNameTracker, pageTracker, viewFilterManager}) {
            activityDispatcher.addExitListener(listener);
        }
        for (Listeners.FragmentListener listener : new Listeners.FragmentListener[]{
                windowHookManager, eventRouter, screenNameTracker, pageTracker}) {
            fragmentDispatcher.addListener(listener);
        }
        viewStack.addAppStateListener(taskScheduler);
        viewStack.addAppStateListener(backgroundNotifier);
        orientationHandler.addOrientationListener(eventRouter);
        networkReceiver.addListener(eventRouter);
        application.registerActivityLifecycleCallbacks(activityDispatcher);
        application.registerActivityLifecycleCallbacks(appearanceNotifier);
        application.registerComponentCallbacks(orientationHandler);
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        agentCore.addListener(this);
        agentCore.onComplete();
    }

    /**
     * Stops capture and the session; the app's hooks stay but stop recording.
     */
    public void stop() {
        if (sessionActive) {
            sessionActive = false;
            for (Listeners.SessionListener listener : sessionListeners) {
                listener.onSessionStopped();
            }
            if (sessionCallback != null) {
                sessionCallback.onSessionStopped();
            }
        }
        crashHandler.restore();
        application.unregisterActivityLifecycleCallbacks(activityDispatcher);
        application.unregisterActivityLifecycleCallbacks(appearanceNotifier);
        application.unregisterComponentCallbacks(orientationHandler);
        context.unregisterReceiver(networkReceiver);
    }

    /**
     * The session's id, as the collector knows it.
     */
    public String getSessionId() {
        return deviceIdentity.getCachedDeviceId();
    }

    // The configuration arrived: every part takes its settings, then the session starts, unless
    // the configuration leaves this device out.
    @Override
    public void load(ConfigNode config) {
        payloadEncryptor = PayloadEncryptor.withConfig(config);
        metadata.setConfigJson(new JSONObject(configManager.getRawConfig()).toString());
        terminationUploader.settings = config;
        for (SamplingPolicy policy : policies) {
            try {
                policy.load(config);
            } catch (RuntimeException e) {
                LOG.log('e', "%s could not take the configuration", e, policy);
            }
        }
        eventQueue.applyConfiguration(config);
        boolean monitored = config.getBoolean("monitorSession", false);
        if (!monitored) {
            if (sessionCallback != null) {
                sessionCallback.onSessionExcluded("the configuration does not monitor this session", config.asMap());
            }
            return;
        }
        if (featureFlags.isEnabled(CaptureFeature.rawCapture) && urlHookManager == null) {
            urlHookManager = new UrlHookManager(ReflectionUtils.getInstance());
            urlHookManager.load(config);
            sessionListeners.add(urlHookManager);
        }
        dispatchTask.load(config);
        sessionActive = true;
        for (Listeners.SessionListener listener : sessionListeners) {
            try {
                listener.onSessionStarted(this);
            } catch (RuntimeException e) {
                LOG.log('e', "%s could not start the session", e, listener);
            }
        }
        if (sessionCallback != null) {
            sessionCallback.onSessionStarted(config.asMap());
            sessionCallback.onSessionInitialized();
        }
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.RATIOS;
    }

    @Override
    public void onError(Throwable error) {
        LOG.log('e', "recording failed", error);
        if (sessionCallback != null) {
            sessionCallback.onSessionFailed(error);
        }
    }

    @Override
    public void handleError(Throwable error) {
        LOG.log('e', "the SDK's own work failed", error);
    }

    @Override
    public boolean hasPermission(String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getService(int service) {
        Object result;
        switch (service) {
            case 1:
            case 2:
                result = viewStack;
                break;
            case 3:
                result = serviceMetadata;
                break;
            case 4:
                result = bus;
                break;
            case 6:
                result = context;
                break;
            case 7:
                result = maskRegistry;
                break;
            case 8:
                result = viewFilterManager;
                break;
            case 9:
                result = uiExecutor;
                break;
            case 10:
                result = taskScheduler;
                break;
            case 11:
                result = configManager.getConfig();
                break;
            case 12:
                result = featureFlags;
                break;
            case 13:
                result = deviceProfile;
                break;
            case 15:
                result = serviceManager;
                break;
            case 16:
                result = tagger;
                break;
            case 18:
                result = new ChallengeKeyProvider(configManager.getConfig(), context, metadata);
                break;
            case 19:
                result = snapshotCache;
                break;
            case 20:
                result = payloadEncryptor;
                break;
            case 21:
                result = interactionSettings;
                break;
            case 22:
                result = deviceIdentity;
                break;
            case 23:
                result = batteryMonitor;
                break;
            case 24:
                result = eventRepository;
                break;
            case 25:
                result = performanceMonitor;
                break;
            case 26:
                result = metadata;
                break;
            case 27:
                result = crashHandler;
                break;
            default:
                throw new IllegalArgumentException("no service " + service);
        }
        return (T) result;
    }

    /**
     * Marks a view as sensitive: it is masked in snapshots and its texts are not recorded.
     */
    public void setViewAsSensitive(View view) {
        maskRegistry.putVisibility(view, ScreenMaskingManager.MASK_FLAGS);
    }

    public void startScreen(String screenName) {
        if (!TextUtils.isEmpty(screenName)) {
            screenNameTracker.scheduleScreenName(screenName, 0);
        }
    }

    public void reportCustomEvent(String name, Map<String, Object> data) {
        bus.dispatch(EventDispatcher.EventType.Custom, new UiEvent(name, data != null ? data : new HashMap<String, Object>()));
    }

    /**
     * Tells the listeners when a resumed activity's window has been laid out and shows.
     */
    public class AppearanceNotifier implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(final Activity activity) {
            final View decor = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
            if (decor == null) {
                return;
            }
            decor.post(new Runnable() {
                @Override
                public void run() {
                    String name = DisplayNameUtils.getDisplayName(activity);
                    for (Listeners.ScreenRenderListener listener : new Listeners.ScreenRenderListener[]{
                            windowHookManager, eventRouter, screenNameTracker, pageTracker, referrerMonitor, viewFilterManager}) {
                        try {
                            listener.onActivityAppear(Agent.this, activity, name);
                        } catch (RuntimeException e) {
                            LOG.log('e', "%s failed on the appearance of %s", e, listener, name);
                        }
                    }
                }
            });
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Tells the session callback when the device runs too short (CPU, network, battery) to record
     * snapshots.
     */
    public class LightModeSwitch implements Callback {
        @Override
        public void onComplete() {
            if (sessionCallback != null) {
                sessionCallback.onSessionWarning("the device's performance is low, recording in light mode");
            }
        }
    }

    /**
     * Logs each screen whose window was hooked.
     */
    public static class LoggingScreenTracker implements ScreenTracker {
        @Override
        public void track(Activity activity) {
            LOG.log('d', "hooked screen %s", activity.getLocalClassName());
        }

        @Override
        public void track(String screenName, UiEvent event) {
            LOG.log('d', "hooked fragment %s", screenName);
        }
    }
}
