/*
 * Turns screen, dialog and tap events into clickmap events that list the clickable views of the
 * event's target view tree, capturing each screen key or scroll position once. process drops
 * unrelated events and clears recorded ranges on tilt. It then asks shouldCollect whether to
 * sample, traverses the tree with a ClickableViewCollector and records the captured vertical range
 * under a screen key. clickmapPositions is the shared state that shouldCollect and isNewPosition
 * read and process writes. load must run before process: until then enabled is false and nothing
 * is collected.
 */
package com.soltefen.mobile.capture;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.FeatureSamplingPolicy;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.ClickableView;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.lifecycle.CaptureFeature;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.views.ViewTraverser;
import com.soltefen.mobile.views.ViewUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Processes screen, tap and tilt events to generate {@link EventType#clickMap} events
 * that contain the clickable elements of the screen.
 */
public class ClickMapProcessor extends EventProcessor implements SamplingPolicy {

    public final static String CLICKMAP_KEY = "clickmap";
    public final static String FORCE_CLICKMAP_KEY = "forceClickmap";
    public final static String CLICKMAPS_PER_SESSION_KEY = "clickmapsPerSession";
    public final static String CLICKMAP_CAPTURE_CHANCE_KEY = "clickmapCaptureChance";
    public final static String SCROLL_VIEW_KEY = "scrollView";
    public final static String MIN_SCREEN_RATIO_KEY = "minScreenRatio";
    public final static String MAX_NUM_OF_ITEMS_KEY = "maxNumOfItems";


    public final static Logger LOG = LogFactory.getLogger(ClickMapProcessor.class);

    /**
     * Maps a screen key (activity name, activity, or dialog key) to the vertical ranges already
     * captured there, with first as the top and second as top plus screen height. Once a key is
     * present, later screen-level events for it are blocked, even after a tilt empties its set.
     */
    public Map<String, Set<Pair<Integer, Integer>>> clickmapPositions = new ConcurrentHashMap<>();
    public boolean forceClickmap;
    public int maxItems;
    public float minScreenRatio;
    public long traverseTimeMillis;
    public int maxClickmapsPerSession;
    public float captureChance;
    /**
     * Counts sampled captures in this session. It is raised only by a random success, never while
     * forceClickmap is on, so forced captures do not use up the session cap.
     */
    public int clickmapsCaptured;
    public boolean enabled;
    public final FeatureSamplingPolicy featureConfig;
    public final MaskRegistry viewResolver;
    public ClickMapSettings settings;
    public ViewTraverser viewVisitor;


    public ClickMapProcessor(ServiceLocator c, ViewTraverser v) {
        viewVisitor = v;
        context = c;
        featureConfig = (FeatureSamplingPolicy) context.getService(12);
        viewResolver = (MaskRegistry) context.getService(7);
    }

    /**
     * Taps in a dialog share the dialog's key. Other taps use the activity name, falling back to
     * the activity when the name is null or empty.
     */
    private String clickmapKey(EventInfo event) {
        if (event.getEventType() == UserActionType.Alert) {
            return dialogKey(event);
        }

        return !TextUtils.isEmpty(event.getActivityName()) ?
                event.getActivityName() :
                event.getActivity();
    }

    /**
     * Returns null when the root has no resources, and process treats that the same as an empty
     * result. A new collector is built per call because it keeps picker state across one
     * traversal.
     */
    private synchronized Collection<ClickableView> collectClickables(View root) {
        if(root.getResources() == null){
            return null;
        }
        ClickableViewCollector s = new ClickableViewCollector(viewResolver, root.getResources().getDisplayMetrics(), settings);
        viewVisitor.traverse(root, s);
        return s.getClickableViews();
    }

    /**
     * Pair compares both members, so recording the same range twice leaves a single entry in the
     * set.
     */
    private void recordPositions(String activityName, int start, int end) {
        if (!clickmapPositions.containsKey(activityName)) {
            clickmapPositions.put(activityName, new HashSet<Pair<Integer, Integer>>());
        }

        clickmapPositions.get(activityName).add(new Pair<>(start, end));
    }

    /**
     * The checks run from cheapest to most random. A disabled feature blocks everything. A screen
     * event is blocked once its key has been recorded. A tap is blocked unless isNewPosition finds
     * an unseen position. forceClickmap then skips the session cap and the random draw.
     */
    private boolean shouldCollect(EventInfo event, ActivityListener.EventKind listenerKind) {

        if (!enabled) {
            return false;
        }

        // if we have a clicmap for that activity stop doing anything
        if (listenerKind == ActivityListener.EventKind.Fragment &&
                clickmapPositions.containsKey(event.getActivityName()))
            return false;

        if (listenerKind == ActivityListener.EventKind.Activity &&
                clickmapPositions.containsKey(event.getActivity()))
            return false;

        if (listenerKind == ActivityListener.EventKind.Dialog &&
                clickmapPositions.containsKey(dialogKey(event)))
            return false;

        //If we have a click in that activity stop doing anything
        if (UserActionType.isTapOrLongPress(event.getEventType()) &&
                !isNewPosition(event))
            return false;

        // 100% success rate
        if (forceClickmap) {
            return true;
        }

        if (clickmapsCaptured >= maxClickmapsPerSession) {
            return false;
        }

        // captureChance is a fraction. For example, 0.1 gives captureRatio 10, and Math.random() *
        // 100 lies in [0, 100), so the draw passes roughly one time in ten. A chance of 1 or more
        // always passes.
        float captureRatio = captureChance * 100;
        // 0% success rate
        if (captureRatio == 0) {
            return false;
        }
        // percentage
        double number = Math.random() * 100;

        final boolean shouldCollect = captureRatio >= number;

        if (shouldCollect) {
            clickmapsCaptured++;
        }

        return shouldCollect;
    }

    /**
     * Dialog keys join the activity and the target view's string form, so two dialogs under one
     * activity get separate keys only when their target views print differently.
     */
    private String dialogKey(EventInfo event) {
        return event.getActivity() + ">Dialog>" + event.getTargetView();
    }


    /**
     * Returns the scroll offset when the event's view is a ScrollView big enough to count and
     * returns -1 otherwise. The item count is the child count of its first child when that child
     * is a ViewGroup, 1 for a single plain child and 0 when empty. With a 2000px screen and
     * minScreenRatio 0.8, the scroll view must be at least 1600px tall; with maxItems 50, a list
     * of 51 rows is rejected.
     */
    private int scrollOffset(EventInfo event) {
        View source = (event.getViewRef() != null) ? event.getViewRef().get() : null;
        ScrollView scroll = source != null && (source instanceof ScrollView) ? (ScrollView) source : null;
        if (scroll == null) {
            return -1;
        }

        int scrollViewItemsCount;

        if (scroll.getChildCount() >= 1) {
            View scrollChild = scroll.getChildAt(0);

            if (scrollChild instanceof ViewGroup) {
                scrollViewItemsCount = ((ViewGroup) scrollChild).getChildCount();
            } else {
                scrollViewItemsCount = 1;
            }

        } else {
            scrollViewItemsCount = 0;
        }

        int sh = event.getTargetView().getResources().getDisplayMetrics().heightPixels;

        if (scrollViewItemsCount <= 0 ||
                scroll.getHeight() < (sh * minScreenRatio) ||
                scrollViewItemsCount > maxItems) {
            return -1;
        }

        return scroll.getScrollY();
    }

    /**
     * A key with no ranges, or only an emptied set after a tilt, counts as new. If the key already
     * has ranges and the tap is not in a qualifying scroll view, it is never new. Otherwise the
     * top is scrollY plus the visible top of the source view: scrollY 300 and rect.top 120 give
     * 420, which falls inside a recorded range 0..2000 (bounds inclusive), so the tap is not new.
     */
    private boolean isNewPosition(EventInfo event) {
        String k = clickmapKey(event);
        //If we don't have any position then it's a new position
        Set<Pair<Integer, Integer>> existingPositions = clickmapPositions.get(k);
        if (CollectionUtils.isNullOrEmpty(existingPositions)) {
            return true;
        }
        Rect rect = ViewUtils.getVisibleBounds(event.getSourceView(), true);

        int topPosition = scrollOffset(event);
        if (topPosition == -1) {
            return false;
        } else {
            topPosition += rect.top;
        }

        for (Pair<Integer, Integer> existingPosition : existingPositions) {
            if (topPosition >= existingPosition.first && topPosition <= existingPosition.second)
                return false;
        }
        return true;
    }

    @Override
    public ProcessResult process(EventInfo event, ActivityListener.EventKind listenerKind) {
        // ignore any event that is neither a screen event nor a tap, long press or tilt event.
        if (listenerKind != ActivityListener.EventKind.Activity &&
                listenerKind != ActivityListener.EventKind.Fragment &&
                listenerKind != ActivityListener.EventKind.Dialog &&
                !UserActionType.isTapOrLongPress(event.getEventType()) && event.getEventType() != UserActionType.Tilt) {
            return ProcessResult.Processed;
        }

        if (event.getPointerIndex() == 5) {
            return ProcessResult.Processed;
        }

        //Reset view positions since the device is being moved
        if (event.getEventType() == UserActionType.Tilt) {
            // Only the ranges are emptied and the keys stay. After a tilt, screen-level events for
            // a known key remain blocked, while taps there count as new again.
            for (Set<Pair<Integer, Integer>> views : clickmapPositions.values()) {
                views.clear();
            }
            return ProcessResult.Processed;
        }

        if (shouldCollect(event, listenerKind)) {
            long traverseStartTime = System.currentTimeMillis();
            final Collection<ClickableView> clickableViews = collectClickables(event.getTargetView());
            // The traversal time is stored even when no clickable views were found, and is
            // attached as an attribute only when some were.
            traverseTimeMillis = System.currentTimeMillis() - traverseStartTime;
            if (!CollectionUtils.isNullOrEmpty(clickableViews)) {
                event.setDetails(clickableViews);
                event.setEventCategory(EventType.clickMap);
                event.setUuid(UUID.randomUUID());
                event.putAttribute("ClickableViewsTotalTraverseTimeMillis", Long.valueOf(traverseTimeMillis));
                // The screen height is the length of every recorded range, so a later tap within
                // one screen of a captured top is treated as already seen.
                int sh = event.getTargetView().getResources().getDisplayMetrics().heightPixels;

                if (listenerKind == ActivityListener.EventKind.Activity) {
                    //This clickmap is not related to a position but will short-circuit future collections
                    recordPositions(event.getActivity(), 0, sh);
                }

                if (listenerKind == ActivityListener.EventKind.Fragment) {
                    recordPositions(event.getActivityName(), 0, sh);
                }

                if (listenerKind == ActivityListener.EventKind.Dialog) {
                    recordPositions(dialogKey(event), 0, sh);
                }

                if (UserActionType.isTapOrLongPress(event.getEventType())) {
                    // A tap outside a qualifying scroll view gives -1 here. For example, a 2000px
                    // screen records the range -1..1999.
                    int topPosition = scrollOffset(event);
                    recordPositions(clickmapKey(event), topPosition, topPosition + sh);
                }
            }
        }


        return ProcessResult.Processed;
    }

    @Override
    public void load(ConfigNode node) {
        // The feature flag is read on every load. When the feature is disabled, the other fields
        // keep whatever values an earlier load gave them.
        enabled = featureConfig.isEnabled(CaptureFeature.clickmap);
        ConfigNode clickmapNode = node.getNode(CLICKMAP_KEY);
        if (enabled) {
            forceClickmap = clickmapNode.readValue(FORCE_CLICKMAP_KEY, Boolean.FALSE);
            maxClickmapsPerSession = clickmapNode.readValue(CLICKMAPS_PER_SESSION_KEY, 1);
            // The defaults here are a 10% capture chance, one clickmap per session, a 0.8 screen
            // ratio and 50 items, as used when a key is absent.
            captureChance = clickmapNode.getValue(CLICKMAP_CAPTURE_CHANCE_KEY, 0.1f);
            ConfigNode scrollViewNode = clickmapNode.getNode(SCROLL_VIEW_KEY);
            minScreenRatio = scrollViewNode.getValue(MIN_SCREEN_RATIO_KEY, 0.8f);
            maxItems = scrollViewNode.getValue(MAX_NUM_OF_ITEMS_KEY, 50);
            settings = ClickMapSettings.load(node);
        }
    }


    @Override
    public Collection<Integer> getRatios() {
        // DelegatingViewTreeWalker passes a config node to this processor only when the node's
        // ratio id is in this collection.
        return ConfigNode.CLICK_RATIO_IDS;
    }

    @Override
    public String toString() {
        return "d";
    }

}
