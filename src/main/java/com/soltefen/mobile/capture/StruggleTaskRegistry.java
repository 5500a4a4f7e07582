/*
 * Builds one detection task for each enabled interaction type and groups the tasks by trigger kind
 * for StruggleProcessor to look up. The dead click and zoom tasks judge a single event from its
 * view and action type. The rage click and tilt tasks extend EventWindowFilter over the
 * EventBuffer queue for their kind, configured with the type's repeated-action trigger and time
 * frame. Each task's perform records its finding as an InteractionEvent payload on the event.
 * StruggleProcessor builds the registry with an EventBuffer made from the same settings, so a
 * queue exists for each enabled window task's kind.
 */
package com.soltefen.mobile.capture;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.capture.touch.ActivityListener;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.touch.InteractionEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.Predicate;
import com.soltefen.mobile.views.ViewUtils;

import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public class StruggleTaskRegistry {

    /**
     * Limits how many ancestors hasClickableAncestor inspects.
     */
    public static final int MAX_DEPTH = 5;
    public static final Logger logger = LogFactory.getLogger(StruggleProcessor.class);
    /**
     * Each kind's LinkedHashSet keeps insertion order, and that order decides which task gets the
     * first chance at an event.
     */
    public final Map<ActivityListener.EventKind, Collection<StruggleProcessor.StruggleTask>> tasksByTrigger = new HashMap<ActivityListener.EventKind, Collection<StruggleProcessor.StruggleTask>>();
    public final EventBuffer history;

    public StruggleTaskRegistry(Map<InteractionEvent.InteractionType, StruggleConfig.StruggleTypeConfig> typeSettings, EventBuffer history) {
        this.history = history;
        Map<InteractionEvent.InteractionType, ActivityListener.EventKind> interactionToActivityType = StruggleProcessor.buildTriggerMap();

        for (InteractionEvent.InteractionType currentType : InteractionEvent.InteractionType.values()) {
            // Precondition: typeSettings must hold an entry for every InteractionType, because a
            // missing entry makes this call throw NullPointerException.
            if (typeSettings.get(currentType).isEnabled()) {
                ActivityListener.EventKind trigger = interactionToActivityType.get(currentType);
                if (!tasksByTrigger.containsKey(trigger)) {
                    tasksByTrigger.put(trigger, new LinkedHashSet<StruggleProcessor.StruggleTask>());
                }
                StruggleProcessor.StruggleTask task = createTask(typeSettings, currentType);
                Collection<StruggleProcessor.StruggleTask> tasks = tasksByTrigger.get(interactionToActivityType.get(currentType));
                tasks.add(task);
            }
        }
    }

    /**
     * The switch covers the four mapped types; any other type logs an error and yields null.
     */
    private StruggleProcessor.StruggleTask createTask(Map<InteractionEvent.InteractionType, StruggleConfig.StruggleTypeConfig> typeSettings, InteractionEvent.InteractionType currentType) {
        switch (currentType) {
            case DEAD_CLICK:
                return createDeadClickTask();
            case RAGE_CLICK:
                return createRageClickTask(typeSettings);
            case TOO_MANY_TILTS:
                return createTiltTask(typeSettings);
            case ZOOM:
                return createZoomTask(typeSettings);
        }
        logger.log('e', "StruggleType not cover %s", currentType.name());
        return null;

    }

    private StruggleProcessor.StruggleTask createDeadClickTask() {
        return new StruggleProcessor.StruggleTask() {

            // The walk starts at the view's parent, not the view itself. Example: parentTest
            // values 0 to 4 pass the check and 5 breaks, so at most five ancestors are inspected.
            // The walk stops early at a null parent or at the first ancestor that has click
            // listeners.
            @SuppressLint("NewApi")
            private boolean hasClickableAncestor(View view) {
                int parentTest = 0;
                do {
                    if (parentTest++ >= MAX_DEPTH) {
                        break;
                    } else {
                        view = ViewUtils.getParentGroup(view);
                        if ((null == view)) {
                            break;
                        }
                        if (view.hasOnClickListeners()) {
                            return true;
                        }
                    }
                } while (true);
                return false;
            }

            private boolean isTapOrLongPress(UserActionType type) {
                return UserActionType.Tap == type || UserActionType.LongPress == type;
            }

            /**
             * Checks that the view must have click listener
             *
             * @param view the source view of the dead click
             * @return true if it's the view should have had a click listener
             */
            private boolean shouldHaveClickListener(View view) {
                // CompoundButton subclasses such as check boxes, radio buttons and switches are
                // Buttons too, so they are excluded explicitly.
                boolean shouldHaveClickListener =
                        (null != view) &&
                                ((view instanceof Button && !(view instanceof CompoundButton)) ||
                                        (view instanceof RadioGroup) ||
                                        (view instanceof ImageButton));
                logger.log('d', "shouldHaveClickListener %s", shouldHaveClickListener);
                return shouldHaveClickListener;
            }

            @Override
            public ActivityListener.EventKind getTrigger() {
                return ActivityListener.EventKind.Touch;
            }

            @Override
            public void perform(EventInfo eventInfo) {
                logger.log('d', "DeadClick action %s", InteractionEvent.InteractionType.DEAD_CLICK);
                // The dead click payload carries TRUE and no counter, unlike the window tasks,
                // which pass their frame state and accept counter.
                eventInfo.setPayload(new InteractionEvent(InteractionEvent.InteractionType.DEAD_CLICK, Boolean.TRUE, null));
            }

            @SuppressLint("NewApi")
            @Override
            public boolean accepts(EventInfo eventInfo) {
                // The null check comes before any method is called on the source view. A tap or
                // long press counts as dead only when the view type expects a listener, the view
                // has none, and none of its first five ancestors has one.
                boolean accepted = isTapOrLongPress(eventInfo.getEventType()) &&
                        (null != eventInfo.getSourceView()) &&
                        shouldHaveClickListener(eventInfo.getSourceView()) &&
                        !eventInfo.getSourceView().hasOnClickListeners() &&
                        !hasClickableAncestor(eventInfo.getSourceView());

                logger.log('d', "DeadClick accept %s", accepted);
                return accepted;
            }


            @Override
            public String toString() {
                return "deadClick";
            }
        };
    }

    private StruggleProcessor.StruggleTask createRageClickTask(final Map<InteractionEvent.InteractionType, StruggleConfig.StruggleTypeConfig> typeSettings) {
        // The deque is read once, when the task is built, so the Touch queue must already exist in
        // history at that point.
        return new EventWindowFilter(history.getBuffer(ActivityListener.EventKind.Touch),
                typeSettings.get(InteractionEvent.InteractionType.RAGE_CLICK).getRepeatedActionTrigger(),
                typeSettings.get(InteractionEvent.InteractionType.RAGE_CLICK).getTriggerTimeframeMs()) {
            private boolean isNotWebView(View view) {
                return (null != view) && !(view instanceof WebView);
            }

            private boolean isTapOrLongPress(UserActionType type) {
                return UserActionType.Tap == type || UserActionType.LongPress == type;
            }

            @Override
            public ActivityListener.EventKind getTrigger() {
                return ActivityListener.EventKind.Touch;
            }

            @Override
            public void perform(EventInfo eventInfo) {
                eventInfo.setPayload(new InteractionEvent(InteractionEvent.InteractionType.RAGE_CLICK,
                        isAtFrameSize(),
                        getAcceptCounter()));
            }

            @Override
            public boolean accepts(EventInfo info) {
                boolean check = isNotWebView(info.getSourceView()) &&
                        isTapOrLongPress(info.getEventType());
                // Web views and non-tap actions are rejected before the window check runs.
                // StruggleProcessor has already buffered these events, so they still sit in the
                // Touch queue.
                return check ? super.accepts(info) : false;
            }

            @Override
            public void removeStaleEvents() {
                // After the inherited pruning, this also drops events whose view is null or no
                // longer VISIBLE. iter.remove changes the shared Touch deque, which every reader
                // of that queue then sees.
                super.removeStaleEvents();
                Deque<ViewEvent> stored = getEvents();
                if (!stored.isEmpty()) {
                    for (Iterator<ViewEvent> iter = stored.iterator(); iter.hasNext(); ) {
                        ViewEvent curr = iter.next();
                        if ((null == curr.getView()) || (curr.getView().getVisibility() != View.VISIBLE)) {
                            StruggleTaskRegistry.getLogger().log('d', "removeInvalidEvents - view not visible ");
                            iter.remove();
                        }
                    }
                }
            }

            @Override
            public boolean shouldAccept() {
                Deque<ViewEvent> list = getEvents();
                // Precondition: the deque must be non-empty, because Deque.getLast throws
                // NoSuchElementException when it is empty. The newest event's bounds serve as the
                // reference area.
                Rect viewBounds = list.getLast().getBounds();
                // Example: percent 20 gives a marginRatio of 0.2. A 100x50 bounds then gets
                // inset(-20, -10), which grows it to 140x70, because negative insets enlarge a
                // Rect. The int casts truncate fractional pixels.
                double marginRatio = ((typeSettings.get(InteractionEvent.InteractionType.RAGE_CLICK)).getPercent() * 0.01);
                viewBounds.inset((int) (viewBounds.width() * marginRatio) * -1, (int) (marginRatio * viewBounds.height()) * -1);
                for (ViewEvent event : list) {
                    // Every buffered event's bounds must lie entirely inside the enlarged
                    // reference area; a single event outside it rejects the whole window.
                    if (!viewBounds.contains(event.getBounds())) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public String toString() {
                // The toString result appends EventWindowFilter's own string to "rageClick".
                return new StringBuilder("rageClick").append(super.toString()).toString();
            }
        };
    }

    private StruggleProcessor.StruggleTask createTiltTask(Map<InteractionEvent.InteractionType, StruggleConfig.StruggleTypeConfig> typeSettings) {
        return new EventWindowFilter(history.getBuffer(ActivityListener.EventKind.Tilt),
                typeSettings.get(InteractionEvent.InteractionType.TOO_MANY_TILTS).getRepeatedActionTrigger(),
                typeSettings.get(InteractionEvent.InteractionType.TOO_MANY_TILTS).getTriggerTimeframeMs()) {

            @Override
            public ActivityListener.EventKind getTrigger() {
                return ActivityListener.EventKind.Tilt;
            }

            @Override
            public void perform(EventInfo eventInfo) {
                StruggleTaskRegistry.getLogger().log('d', "Tilt action %s", InteractionEvent.InteractionType.TOO_MANY_TILTS);
                eventInfo.setPayload(new InteractionEvent(InteractionEvent.InteractionType.TOO_MANY_TILTS, isAtFrameSize(), getAcceptCounter()));
            }

            @Override
            public boolean shouldAccept() {
                // Tilt adds no spatial condition of its own, so acceptance rests on the inherited
                // window logic alone.
                return true;
            }

            @Override
            public String toString() {
                return "tooManyTiltsb0";
            }
        };
    }

    private StruggleProcessor.StruggleTask createZoomTask(final Map<InteractionEvent.InteractionType, StruggleConfig.StruggleTypeConfig> typeSettings) {
        return new StruggleProcessor.StruggleTask() {
            // Returns false for web views and for image views scaled by MATRIX. For other views it
            // returns true only when ViewUtils.findAncestor finds no view that implements
            // OnScaleGestureListener.
            private boolean isZoomable(View sourceView) {
                if (sourceView instanceof WebView) {
                    return false;
                } else if (sourceView instanceof ImageView) {
                    if (ImageView.ScaleType.MATRIX == ((ImageView) sourceView).getScaleType()) {
                        return false;
                    }
                }

                View view = ViewUtils.findAncestor(sourceView, new Predicate<View>() {
                    @Override
                    public boolean test(View view) {
                        return view instanceof ScaleGestureDetector.OnScaleGestureListener;
                    }
                });

                return (null == view ? true : false);
            }

            private boolean isZoomAction(UserActionType type) {
                return UserActionType.ZoomIn == type || UserActionType.ZoomOut == type;
            }

            @Override
            public ActivityListener.EventKind getTrigger() {
                return ActivityListener.EventKind.Touch;
            }

            @Override
            public void perform(EventInfo eventInfo) {
                logger.log('d', "ZOOM action %s", InteractionEvent.InteractionType.ZOOM);
                eventInfo.setPayload(new InteractionEvent(InteractionEvent.InteractionType.ZOOM, Boolean.TRUE, null));
            }

            @Override
            public boolean accepts(EventInfo eventInfo) {
                // A zoom is reported only for ZoomIn or ZoomOut actions on a view for which
                // isZoomable holds.
                boolean accepted = isZoomAction(eventInfo.getEventType()) &&
                        isZoomable(eventInfo.getSourceView());

                logger.log('d', "zoom accept %s", accepted);
                return accepted;
            }

            @Override
            public String toString() {
                return "zoom";
            }
        };
    }

    /**
     * Returns null for kinds that have no enabled type, so callers must check for null.
     */
    public Collection<StruggleProcessor.StruggleTask> getTasks(ActivityListener.EventKind trigger) {
        return tasksByTrigger.containsKey(trigger) ? tasksByTrigger.get(trigger) : null;
    }

    public static Logger getLogger() {
        return logger;
    }

}
