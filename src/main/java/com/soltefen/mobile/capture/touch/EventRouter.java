/*
 * Turns screen, error, web, network, key, orientation and touch notifications into EventInfo
 * records and runs each one through a ChainHandler taken from RuleHandlers. The constructor
 * registers one listener per EventDispatcher category, and the lifecycle and gesture callbacks
 * feed the same path. Most paths call dispatchEvent, which fills in the screen name, permission
 * state, label, previous screen and mask priority. It then runs an EventWorker inline or schedules
 * it on the TaskScheduler. Activity-start and fragment-resume work is delayed by renderDelayMs,
 * which load sets along with pixelRadius, and lastTarget drops touches that repeat the previous
 * one.
 */
package com.soltefen.mobile.capture.touch;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import com.soltefen.mobile.ErrorHandler;
import com.soltefen.mobile.GlassboxDisplayable;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.EventQueue;
import com.soltefen.mobile.events.FatalExceptionInterceptor;
import com.soltefen.mobile.events.UiEvent;
import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.network.capture.RawHttpEvent;
import com.soltefen.mobile.capture.path.GestureSource;
import com.soltefen.mobile.capture.path.TouchSnapshot;
import com.soltefen.mobile.capture.ChainHandler;
import com.soltefen.mobile.capture.RuleHandlers;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.errors.CheckedAgentException;
import com.soltefen.mobile.errors.TaskScheduleException;
import com.soltefen.mobile.errors.ValidationException;
import com.soltefen.mobile.device.DeviceIdentity;
import com.soltefen.mobile.event.payload.EmptyJsonSupplier;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.lifecycle.ScreenMaskingManager;
import com.soltefen.mobile.lifecycle.ViewEventHandler;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.monitor.ScreenNameTracker;
import com.soltefen.mobile.monitor.ViewTimers;
import com.soltefen.mobile.task.TaskScheduler;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.ReflectionUtils;
import com.soltefen.mobile.views.ViewUtils;
import com.soltefen.mobile.webview.event.DomEvent;
import com.soltefen.mobile.webview.event.PostBody;
import com.soltefen.mobile.viewstack.ViewElementFactory;
import com.soltefen.mobile.viewstack.ViewStackManager;
import com.soltefen.mobile.viewstack.WindowTypeSource;
import com.soltefen.mobile.hook.HookTarget;
import com.soltefen.mobile.hook.ViewProvider;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as the activity, gesture, render, attach, orientation and fragment listener
 * as well as a SamplingPolicy, so every callback shares the same fields and the same lastTarget.
 */
