/*
 * Captures on-screen text and, optionally, the positions of interactive views for a UI event by
 * walking the view tree under the event's target view. process first decides two things: whether
 * the event's gesture or screen-kind priority falls within the configured capture level, and
 * whether screen depth is wanted. If either holds, it builds a TextCollector bounded by the
 * display size and hands it to the ViewTraverser. The collector is an inner class, and while
 * visiting each view it reads the outer processor's length limits, mask registry, text rules and
 * depth tracker; the gathered texts are then attached to the event. load sets the capture level
 * and limits from the contentCapture config node.
 */
package com.soltefen.mobile.capture;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.events.EventRepository;
import com.soltefen.mobile.events.CustomEvent;
import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.TextInfo;
import com.soltefen.mobile.events2.ScreenDepthTracker;
import com.soltefen.mobile.events2.Vector2D;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.views.ViewTraverser;
import com.soltefen.mobile.views.ViewUtils;
import com.soltefen.mobile.viewstack.ServiceLocator;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ContentCaptureProcessor extends EventProcessor implements SamplingPolicy {
    // INFO: level texts
    @TestOnly
    public static final String SCREENS_KEY = "screens";
    public static final String SEGMENTS_KEY = "segments";
    public static final String GESTURES_KEY = "gestures";
    public static final String MOTION_GESTURES_KEY = "motionGestures";
    // INFO: level types
    public static final int SCREENS_TYPE = 1;
    /**
     * A level admits every event whose mapped priority is at or below it, so higher levels capture
     * more kinds of events; captureModeOf maps the keys above to these values.
     */
    public static final int SEGMENTS_TYPE = 2;
    public static final int GESTURES_TYPE = 3;
    public static final int MOTION_GESTURES_TYPE = 4;
    /**
     * This value is above every level captureModeOf can return, so an unmapped event never passes
     * the threshold when the level comes from load.
     */
    public final static int ACTION_THRESHOLD = 5; // priority used when an event has no mapped priority

    // INFO: priority of activity
    public static final Map<ActivityListener.EventKind, Integer> SCREEN_PRIORITIES = new HashMap<>(4);
    /**
     * When an event has a mapped action type, its gesture priority takes precedence over its
     * screen-kind priority.
     */
    public static final Map<UserActionType, Integer> GESTURE_PRIORITIES = new HashMap<>(4);
    public final MaskRegistry sensitivityResolver;
    public final ViewTraverser treeWalker;
    public final FeatureSamplingPolicy featureFlags;
    public final EventRepository ruleDispatcher;
    // INFO: all the text rules, if null, disregard.
    public Collection<CustomEvent> rules;
    // INFO: the current event, if null, disregard
    public EventInfo currentEvent;
    public final ScreenDepthTracker screenRecorder;
    /**
     * Defaults to SEGMENTS_TYPE, the same level load falls back to.
     */
    public Integer captureLevel=2;
    /**
     * Per-text and per-walk character caps, checked together in fitsLimits.
     */
    public int maxElementLength=1000;
    public int maxViewLength=10000;

    static {
        SCREEN_PRIORITIES.put(ActivityListener.EventKind.Activity, 1);
        SCREEN_PRIORITIES.put(ActivityListener.EventKind.Dialog, 1);
        SCREEN_PRIORITIES.put(ActivityListener.EventKind.Fragment, 2);
        SCREEN_PRIORITIES.put(ActivityListener.EventKind.Key, 3);

        GESTURE_PRIORITIES.put(UserActionType.Tap, 3);
        GESTURE_PRIORITIES.put(UserActionType.LongPress, 3);
        GESTURE_PRIORITIES.put(UserActionType.Swipe, 4);
        GESTURE_PRIORITIES.put(UserActionType.Scroll, 4);
    }

    /**
     * Services are looked up by numeric id and cast, so a service of another type at one of these
     * ids throws ClassCastException here.
     */
    public ContentCaptureProcessor(final ViewTraverser treeWalker, final ServiceLocator locator, final ScreenDepthTracker recorder) {
        this.treeWalker = treeWalker;
        sensitivityResolver = (MaskRegistry) locator.getService(7);
        featureFlags = (FeatureSamplingPolicy) locator.getService(12);
        ruleDispatcher = (EventRepository) locator.getService(24);
        screenRecorder = recorder;
    }

    /**
     * Matches the four keys case-insensitively; null or any unknown string falls back to
     * SEGMENTS_TYPE, so "Gestures" gives 3 and "taps" gives 2.
     */
    public static int captureModeOf(String fromString) {
        if (SCREENS_KEY.equalsIgnoreCase(fromString)) {
            return SCREENS_TYPE;
        }
        if (SEGMENTS_KEY.equalsIgnoreCase(fromString)) {
            return SEGMENTS_TYPE;
        }
        if (GESTURES_KEY.equalsIgnoreCase(fromString)) {
            return GESTURES_TYPE;
        }
        if (MOTION_GESTURES_KEY.equalsIgnoreCase(fromString)) {
            return MOTION_GESTURES_TYPE;
        }
        return SEGMENTS_TYPE;
    }

    /**
     * Runs every rule not yet completed against one captured text and reports each match to the
     * repository, so several rules can fire for the same text. Rule id 1 means contains, 2 means
     * starts with, and any other id never matches.
     */
    private void applyTextRules(String content) {
        if (TextUtils.isEmpty(content) || rules == null || currentEvent == null) {
            return;
        }

        for (CustomEvent rule : rules) {
            if (rule.isCompleted()) {
                continue;
            }
            boolean result = false;
            final String ruleValue = rule.getRuleValue();
            switch (rule.getRuleId()) {
                case 1: // text contains the rule value
                    result = content.contains(ruleValue);
                    break;
                case 2: // text starts with the rule value
                    result = content.startsWith(ruleValue);
                    break;
            }
            if (result) {
                ruleDispatcher.handleEvent(rule, currentEvent, content);
            }
        }
    }

    /**
     * Takes the gesture priority when the action type is mapped, otherwise the screen-kind
     * priority, otherwise 5, and passes when captureLevel is at least that. With the default level
     * 2, a Fragment (2) or Activity (1) passes while a Tap (3) or Swipe (4) does not; level 3
     * admits taps but not swipes.
     */
    private boolean meetsPriorityThreshold(EventInfo event, ActivityListener.EventKind eventType) {
        Integer actionPriority = null;
        final UserActionType actionType = event.getEventType();
        if (actionType != null && GESTURE_PRIORITIES.containsKey(actionType)) {
            actionPriority = GESTURE_PRIORITIES.get(actionType);
        } else if (SCREEN_PRIORITIES.containsKey(eventType)) {
            actionPriority = SCREEN_PRIORITIES.get(eventType);
        }
        if (actionPriority == null) {
            actionPriority = ACTION_THRESHOLD;
        }
        return captureLevel >= actionPriority;
    }

    @Override
    public ProcessResult process(final EventInfo event, final ActivityListener.EventKind eventType) {
        // Every path returns Processed, so this processor never discards an event; it only
        // enriches it.
        if (!featureFlags.isEnabled(CaptureFeature.contentCapture)) {
            return ProcessResult.Processed;
        }
        // EventFilterProcessor stores the highest mask priority in this index, and a value of 5
        // leaves the event without any captured content.
        if (event.getPointerIndex() == ACTION_THRESHOLD) {
            return ProcessResult.Processed;
        }
        // INFO: pre-check to avoid unnecessary walking:
        final View targetView = event.getTargetView();
        final boolean trackScreenDepth = (event.isFinished() && featureFlags.isEnabled(CaptureFeature.screenDepth)); // INFO: calc once
        final boolean meetsPriorityThreshold = meetsPriorityThreshold(event, eventType); // INFO: calc once
        if (targetView != null && (trackScreenDepth || meetsPriorityThreshold)) {
            Resources res = targetView.getResources();
            DisplayMetrics metrics = res.getDisplayMetrics();
            // A display-sized rect at the origin; a TextView whose screen bounds are not fully
            // inside it is skipped together with its children.
            final Rect bounds = new Rect(0,0,metrics.widthPixels,metrics.heightPixels);
            // The screen name given to the depth tracker is the event's view name, or its activity
            // when the view name is empty.
            final TextCollector collector = new TextCollector(bounds, trackScreenDepth, meetsPriorityThreshold,
                    !TextUtils.isEmpty(event.getViewName()) ? event.getViewName() : event.getActivity());
            treeWalker.traverse(event.getTargetView(), collector);
            final Collection<TextInfo> collected = collector.getCollectedTexts();
            // The collected set is attached even when empty; only a non-empty result marks the
            // event consumed.
            event.addPointers(collected);
            if (!CollectionUtils.isNullOrEmpty(collected)) {
                event.markConsumed();
            }
        }
        // Runs whether or not the tree was walked, handing the depth tracker's data to the event
        // when the app goes to the background.
        if (eventType == ActivityListener.EventKind.AppBackground) {
            event.setViewInfo(screenRecorder);
        }
        return ProcessResult.Processed;
    }

    @Override
    public void load(ConfigNode config) {
        // Missing keys keep the same defaults as the field initializers, and captureOn goes
        // through captureModeOf, so unknown values become level 2.
        final ConfigNode contentConfig = config.getNode("contentCapture");
        captureLevel = captureModeOf(contentConfig.getValue("captureOn", SEGMENTS_KEY));
        maxViewLength = contentConfig.getValue("maxViewLength", 10000);
        maxElementLength = contentConfig.getValue("maxElementLength", 1000);
    }

    @TestOnly
    public int getCaptureLevel() {
        return captureLevel;
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.DEFAULT_RATIOS;
    }

    /**
     * Each traversal needs a new collector, because collectedTexts and collectedLength accumulate
     * and are never reset.
     */
    public class TextCollector implements ViewTraverser.ViewVisitor2 {

        /**
         * Insertion-ordered, so texts keep traversal order; a text equal to one already held under
         * TextInfo equality is not added again and not counted in collectedLength.
         */
        public final Set<TextInfo> collectedTexts = new LinkedHashSet<>();
        public int collectedLength = 0;
        public final Rect bounds;
        public final ViewTraverser.Options traversalOptions;
        public final boolean captureText;
        public final String screenName;

        public TextCollector(Rect bounds,
                             final boolean trackScreenDepth,
                             final boolean captureText,
                             final String screenName) {
            this.bounds = bounds;
            // Screen depth is the only option set here, and without it visit never records views.
            final ViewTraverser.Options.Builder optionsBuilder = ViewTraverser.Options.Builder.create();
            if (trackScreenDepth) {
                optionsBuilder.withScreenDepth();
            }
            traversalOptions = optionsBuilder.build();
            this.captureText = captureText;
            this.screenName = screenName;
        }

        /**
         * Accepts a text only if it fits both caps; with maxViewLength 10000 and 9990 already
         * collected, a 10-character text is taken and a 20-character one is skipped.
         */
        private boolean fitsLimits(CharSequence cs) {
            return cs.length() <= maxElementLength && (collectedLength + cs.length() <= maxViewLength);
        }

        @Override
        public ViewTraverser.VisitResult visit(String activityName, String fragment, View view, Vector2D relativeLocation) {
            // Invisible and gone views prune their whole subtree, so nothing below them is
            // captured or recorded.
            if (view.getVisibility() != View.VISIBLE) {
                return ViewTraverser.VisitResult.IgnoreChildren;
            }
            final VisibilityFlags visibility = sensitivityResolver.getVisibility(view);
            // Sensitive views are pruned as well, which keeps their content out of both text
            // capture and depth recording.
            if (visibility.isSensitive()) {
                return ViewTraverser.VisitResult.IgnoreChildren;
            }
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                Rect screenBounds = ViewUtils.getScreenBounds(view);
                // A partly off-screen TextView also skips the depth recording below, since it
                // returns before reaching it.
                if (!bounds.contains(screenBounds)) {
                    return ViewTraverser.VisitResult.IgnoreChildren;
                }
                final CharSequence cs = tv.getText();
                if (captureText) {
                    if (!TextUtils.isEmpty(cs) && fitsLimits(cs)) {
                        final String content = cs.toString();
                        // Rules are still applied when the text is a duplicate that adds no
                        // length.
                        if (collectedTexts.add(new TextInfo(content))) {
                            collectedLength += cs.length();
                        }
                        applyTextRules(content);
                    }
                    // Reached when the total equals the cap, as in the fitsLimits example where
                    // the 10-character text brings it to 10000; this ends the whole walk before
                    // this view's depth is recorded.
                    if (collectedLength >= maxViewLength) {
                        return ViewTraverser.VisitResult.Stop;
                    }
                }
            }
            // Records interactive views of any type, not only text views, and only when the walk
            // was built with screen depth.
            if (traversalOptions.isScreenDepthEnabled() && ViewUtils.isInteractive(view)) {
                screenRecorder.recordView(view, relativeLocation, screenName);
            }
            return ViewTraverser.VisitResult.Continue;
        }

        @Override
        public ClickMapSettings getViewFilter() {
            return null;
        }

        @Override
        public ViewTraverser.Options getOptions() {
            return traversalOptions;
        }

        private Collection<TextInfo> getCollectedTexts() {
            return collectedTexts;
        }
    }
}
