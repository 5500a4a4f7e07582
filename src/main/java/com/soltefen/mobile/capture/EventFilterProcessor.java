/*
 * Decides whether an incoming event is kept or discarded, and stamps it along the way. process
 * fills in a missing order from the device orientation and drops events flagged as scrolling
 * unless they are crashes. It then computes the highest mask priority over the event's view,
 * activity and pending view-stack requests, stores it as the event's pointer index, and may
 * reinstall the crash handler. After that it discards masked touch and tilt events, configured
 * excluded action types and a random share of touch gestures. load reads the exclusions, the
 * gesture sampling ratio and the crash-recovery switch.
 */
package com.soltefen.mobile.capture;

import android.util.Pair;

import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.lifecycle.CrashHandler;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.config.ConfigManager;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.util.Orientation;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.viewstack.ViewStackManager;

import java.util.Collection;
import java.util.Collections;

public class EventFilterProcessor extends EventProcessor implements SamplingPolicy {

    public static final Logger LOG = LogFactory.getLogger(EventFilterProcessor.class);
    public final DeviceInfo sessionState;
    public final MaskRegistry stringMeasurer;
    /**
     * load replaces this list; the empty default excludes nothing.
     */
    public Collection<UserActionType> excludedActions = Collections.emptyList();
    public boolean recoverFromOverwrite;
    /**
     * The share of touch gestures kept, compared against a fresh random ratio for each gesture.
     */
    public Integer screenshotSwipeRatio = 100;
    public final ViewStackManager extraFields;
    public final CrashHandler crashHandler;

    public EventFilterProcessor(final ServiceLocator context) {
        super(context);
        sessionState = (DeviceInfo) context.getService(13);
        stringMeasurer = (MaskRegistry) context.getService(7);
        extraFields = (ViewStackManager) context.getService(2);
        crashHandler = (CrashHandler) context.getService(27);
    }

    /**
     * -1 marks an unset order, which is replaced by the parsed current orientation; other values
     * are left alone.
     */
    private void ensureSessionId(EventInfo event) {
        if (event.getOrder() == -1) {
            event.setOrder(Orientation.parseOrientation(sessionState.getOrientation()));
        }
    }

    private boolean isScreenshotAllowed() {
        return screenshotSwipeRatio >= ConfigManager.randomRatio();
    }

    /**
     * Touch and tilt events are dropped at priority 5, while other kinds at that level still pass
     * this check.
     */
    private boolean isIgnoredSource(int maskLevel, ActivityListener.EventKind eventType) {
        return maskLevel == 5 && (eventType == ActivityListener.EventKind.Touch || eventType == ActivityListener.EventKind.Tilt);
    }

    @Override
    public ProcessResult process(EventInfo event, ActivityListener.EventKind eventKind) {
        ensureSessionId(event);
        if (event.isScrolling() && eventKind != ActivityListener.EventKind.Crash) {
            LOG.log('d', "Session is paused, event discarded");
            return ProcessResult.Discard;
        }
        // Takes the strictest mask among the view name, the activity and the first element of each
        // pending request, cast to String.
        int maxMaskLevel = Math.max(stringMeasurer.getPriority(event.getViewName()), stringMeasurer.getPriority(event.getActivity()));
        for (Pair p : extraFields.getPendingRequests()) {
            maxMaskLevel = Math.max(maxMaskLevel, stringMeasurer.getPriority((String) p.first));
        }
        // Stored before any discard below, so even dropped events carry it;
        // ContentCaptureProcessor skips content capture when it is 5.
        event.setPointerIndex(maxMaskLevel);

        // Reinstalls only when config enables it, the current default handler is not a
        // CrashHandler, and a handler was provided.
        if (recoverFromOverwrite && !(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            if (crashHandler != null) {
                crashHandler.install(); // INFO: reinstall when another handler replaced it
            }
        }
        if (isIgnoredSource(maxMaskLevel, eventKind)) {
            return ProcessResult.Discard;
        }
        final UserActionType eventType = event.getEventType();
        // Events without an action type skip the exclusion and sampling checks.
        if (eventType == null) {
            return ProcessResult.Processed;
        }
        if (excludedActions.contains(eventType)) {
            return ProcessResult.Discard;
        }
        if (eventKind == ActivityListener.EventKind.Touch) {
            if (UserActionType.isGesture(eventType)) {
                // With a ratio of 30, a random ratio of 45 discards the gesture and 20 keeps it;
                // equal values keep it.
                if (!isScreenshotAllowed()) {
                    return ProcessResult.Discard;
                }
            }
        }
        return ProcessResult.Processed;
    }

    @Override
    public void load(ConfigNode config) {
        // Absent keys restore the defaults: no exclusions, ratio 100 and no crash-handler
        // recovery.
        excludedActions = config.getCollection("excludedActions", Collections.emptySet());
        screenshotSwipeRatio = config.getValue("screenshotOnSwipeRatio", 100);
        ConfigNode crashConfig = config.getNode("crashRecording");
        recoverFromOverwrite = crashConfig.getValue("recoverFromOverwrite", false);
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.DEFAULT_RATIOS;
    }
}