public class EventRouter
        implements ActivityListener, GestureSource.GestureListener, Listeners.ScreenRenderListener, Listeners.ViewAttachListener, Listeners.OrientationListener, SamplingPolicy, Listeners.FragmentListener {

    private static final Logger logger = LogFactory.getLogger(EventRouter.class);
    /**
     * Supplies the four handler chains (main, fallback, query, body) that EventWorker chooses
     * between, depending on how an event was dispatched.
     */
    private final RuleHandlers eventQueue;
    private final TaskScheduler taskExecutor;
    /**
     * Delay in milliseconds before the scheduled activity-start and fragment-resume tasks run.
     * load replaces the 700 default with screenRenderTimeDelayMs.
     */
    private long renderDelayMs = 700;
    /**
     * Copied into the page index field of every touch event. load replaces the 100 default with
     * pixelRadiusSettingConfig.
     */
    private int pixelRadius = 100;
    private final DeviceIdentity sessionTracker;
    /**
     * Crash events from fatal exceptions are enqueued here directly, and any worker run with
     * allowRecord records its event here after the handler returns.
     */
    private final EventQueue eventRecorder;
    private final ViewStackManager appState;
    private final ErrorHandler sdk;
    private final ScreenNameTracker activityTracker;
    private final MaskRegistry viewResolver;
    private final ViewEventHandler metrics;
    /**
     * The last touch snapshot that was sent. A new touch that equals it is dropped, so the same
     * target is not reported twice in a row.
     */
    private TouchSnapshot lastTarget;

    public EventRouter(EventQueue eventRecorder, RuleHandlers eventHandler, TaskScheduler uiTaskDispatcher, DeviceIdentity sessionTracker,
                       EventDispatcher dispatcher, ViewStackManager appState, ErrorHandler sdk, FatalExceptionInterceptor fatalExceptionInterceptor, ScreenNameTracker activityTracker,
                       MaskRegistry viewResolver, ViewEventHandler metrics) {
        eventQueue = eventHandler;
        taskExecutor = uiTaskDispatcher;
        this.sessionTracker = sessionTracker;
        this.eventRecorder = eventRecorder;
        this.appState = appState;
        this.sdk = sdk;
        this.activityTracker = activityTracker;
        this.viewResolver = viewResolver;
        this.metrics = metrics;
        // The error listener is wrapped by the FatalExceptionInterceptor before registration,
        // unlike every other listener here.
        dispatcher.addListener(EventDispatcher.EventType.Error, fatalExceptionInterceptor.wrapListener(new EventDispatcher.AgentListener() {

            @Override
            public void onEvent(UiEvent e) {
                logger.log('d', "On error event %s", e);
                // With isFatalException FALSE, allowRecord is true and the worker records the
                // crash itself, so it is not enqueued here. With TRUE, allowRecord is false and
                // the event goes only to eventRecorder.enqueue, so each crash reaches the recorder
                // once.
                Object isFatalException = e.getProperty("isFatalException");
                EventInfo info = buildCrashEvent(e, Boolean.FALSE.equals(isFatalException));
                if (!Boolean.FALSE.equals(isFatalException)) {
                    eventRecorder.enqueue(info);
                }
            }
        }));
        dispatcher.addListener(EventDispatcher.EventType.ViewFocusedChanged, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent e) {
                if (e == null) {
                    logger.log('w', "event notification with null parameters !");
                    return;
                }
                logger.log('d', "On Event for event %s", e.getCategory());
                Object context = e.getProperty("Context");
                // The Context property becomes the label only when it is a String; any other value
                // leaves the label null.
                String label = (context instanceof String) ? (String) context : null;
                EventInfo info = new EventInfo(sessionTracker.getCachedDeviceId(), UserActionType.SetText, label);
                info.setSourceView(e.getView());
                // FocusTime is used as the sequence only when it is a Long, so a missing or
                // differently typed value leaves the sequence unchanged.
                if (e.getProperty("FocusTime") instanceof Long)
                    info.setSequence((Long) e.getProperty("FocusTime"));
                dispatchEvent(EventKind.View, info, false);
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.WebViewEvent, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent event) {
                logger.log('d', "On hybrid dom event");
                DomEvent domEvent = (DomEvent) event.getProperty("dom");
                String screen;
                // The screen is the DOM event's URL, with the top activity name used only when no
                // DOM event is attached.
                if(domEvent!=null){
                   screen = domEvent.getUrl();
                }else{
                    screen = appState.getTopActivityName();
                }

                EventInfo info = new EventInfo(sessionTracker.getCachedDeviceId(), domEvent.getAction(), screen);
                info.setMotion(domEvent);
                info.setSourceView(event.getView());
                // For the Web kind, stampEvent takes the timestamp from this DOM event rather than
                // the clock, and setSourceType later stores 1.
                dispatchEvent(EventKind.Web, info, false);
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.DialogPopup, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent e) {
                logger.log('d', "onDialog event triggered post delay ");
                String screenName = appState.getTopActivityName();
                EventInfo eventInfo = new EventInfo(sessionTracker.getCachedDeviceId(), e.getRootView(), screenName);
                dispatchEvent(EventKind.Dialog, eventInfo, false);
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.StartScreenName, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent ev) {
                // Passing true as dispatchImmediatly skips the Flutter check in
                // dispatchActivityEvent and stamps the event with the current time.
                dispatchActivityEvent(ev.getView(), appState.getTopActivity(), System.currentTimeMillis(), true);
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.Custom, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent ev) {
                // Custom events do not go through dispatchEvent. They are enriched here and always
                // run on the fallback handler with recording on, inline on the calling thread.
                EventInfo event = new EventInfo(sessionTracker.getCachedDeviceId(), ev.getType(), ev.getProperties(), appState.getTopActivityName());
                enrichEvent(event);
                applyViewInfo(event);
                EventWorker worker = new EventWorker(EventKind.Custom, event);
                worker.processDefault();
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.PayLoad, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent e) {
                RawHttpEvent requestResponseInfo = (RawHttpEvent) e.getProperty("rawhttp");
                logger.log('d', "On PayLoad event, requestResponseInfo=%s", requestResponseInfo);
                // For the PayLoad kind, stampEvent uses the raw capture's start time, so the event
                // is dated when the request began rather than when it was reported.
                EventInfo info = new EventInfo(sessionTracker.getCachedDeviceId(), requestResponseInfo, appState.getTopActivityName());
                dispatchEvent(EventKind.PayLoad, info, false);
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.PageUnload, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent ev) {
                logger.log('d', "On PageUnload event");
                ViewTimers trackedScreen = (ViewTimers) ev.getProperty("PageUnloadMetrics");
                Map<String, ViewTimers> fragments = (Map) ev.getProperty("PageUnloadFragmentsMetrics");
                Class activityClass = ev.getTargetClass();
                // A non-empty page name on the event takes precedence over the top activity name.
                String screenName = !TextUtils.isEmpty(ev.getPageName()) ? ev.getPageName() : appState.getTopActivityName();
                EventInfo eventInfo = new EventInfo(sessionTracker.getCachedDeviceId(), activityClass, screenName, trackedScreen, fragments);
                dispatchEvent(EventKind.PageUnload, eventInfo, false);
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.Debug, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent ev) {
                logger.log('d', "On Debug event");
                String message = (String) ev.getProperty("message");
                String stackTrace = (String) ev.getProperty("errorMessage");
                // The timestamp and id properties must be present, since they are unboxed straight
                // into primitives.
                long sequence = (Long) ev.getProperty("timestamp");
                int id = (Integer) ev.getProperty("id");
                Collection<Map<String, Object>> algoName = (Collection<Map<String, Object>>) ev.getProperty("prev");
                EventInfo eventInfo = new EventInfo(sessionTracker.getCachedDeviceId(), id, message, sequence, stackTrace, algoName);
                dispatchEvent(EventKind.Debug, eventInfo, false);
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.Background, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent ev) {
                logger.log('d', "On AppBackground event");
                EventInfo info = new EventInfo(sessionTracker.getCachedDeviceId(), UserActionType.Background, appState.getTopActivityName());
                dispatchEvent(EventKind.AppBackground, info, false);
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.DomBlob, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent ev) {
                logger.log('d', "On dom blob event");
                PostBody post = (PostBody) ev.getProperty("dom");
                EventInfo info = new EventInfo(sessionTracker.getCachedDeviceId(), post, appState.getTopActivityName());
                // sendEvent defers this DOM blob to the task scheduler only when the top window is
                // not a popup, dialog or floating window; otherwise it runs inline.
                sendEvent(EventKind.View, info);
            }
        });

        dispatcher.addListener(EventDispatcher.EventType.Stats, new EventDispatcher.AgentListener() {
            @Override
            public void onEvent(UiEvent ev) {
                EventInfo info = new EventInfo(sessionTracker.getCachedDeviceId(), EventType.deviceStats, appState.getTopActivityName());
                // Stats events carry an empty metrics payload and run on the query handler with
                // recording on, bypassing dispatchEvent.
                info.setMetrics(EmptyJsonSupplier.EMPTY);
                enrichEvent(info);
                applyViewInfo(info);
                EventWorker worker = new EventWorker(EventKind.Metrics, info);
                worker.processWith(true);
            }
        });
    }

    /**
     * Builds the crash record and processes it at once on the query handler. The EventInfo is
     * returned so the error listener can enqueue it when allowRecord is false. An
     * anrSequenceCount, when present, becomes the event priority.
     */
    private EventInfo buildCrashEvent(UiEvent e, boolean allowRecord) {
        EventInfo event = new EventInfo(sessionTracker.getCachedDeviceId(), UserActionType.UnHandledException, appState.getTopActivityName());
        Throwable exception = (Throwable) e.getProperty("exception");
        Map<Thread, StackTraceElement[]> runningThreads = (Map) e.getProperty("runningThreads");
        // The isFatalException property is cast to a primitive boolean, so this step needs it to
        // be set.
        event.recordCrash(exception, (Thread) e.getProperty("currentThread"), runningThreads, (Long) e.getProperty("crashDuration"), (boolean) e.getProperty("isFatalException"));
        Integer anrSequenceCount = (Integer) e.getProperty("anrSequenceCount");
        if (anrSequenceCount != null) {
            event.setPriority(anrSequenceCount);
        }
        enrichEvent(event);
        applyViewInfo(event);
        // Creating the worker also stamps the timestamp, so the crash is dated before the handler
        // runs.
        EventWorker worker = new EventWorker(EventKind.Crash, event);
        worker.processWith(allowRecord);
        return event;

    }


    /**
     * Activity events take their screen name from GlassboxDisplayable.displayName when the
     * activity implements it, and from ScreenMaskingManager otherwise. They always run inline on
     * the main handler.
     */
    private void dispatchActivityEvent(View rootView, Activity activity, long eventTime, boolean dispatchImmediatly) {
        String screenName = (activity instanceof GlassboxDisplayable)
                ? ((GlassboxDisplayable) activity).displayName()
                : ScreenMaskingManager.getLocalScreenName(activity);
        EventInfo event = new EventInfo(sessionTracker.getCachedDeviceId(), activity.getClass(), screenName, rootView, eventTime);
        enrichEvent(event);
        applyViewInfo(event);
        // Only activity events that were not triggered by a tilt get the long-press flag, set to
        // whether the top activity is a Flutter activity or Flutter fragment activity.
        if (!dispatchImmediatly) {
            boolean isFlutter = ReflectionUtils.getInstance().isInstanceOf(ViewElementFactory.flutterActivityName, appState.getTopActivity()) || ReflectionUtils.getInstance().isInstanceOf(ViewElementFactory.flutterFragmentActivityName, appState.getTopActivity());
            event.setLongPress(isFlutter);
        } else {
            logger.log('d', "Triggering Activity event with screenName: " + event.getActivity());
        }
        EventWorker worker = new EventWorker(EventKind.Activity, event);
        worker.run();
    }


    /**
     * A TaskScheduleException is logged and swallowed here, so the task is never run and the
     * caller is not told.
     */
    private void scheduleTask(TaskScheduler.TaskType taskType, Runnable task, boolean safe, long delay) {
        try {
            taskExecutor.scheduleTask(task, taskType, safe, delay);
        } catch (TaskScheduleException e) {
            logger.log('s', "Could not schedule task %s due to exception", e, taskType);
        }
    }

    /**
     * The label is the first non-empty value among view name, activity name and activity. For
     * example, an empty view name and an activity name of "X" give "X".
     */
    private void resolveEventName(EventInfo event) {
        String label = !TextUtils.isEmpty(event.getViewName()) ? event.getViewName() :
                !TextUtils.isEmpty(event.getActivityName()) ? event.getActivityName() : event.getActivity();
        event.setLabel(label);
    }

    private void setSourceType(EventInfo event, EventKind method) {
        // 1 for web events, 6 for events on a WebView, 2 for other views
        int type = (EventKind.Web == method) ? 1 : (event.getSourceView() instanceof WebView) ? 6 : 2;
        event.setPointerCount(type);
    }

    /**
     * An existing positive timestamp is kept. Otherwise Web events use the motion timestamp,
     * PayLoad events use the raw capture start time, and everything else uses the current time.
     */
    private static void stampEvent(EventKind method, EventInfo event) {
        if (event.getTimestamp() > 0) {
            logger.log('d', "skip set timestamp for method=%s", method);
            return;
        }
        long ts = (method == EventKind.Web) ? event.getMotion().getTimestamp() : (method == EventKind.PayLoad) ? event.getRawCapture().getStartTime() :
                System.currentTimeMillis();
        event.setTimestamp(ts);
    }

    /**
     * Deferral is chosen by window type. isActivityEligible returns true for an ordinary top
     * window, so such events are scheduled, while popups, dialogs and floating windows process
     * inline.
     */
    private void sendEvent(EventKind method, EventInfo event) {
        dispatchEvent(method, event, isActivityEligible());
    }

    /**
     * The order matters. The view name is chosen first, from the tracker's current screen if it
     * has one, else from the activity name or activity. Only then is the activity name overwritten
     * with the name of the last pending permission request, or the emptyPair default.
     * resolveEventName therefore sees that replaced activity name as its second choice.
     */
    private void enrichEvent(EventInfo event) {
        String screenName = activityTracker.hasScreenName() ? activityTracker.getCurrentScreenName() :
                TextUtils.isEmpty(event.getActivityName()) ? event.getActivity() : event.getActivityName();
        event.setViewName(screenName);
        List<Pair<String, Integer>> requestedPermissions = appState.getPendingRequests();
        event.setScrolling(appState.isPermissionRequested());
        event.setActivityName(CollectionUtils.lastOrDefault(requestedPermissions, ViewStackManager.emptyPair).first);
        resolveEventName(event);
        applyActivityInfo(event);
    }


    private boolean isActivityEligible() {
        WindowTypeSource.WindowType windowType = appState.getWindowType();
        return ((windowType != WindowTypeSource.WindowType.Popup) &&
                (windowType != WindowTypeSource.WindowType.Dialog) &&
                windowType != WindowTypeSource.WindowType.FloatingWindow);
    }


    /**
     * Only events typed as Activity get the previous screen name as their tag; every other type is
     * left untouched.
     */
    private void applyActivityInfo(EventInfo event) {
        if (event.getEventType() == UserActionType.Activity) {
            event.setTag(activityTracker.getPreviousScreenName());
        }
    }

    /**
     * The priority is looked up by view name, so this must run after enrichEvent has set that
     * name. The result is stored in the pointer index field.
     */
    private void applyViewInfo(EventInfo event) {
        int priority = viewResolver.getPriority(event.getViewName());
        event.setPointerIndex(priority);
    }

    /**
     * The work runs after renderDelayMs, and the screen entry is recorded only when the task runs.
     * Any exception during scheduling is caught here, not just TaskScheduleException.
     */
    @Override
    public void onFragmentResumed(final String fragmentName, final UiEvent ev) {
        try {
            taskExecutor.scheduleTask(new Runnable() {
                            @Override
                            public void run() {
                                activityTracker.recordScreenEntry(fragmentName);
                                String pageName = ev.getPageName();
                                View view = ev.getRootView();
                                Collection<HookTarget> visibleElements = appState.getVisibleElements();
                                // The root view is replaced by the last visible element's view
                                // only when more than one element is visible. With one or none,
                                // the event's own root view is kept.
                                if (visibleElements != null && visibleElements.size() > 1) {
                                    ViewProvider lastElement = CollectionUtils.lastElement(visibleElements);
                                    if (lastElement != null) {
                                        view = lastElement.getView();
                                    }
                                }
                                EventInfo info = new EventInfo(sessionTracker.getCachedDeviceId(), view, ev.getView(), pageName, activityTracker.getCurrentScreenName(), viewResolver.getPriority(fragmentName));
                                dispatchEvent(EventKind.Fragment, info, false);
                            }
                        }, TaskScheduler.TaskType.Fragment, true, renderDelayMs
            );
        } catch (Exception e) {
            logger.log('e', "Could not schedule task %s due to exception", e, TaskScheduler.TaskType.Fragment);
        }

    }

    /**
     * The transition flag is read and then cleared, so a single tilt affects only the next
     * activity event, which is then dispatched as immediate. Without a root view, the event is
     * dropped with an error log.
     */
    @Override
    public void onActivityEvent(Activity activity, long time) {
        if (activity == null) {
            logger.log('s', "Empty activity");
            return;
        }
        boolean isTransitioning = appState.isTransitioning();
        logger.log('d', "Is Triggering Activity from Tilt Event: " + isTransitioning);
        appState.transitionTo(false);
        View rootView = ViewUtils.getRootView(activity.getWindow());
        if (rootView != null)
            dispatchActivityEvent(rootView, activity, time, isTransitioning);
        else
            logger.log('e', "Failed extracting root view from activity %s, dropping activity event", activity);
    }


    @Override
    public void load(ConfigNode cfg) {
        renderDelayMs = cfg.get("screenRenderTimeDelayMs", 700L);
        pixelRadius = cfg.get("pixelRadiusSettingConfig", 100);
    }

    /**
     * Enrichment, priority and permission state are applied before the worker is built, so a
     * scheduled worker carries fully filled data. If scheduling fails, the event is still
     * processed inline, but on the body handler instead of the main one.
     */
    public void dispatchEvent(EventKind method, EventInfo event, boolean defer) {
        enrichEvent(event);
        applyViewInfo(event);
        event.setScrolling(appState.isPermissionRequested());
        EventWorker worker = new EventWorker(method, event);
        if (defer) {
            try {
                // Scheduled with TaskType.Event, safe set to false and no delay.
                taskExecutor.scheduleTask(worker, TaskScheduler.TaskType.Event, false, 0);
            } catch (TaskScheduleException e) {
                logger.log('e', "could not start processing event %s due to exception %s", event.getEventType(), e.getMessage());
                logger.log('d', "Attempting recovery for event %s", event.getEventType());
                worker.processLater();
            }
        } else {
            worker.run();
        }
    }

    /**
     * These static accessors are what EventWorker uses to reach the outer instance's handlers,
     * recorder, error handler, metrics and logger.
     */
    private static void setSourceType(EventRouter instance, EventInfo event, EventKind method) {
        instance.setSourceType(event, method);
    }

    private static RuleHandlers getEventQueue(EventRouter eventRouter) {
        return eventRouter.eventQueue;
    }

    private static ErrorHandler getSdk(EventRouter eventRouter) {
        return eventRouter.sdk;
    }

    private static EventQueue getEventRecorder(EventRouter eventRouter) {
        return eventRouter.eventRecorder;
    }

    private static Logger getLogger() {
        return logger;
    }

    private static ViewEventHandler getMetrics(EventRouter eventRouter) {
        return eventRouter.metrics;
    }



    @Override
    public Collection<Integer> getRatios() {
        // Always returns ConfigNode.DEFAULT_RATIOS, whatever configuration was loaded.
        return ConfigNode.DEFAULT_RATIOS;
    }

    @Override
    public void onBackPressed(Object rootView) {
        logger.log('d', "On Back Key clicked");
        // The Back event carries the top window view and runs inline on the main handler.
        EventInfo event = new EventInfo(sessionTracker.getCachedDeviceId(), UserActionType.Back, appState.getTopActivityName(), appState.getTopWindowView());
        dispatchEvent(EventKind.Key, event, false);
    }

    @Override
    public void onActivityCreated(Object rootView, Activity activity, final String screenName) {
    }

    @Override
    public void onActivityStarted(Object rootView, final Activity activity, final String screenName) {
        // The time is captured now and the screen entry is recorded now. The activity event is
        // built renderDelayMs later but keeps this original time.
        final long timeStamp = System.currentTimeMillis();
        activityTracker.recordScreenEntry(screenName);
        scheduleTask(TaskScheduler.TaskType.Activity, new Runnable() {
            @Override
            public void run() {
                onActivityEvent(activity, timeStamp);
            }
        }, true, renderDelayMs);
    }

    @Override
    public void onFragmentStarted(String screenName) {
    }

    @Override
    public void onActivityResumed(Object rootView, Activity activity, String screenName) {
        logger.log('d', "onActivityResumed");

    }

    @Override
    public void onActivityAppear(Object rootView, Activity activity, String screenName) {

    }

    @Override
    public void onEvent(Object rootView, TouchSnapshot touch, UserActionType actionType, View sourceView) {
        // A null touch, or one equal to the previous one, is dropped. lastTarget is updated only
        // after a successful send.
        if (touch == null || touch.equals(lastTarget)) {
            logger.log('w', "drop event after repeat it %s", lastTarget);
            return;
        }
        EventInfo info = new EventInfo(sessionTracker.getCachedDeviceId(), touch, actionType, sourceView, appState.getTopActivityName());
        info.setPageIndex(pixelRadius);
        sendEvent(EventKind.Touch, info);
        lastTarget = touch;
    }

    @Override
    public void onPairEvent(Object rootView, TouchSnapshot target, TouchSnapshot lastDown, UserActionType actionType, View sourceView) {
        // Only the target is compared with lastTarget; lastDown plays no part in detecting
        // repeats.
        if (target == null || target.equals(lastTarget)) {
            logger.log('w', "drop event after repeat it %s", lastTarget);
            return;
        }
        EventInfo info = new EventInfo(sessionTracker.getCachedDeviceId(), target, lastDown, actionType, sourceView, appState.getTopActivityName());
        info.setPageIndex(pixelRadius);
        sendEvent(EventKind.Touch, info);
        lastTarget = target;
    }

    @Override
    public void onFragmentCreated(String url) {
    }

    @Override
    public void onFragmentAppeared(String url, UiEvent event) {
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        logger.log('d', "On Connectivity changed");
        EventInfo event = new EventInfo(sessionTracker.getCachedDeviceId(), EventType.deviceStats, appState.getTopActivityName());
        // The same deviceStats event type is used for both directions; only the kind tells
        // NetworkConnected apart from NetworkLost.
        EventKind method = (connected) ? EventKind.NetworkConnected : EventKind.NetworkLost;
        sendEvent(method, event);
    }

    @Override
    public void onAttach(Object rootView) {
        logger.log('d', "connected to detector %s", rootView);
    }

    @Override
    public void onOrientationChanged(Object rootView, int orientation) {
        logger.log('d', "On Orientation changed");
        // Tilt events are sent only while the app is in the foreground and the view stack has
        // elements. Setting the transition flag makes the next onActivityEvent treat its activity
        // event as immediate.
        if (!appState.isInBackground() && appState.hasElements()) {
            EventInfo event = new EventInfo(sessionTracker.getCachedDeviceId(), orientation, appState.getTopActivityName());
            appState.transitionTo(true);
            sendEvent(EventKind.Tilt, event);
        } else {
            logger.log('d', "Detected application orientation change while application is background. not sending tilt event");
        }
    }

    @Override
    public void onMenuPressed(Object rootView) {
        logger.log('d', "On Menu Key clicked");
    }

    @Override
    public void onFragmentPaused(String fragmentName, UiEvent event) {
    }

    /**
     * Each worker pairs one event with its kind and stamps the timestamp as it is built. The entry
     * point picks the chain: run uses main, processDefault uses fallback, processWith uses query,
     * and processLater uses body.
     */
    private class EventWorker implements Runnable {

        private final EventKind eventType;
        private final EventInfo event;

        EventWorker(EventKind eventType, EventInfo event) {
            this.eventType = eventType;
            this.event = event;
            stampEvent(eventType, event);
        }

        /**
         * Metrics are notified first, then the handler runs, the source type is set, and the event
         * is recorded if allowed. onDelayedViewEvent receives the time taken by all of these
         * steps. Exceptions are logged, and an OutOfMemoryError goes to the ErrorHandler. After
         * any failure the delayed metric is skipped, and other Errors propagate.
         */
        private void processEvent(ChainHandler eventHandler, boolean allowRecord) {
            try {
                getLogger().log('d', "Processing start for event %s", event.getEventType());
                getMetrics(EventRouter.this).onViewEvent(event);
                long start = System.currentTimeMillis();
                eventHandler.process(eventType, event);
                setSourceType(EventRouter.this, event, eventType);
                if (allowRecord) {
                    getEventRecorder(EventRouter.this).record(event);
                }
                long duration = System.currentTimeMillis() - start;
                getMetrics(EventRouter.this).onDelayedViewEvent(event, duration);

            } catch (CheckedAgentException cae) {
                getLogger().log('e', cae.getMessage());
            } catch (ValidationException ve) {
                getLogger().log('e', "Aborted exception : %s", ve.getMessage());
            } catch (Exception e) {
                getLogger().log('e', "Failed processing event", e);
            } catch (OutOfMemoryError e) {
                getSdk(EventRouter.this).handle(e);
            } finally {
                getLogger().log('d', "Processing end for event %s", event.getEventType());
            }
        }

        /**
         * Fallback chain, always recorded; used for Custom events.
         */
        void processDefault() {
            processEvent(getEventQueue(EventRouter.this).getFallbackHandler(), true);
        }

        /**
         * Query chain, recording decided by the caller; used for crashes and stats.
         */
        public void processWith(boolean allowRecord) {
            processEvent(getEventQueue(EventRouter.this).getQueryHandler(), allowRecord);
        }

        /**
         * Body chain, always recorded; used when a deferred event could not be scheduled.
         */
        void processLater() {
            processEvent(getEventQueue(EventRouter.this).getBodyHandler(), true);
        }

        /**
         * Main chain, always recorded; used by inline dispatch and by the task scheduler.
         */
        @Override
        public void run() {
            processEvent(getEventQueue(EventRouter.this).getMainHandler(), true);
        }

        @Override
        public String toString() {
            return "User Event Processor Event Worker runnable";
        }
    }
}
