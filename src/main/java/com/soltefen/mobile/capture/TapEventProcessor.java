/*
 * Finds which view a touch gesture landed on and records that view on the event. process builds a
 * hit-testing visitor from the event type, walks the view tree from the event's view with it, and
 * then takes the last target recorded in the shared TargetState. Each visit may overwrite that
 * target, so the final view is whatever the walk set last before it stopped. The view and an
 * attribute map holding event name, view set, depth and simple class name are stored on the event,
 * and a hybrid view that the registry marks sensitive turns the result into Discard.
 */
package com.soltefen.mobile.capture;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.soltefen.mobile.HybridModeManager;
import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.capture.path.TouchSnapshot;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.errors.CheckedAgentException;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.views.ViewTraverser;
import com.soltefen.mobile.views.ViewTraverser.ViewVisitor;
import com.soltefen.mobile.views.ViewTraverser.Visitor;
import com.soltefen.mobile.views.ViewTraverser.VisitResult;
import com.soltefen.mobile.views.ViewUtils;
import com.soltefen.mobile.view.tags.CustomViewTagger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class TapEventProcessor extends EventProcessor {

    /*
     * Identifies the view that a touch event landed on: the view tree is walked from the
     * event's view and every view is hit-tested against the touch coordinates.
     * Touches on sensitive hybrid WebViews are discarded.
     */

    public static final String coordinateViewName = "coordinateView";
    /**
     * These constants are the values stored in the attribute map: coordinateViewName or
     * scrollableViewName under "event", and the others under "viewSet", naming the rule that
     * picked the view.
     */
    public static final String scrollableViewName = "scrollableView";
    public static final String tapViewSetName = "tapViewSet";
    public static final String childViewIntersectsName = "childViewIntersects";
    public static final String viewWebViewName = "viewWebView";
    public static final String viewFunctionalName = "viewFunctional";
    public static final String viewTagName = "viewTag";
    public static final String uniqueViewGroupName = "uniqueViewGroup";
    public static final String nonScrollableViewName = "nonScrollableView";


    public static final Logger logger = LogFactory.getLogger(TapEventProcessor.class);
    /**
     * Returned by toString, so it is what identifies this processor when it is printed.
     */
    public static final String tag = "m0";
    public HybridModeManager maskingManager;
    public final ViewTraverser viewTreeWalker;
    public MaskRegistry sensitivityResolver;
    /**
     * Both finders are inner classes and write into this single instance; takeResult empties it
     * after every traversal, so one walk's target cannot leak into the next.
     */
    public final TargetState targetState = new TargetState();
    public final CustomViewTagger viewTagger;
    public ViewClassMatcher viewMatcher;

    public TapEventProcessor(HybridModeManager maskingManager,
                             ViewTraverser viewTreeWalker,
                             CustomViewTagger viewTagger, MaskRegistry resolver) {
        this.maskingManager = maskingManager;
        this.viewTreeWalker = viewTreeWalker;
        this.viewTagger = viewTagger;
        // The default matcher compares exact runtime classes, so a subclass of LinearLayout does
        // not match LinearLayout.class. The field is public and not final, so another matcher can
        // be swapped in.
        viewMatcher = new ViewClassMatcher() {
            @Override
            public boolean matches(View view, Class<? extends ViewGroup> candidate) {
                return candidate == view.getClass();
            }
        };
        sensitivityResolver = resolver;
    }

    /**
     * Runs the visitor over the tree rooted at startingView, then drains the target state; the
     * pair holds a null view when no visit set a target.
     */
    private Pair<View, Map<String, Object>> collectTarget(View startingView, Visitor hitTester) {
        viewTreeWalker.traverse(startingView, hitTester);
        return targetState.takeResult();
    }


    private Visitor createHitTester(EventInfo ei, View startingView) {
        // The value from getPageIndex is used as the touch radius in pixels by intersectsTouch.
        int touchRadius = ei.getPageIndex();
        UserActionType eventType = ei.getEventType();
        TouchSnapshot snapshot = ei.getTarget();
        TouchSnapshot secondSnapshot = ei.getSecondaryTarget();
        Visitor hitTester = null;
        // Tap, LongPress, ZoomOut and ZoomIn get a coordinate finder, and Swipe and Scroll get a
        // scrollable finder; any other type leaves hitTester null.
        switch (eventType) {
            case Tap:
            case LongPress:
            case ZoomOut:
            case ZoomIn:
                hitTester = new CoordinateTargetFinder(snapshot.getRawX(), snapshot.getRawY(), startingView, touchRadius);
                break;
            case Swipe:
            case Scroll:
                // The primary snapshot's point becomes x and y, and the secondary snapshot's point
                // becomes scrollStartingX and scrollStartingY.
                hitTester = new ScrollableTargetFinder(snapshot.getRawX(), snapshot.getRawY(), secondSnapshot.getRawX(), secondSnapshot.getRawY());
                break;
        }
        return hitTester;
    }

    @Override
    public EventProcessor.ProcessResult process(EventInfo ei, ActivityListener.EventKind kind) throws CheckedAgentException {
        // Events of any kind other than Touch are reported as Processed without walking the view
        // tree.
        if (ActivityListener.EventKind.Touch != kind) {
            logger.log('d', "Event does not have view skipping");
            return EventProcessor.ProcessResult.Processed;
        }

        View startingView = ei.getTargetView();
        Visitor tapInspector = createHitTester(ei, startingView);
        Pair<View, Map<String, Object>> pair = collectTarget(startingView, tapInspector);
        // A null view means neither finder recorded a target, which is reported to the caller as a
        // checked exception.
        if (null == pair.first) {
            throw new CheckedAgentException(String.format("No view associated with last event %s", ei));
        } else {
            if(logger.isDebugEnabled()){
                logger.log('i', "User clicked on  %s",pair.first.getClass().getSimpleName());
            }
            ei.setSourceView(pair.first);
            ei.putAttributes(pair.second);
            // Only the coordinate finder tracks a scroll container, and its reference stays null
            // when no ScrollView, list or recycler under the touch was visited.
            if (tapInspector instanceof CoordinateTargetFinder) {
                ei.setViewRef(((CoordinateTargetFinder)tapInspector).scrollableRef);
            }
            // Sensitivity is checked only when the manager reports the view as hybrid; a
            // non-hybrid target is always Processed.
            boolean viewVisible = maskingManager.isHybridView(pair.first);
            if (viewVisible) {
                boolean isSensitive = sensitivityResolver.getVisibility(pair.first).isSensitive();
                if (isSensitive) {
                    logger.log('i', "Discard event in hybrid mode for sensitive WebView event=%s triggerMethod=%s", ei, kind);
                    return EventProcessor.ProcessResult.Discard;
                } else {
                    logger.log('d', "View is unmasked, handling it from native side as well as hybrid");
                }
            }
            return EventProcessor.ProcessResult.Processed;
        }
    }

    @Override
    public String toString() {
        return tag;
    }

    public interface ViewClassMatcher {
        boolean matches(View view, Class<? extends ViewGroup> vg);
    }

    /*
     * Hit-tests a scroll or swipe gesture.
     * A WebView ends the traversal; view groups other than plain frame, linear and relative
     * layouts become the target, and a leaf view containing both touch points is used
     * only when no target was found yet.
     */

    public class ScrollableTargetFinder extends ViewVisitor {

        public Rect bounds = new Rect();
        public float x;
        public float y;
        public float scrollStartingX;
        public float scrollStartingY;

        public ScrollableTargetFinder(float xCoordinate, float yCoordinate, float x, float y) {
            this.x = xCoordinate;
            this.y = yCoordinate;
            this.scrollStartingX = x;
            this.scrollStartingY= y;
        }

        @Override
        public VisitResult visit(View view) {

            if (null == view) {
                return VisitResult.Stop;
            } else if (view.getVisibility() != View.VISIBLE) {
                return VisitResult.IgnoreChildren;
            }
            bounds = ViewUtils.getScreenBounds(view);

            // Only the primary point decides containment, and the float coordinates are truncated
            // to int first, so 10.9 is tested as 10.
            if (bounds.contains((int) x, (int) y)) {
                // A WebView stops the traversal and becomes the target
                if (view instanceof WebView) {
                    targetState.setTarget(scrollableViewName, viewWebViewName, view);
                    return VisitResult.Stop;
                }

                boolean isViewGroup = view instanceof ViewGroup;
                // A custom subclass of LinearLayout fails the exact-class match and becomes the
                // target here, as does any view that ViewUtils reports as not a framework view.
                // The walk continues, so a deeper match overwrites this one.
                if ((isViewGroup && !viewMatcher.matches(view, FrameLayout.class)
                && !viewMatcher.matches(view, LinearLayout.class)
                && !viewMatcher.matches(view, RelativeLayout.class)) ||
                ViewUtils.isNotFrameworkView(view))
                {
                    targetState.setTarget(scrollableViewName, uniqueViewGroupName, view);
                    return VisitResult.Continue;
                }

                else if (targetState.isEmpty() && !isViewGroup && bounds.contains((int) scrollStartingX, (int) scrollStartingY)) {
                    // A leaf is taken only when no group has been recorded yet and it also
                    // contains the secondary point.
                    targetState.setTarget(scrollableViewName, nonScrollableViewName, view);
                    return VisitResult.Continue;
                }
                return VisitResult.Continue;
            } else {
                return VisitResult.IgnoreChildren;
            }
        }
    }

    public class CoordinateTargetFinder extends ViewVisitor {

        public Rect hitBounds = new Rect();
        public Rect bounds;
        public float touchX;
        public float touchY;
        public int touchRadius;
        public WeakReference<View> scrollableRef;

        /**
         * bounds is fixed to the starting view's screen rect once, and fitsInside later compares
         * every leaf against it.
         */
        public CoordinateTargetFinder(float x, float y, View startingView, int pageIndex) {
            touchX = x;
            touchY = y;
            bounds = ViewUtils.getScreenBounds(startingView);
            touchRadius = pageIndex;
        }

        // True when the smaller rect is more than half the larger one in both height and width
        private boolean fitsInside(Rect larger, Rect smaller) {
            // Integer division halves each size: a larger height of 1001 gives 500, so a smaller
            // height of 501 passes and 500 does not.
            return (((larger.bottom - larger.top) / 2) < (smaller.bottom - smaller.top)) &&
                    (((larger.right - larger.left) / 2) < (smaller.right - smaller.left));
        }

        // True when the touch point lies within touchRadius of the view's bounds
        private boolean intersectsTouch(View view) {
            Rect rect = ViewUtils.getScreenBounds(view);
            float corX = touchX;
            float corY = touchY;

            // Clamping moves the touch point to the nearest point of the rect. For a rect spanning
            // 100 to 200 horizontally and 50 to 150 vertically, a touch at (230, 100) clamps to
            // (200, 100).
            if (touchX < rect.left) {
                corX = rect.left;
            } else if (touchX > rect.right) {
                corX = rect.right;
            }

            if (touchY < rect.top) {
                corY = rect.top;
            } else if (touchY > rect.bottom) {
                corY = rect.bottom;
            }

            float distanceX = corX - touchX;
            float distanceY = corY - touchY;

            float touchDistance = distanceX * distanceX + distanceY * distanceY;
            // Squared values are compared, so no square root is needed. In the example above, 30
            // squared is 900, which is within a radius of 40 (1600). A touch inside the rect gives
            // 0 and always passes.
            return touchDistance <= touchRadius * touchRadius;
        }

        private boolean isClickableWithText(View view) {
            String name = ViewUtils.getResourceEntryName(view);
            // Requires the view to be clickable and to have a non-empty resource entry name; no
            // text content is read.
            return view.isClickable() && !TextUtils.isEmpty(name);
        }

        private boolean isVisible(View v) {
            return v.getVisibility() == View.VISIBLE;
        }

        @Override
        public VisitResult visit(View view) {

            if (null == view) {
                return VisitResult.Stop;
            }

            boolean isVisible = isVisible(view);
            hitBounds = ViewUtils.getScreenBounds(view);
            // Hidden views and views whose rect does not contain the truncated touch point return
            // IgnoreChildren before any target is set.
            if (!isVisible || !hitBounds.contains((int) touchX, (int) touchY)) {
                return VisitResult.IgnoreChildren;
            } else if (scrollableRef == null && view instanceof ViewGroup &&
                    ((view instanceof ScrollView) || ViewUtils.isListOrRecycler((ViewGroup) view))) {
                // The null check keeps the first ScrollView, list or recycler met under the touch,
                // and later containers are not recorded.
                scrollableRef = new WeakReference<>(view);
            }

            // A view tagged by the custom tagger wins outright, since the walk stops with it as
            // target.
            if (viewTagger.hasTag(view)) {
                targetState.setTarget(coordinateViewName, viewTagName, view);
                return VisitResult.Stop;
            } else if (view instanceof ViewGroup) {
                if (view instanceof WebView) {
                    targetState.setTarget(coordinateViewName, viewWebViewName, view);
                    return VisitResult.Stop;
                } else if (isClickableWithText(view)) {
                    targetState.setTarget(coordinateViewName, viewFunctionalName, view);
                    return VisitResult.Continue;
                }
                ViewGroup viewGroup = (ViewGroup) view;
                // A group with exactly one child that is a leaf passes the target to that child
                // when the child lies within the touch radius, even if the child's own rect misses
                // the touch point.
                if (viewGroup.getChildCount() == 1 && !(viewGroup.getChildAt(0) instanceof ViewGroup)) {
                    View child = viewGroup.getChildAt(0);
                    boolean childVisible = isVisible(child);
                    if (childVisible && intersectsTouch(child)) {
                        targetState.setTarget(coordinateViewName, childViewIntersectsName, child);
                    }
                }
                return VisitResult.Continue;
            } else {
                targetState.setTarget(coordinateViewName, tapViewSetName, view);
                // A leaf is always recorded. With a starting view of 1000 by 800, a leaf of 600 by
                // 500 continues the walk and a leaf of 600 by 300 stops it.
                if (fitsInside(bounds, hitBounds)) {
                    return VisitResult.Continue;
                } else {
                    return VisitResult.Stop;
                }
            }
        }
    }

    public class TargetState {
        public View view;
        public int depth = 0;
        public Map<String, Object> eventData;

        public int getDepth() {
            return depth;
        }

        public View getView() {
            return view;
        }

        public void setTarget(String event, String viewSet, View view) {
            this.view = view;
            // depth is pre-incremented, so it counts how many targets have been set in this walk:
            // 1 for the first, 2 if one was overwritten.
            eventData = buildEventMap(event, viewSet, ++depth, view);
        }

        public boolean isEmpty() {
            return view == null;
        }

        private Map<String, Object> buildEventMap(String event, String viewSet, int depth, View view) {
            Map<String, Object> eventScope = new HashMap<String, Object>();
            eventScope.put("event", event);
            eventScope.put("viewSet", viewSet);
            eventScope.put("depth", depth);
            eventScope.put("viewClass", view.getClass().getSimpleName());
            return eventScope;
        }

        /**
         * Returns the current target and map and resets view, map and depth, so the next traversal
         * starts from an empty state at depth 0.
         */
        public Pair<View, Map<String, Object>> takeResult() {
            View target = view;
            view = null;
            Map<String, Object> map = eventData;
            eventData = null;
            depth = 0;
            return new Pair<View, Map<String, Object>>(target, map);
        }

    }
}
