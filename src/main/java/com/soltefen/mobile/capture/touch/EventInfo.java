/*
 * Holds the data one captured event can carry as public mutable fields with matching accessors.
 * That data covers touch targets and points, tap body, page timers, raw HTTP capture, custom
 * message, debug records and crash state. Every constructor except the no-argument, one-argument
 * and debug ones chains down to the (eventId, activity) constructor, so the label they receive is
 * stored in activity. Each constructor fixes eventCategory and often eventType. Setters,
 * recordCrash and the put/add helpers fill in the rest afterwards, and the sent, finished and
 * consumed flags only ever move from false to true here.
 */
package com.soltefen.mobile.capture.touch;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.network.capture.RawHttpEvent;
import com.soltefen.mobile.capture.path.TouchSnapshot;
import com.soltefen.mobile.config.QualitySettings;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.events2.MapPayload;
import com.soltefen.mobile.events2.PerformanceMetrics;
import com.soltefen.mobile.events2.ScreenDepthTracker;
import com.soltefen.mobile.event.payload.JsonSupplier;
import com.soltefen.mobile.monitor.ViewTimers;
import com.soltefen.mobile.util.CollectionUtils;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.views.Gesture;
import com.soltefen.mobile.webview.event.DomEvent;
import com.soltefen.mobile.webview.event.PostBody;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

public class EventInfo {

    /**
     * Level bit flags; FLAG_MID_HIGH combines two of them, 0x0004 | 0x0002 = 0x0006.
     */
    public static final int FLAG_LOW = 0x0001;
    public static final int FLAG_MID = 0x0002;
    public static final int FLAG_HIGH = 0x0004;
    public static final int FLAG_MID_HIGH = FLAG_HIGH | FLAG_MID;

    public static Logger LOG = LogFactory.getLogger(EventInfo.class);
    public static Point UNSET_POINT = new Point(-1, -1);

    public int level;
    public String pageName;
    public JsonSupplier metrics;
    public String pageTitle;
    public String tag;
    /**
     * Strong references to views, unlike viewRef; clearReferences nulls both.
     */
    public View targetView;
    public View sourceView;
    /**
     * Set by attachTarget from the snapshot's first location or by setMotion from the motion's
     * action start, whichever runs last.
     */
    public Point point;
    public Point startPoint;
    public Point endPoint;
    public int pageIndex;
    public String viewName;
    public String message;
    public String screenName;
    public String label;
    public Class viewClass;
    public long duration;
    /**
     * Stays -1 unless a timestamp-taking constructor or setTimestamp supplies a value.
     */
    public long timestamp = -1L;
    public long crashTime;
    public String activityName;
    public String activity;
    public UUID uuid;
    /**
     * Null until a constructor or setEventType sets it; the debug, custom, raw-capture and base
     * constructors leave it null.
     */
    public UserActionType eventType;
    public WeakReference<View> viewRef;
    public Map<String, Object> attributes;
    public Map<String, Object> extras;
    public Collection<Map<String, Object>> records;
    /**
     * order and priority start at -1; only the Tilt constructor, setOrder and setPriority change
     * them.
     */
    public int order = -1;
    public int priority = -1;
    public Collection<ClickableView> details;
    public Throwable throwable;
    public ScreenDepthTracker viewInfo;
    public boolean longPress;
    public boolean scrolling = false;
    public boolean zoomed = false;
    /**
     * Final, so every constructor must assign it; the test-only constructor assigns null, so
     * getEventId returns null there.
     */
    public final String eventId;
    public boolean finished;
    public boolean consumed;
    public PostBody tapData;
    public PerformanceMetrics sensorData;
    public TouchSnapshot secondaryTarget;
    public QualitySettings frame;
    public Gesture gesture;
    /**
     * Defaults to userEvent; constructors taking an EventType, the debug constructor and
     * recordCrash replace it.
     */
    public EventType eventCategory = EventType.userEvent;
    public boolean sent = false;
    /**
     * Created lazily as a HashSet by addPointers; null until the first non-empty batch arrives.
     */
    public Collection<TextInfo> pointers;
    public TouchSnapshot target;
    public DomEvent motion;
    /**
     * Boxed, so it reads null until setSequence is called.
     */
    public Long sequence;
    public MapPayload sessionInfo;
    public VisualPayload callback;
    public int pointerIndex;
    public InteractionEvent payload;
    public RawHttpEvent rawCapture;
    public int pointerCount;
    public int retryCount;
    /**
     * Filled together with throwable, crashThread and crashTime by recordCrash.
     */
    public Map<Thread, StackTraceElement[]> threadStacks;
    public Thread crashThread;
    public ViewTimers pageState;
    public Map<String, ViewTimers> pageStates;
    public boolean crashed;


    /**
     * Test only Constructor
     */
    @TestOnly
    public EventInfo() {
        eventId = null;
        //noinspection UnusedAssignment
        activity = null;
        LOG.log('i', "create empty EventInfo, for unit test only!!!!");
    }

    /**
     * Normal constructor
     */
    public EventInfo(String eventId) {
        this.eventId = eventId;
        LOG.log('i',"create EventInfo");
    }

    /**
     * Debug-record constructor: category becomes debug, eventType and activity stay null, and
     * unlike the others it writes no log line.
     */
    public EventInfo(String eventId, int level, String pageName, long timestamp, String pageTitle, Collection<Map<String, Object>> records) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.level = level;
        this.pageName = pageName;
        this.pageTitle = pageTitle;
        this.records = records;
        eventCategory = EventType.debug;
    }

    /**
     * The same name goes to both activityName and viewName; the chained constructor gives category
     * userEvent, then eventType is set to Activity.
     */
    public EventInfo(String eventId, View targetView, View sourceView, String label, String name, int pointerIndex) {
        this(eventId, EventType.userEvent, label);
        activityName = name;
        viewName = name;
        this.targetView = targetView;
        this.sourceView = sourceView;
        eventType = UserActionType.Activity;
        this.pointerIndex = pointerIndex;
    }

    /**
     * Delegates with UserActionType.Alert, so the type is Alert and label ends up in activity
     * through the base constructor.
     */
    public EventInfo(String eventId, View targetView, String label) {
        this(eventId, UserActionType.Alert, label);
        this.targetView = targetView;
    }

    /**
     * Chains to (eventId, activity), so label is stored in activity, not in label; setLabel is the
     * only member that fills label.
     */
    public EventInfo(String eventId, UserActionType eventType, String label) {
        this(eventId, label);
        this.eventType = eventType;
    }

    /**
     * Web tap event: category userEvent, type Tap, with the post body kept as tapData.
     */
    public EventInfo(String eventId, PostBody postBody, String label) {
        this(eventId, EventType.userEvent, label);
        tapData = postBody;
        eventType = UserActionType.Tap;
    }

    public EventInfo(String eventId, EventType eventCategory, String label) {
        this(eventId, label);
        this.eventCategory = eventCategory;
    }

    /**
     * Raw HTTP capture; the chained constructor sets category rawCapture.
     */
    public EventInfo(String eventId, RawHttpEvent r, String label) {
        this(eventId, EventType.rawCapture, label);
        rawCapture = r;
    }

    public EventInfo(String eventId, EventType eventCategory, String viewName, String label) {
        this(eventId, eventCategory, label);
        this.viewName = viewName;
    }

    public EventInfo(String eventId, Class viewClass, String label, View targetView) {
        this(eventId, UserActionType.Activity, label);
        this.viewClass = viewClass;
        this.targetView = targetView;
    }

    /**
     * The chained constructors run first, so the timestamp assigned here replaces the -1 default.
     */
    public EventInfo(String eventId, Class viewClass, String label, View targetView , long timestamp) {
        this(eventId, UserActionType.Activity, label);
        this.timestamp = timestamp;
        this.viewClass = viewClass;
        this.targetView = targetView;
    }

    public EventInfo(String eventId, Class viewClass, String label, View targetView, int pointerIndex, long timestamp) {
        this(eventId, UserActionType.Activity, label);
        this.timestamp = timestamp;
        this.viewClass = viewClass;
        this.targetView = targetView;
        this.pointerIndex = pointerIndex;
    }

    /**
     * attachTarget calls target.getFirstLocation(), so target must be non-null; point becomes that
     * first location.
     */
    public EventInfo(String eventId, TouchSnapshot target, UserActionType eventType, View view, String label) {
        this(eventId, eventType, label);
        attachTarget(target);
        this.targetView = view;
    }

    /**
     * Builds the single-target event first, then adds the secondary snapshot on top.
     */
    public EventInfo(String eventId, TouchSnapshot target, TouchSnapshot secondaryTarget, UserActionType eventType, View view, String label) {
        this(eventId, target, eventType, view, label);
        this.secondaryTarget = secondaryTarget;
    }

    // used for PageUnload
    public EventInfo(String eventId, Class viewClass, String label, ViewTimers pageState, Map<String, ViewTimers> pageStates) {
        // Page-unload event carrying the current page's timers plus the map of page timers, both
        // stored as passed.
        this(eventId, UserActionType.PageUnload, label);
        this.viewClass = viewClass;
        this.pageState = pageState;
        this.pageStates = pageStates;
    }

    public EventInfo(String eventId, UserActionType eventType, String label, View targetView) {
        this(eventId, label);
        this.eventType = eventType;
        this.targetView = targetView;
    }

    /**
     * Custom event: category custom, with message and the caller's extras map stored by reference.
     */
    public EventInfo(String eventId, String message, Map<String, Object> extras, String label) {
        this(eventId, EventType.custom, label);
        this.message = message;
        this.extras = extras;
    }

    /**
     * Tilt event; order comes from the caller instead of staying -1.
     */
    public EventInfo(String eventId, int order, String label) {
        this(eventId, label);
        eventType = UserActionType.Tilt;
        this.order = order;
    }

    /**
     * Base constructor that most others reach through this(eventId, label); its second argument
     * always lands in activity, which describe() prints.
     */
    public EventInfo(String eventId, String activity) {
        this.eventId = eventId;
        this.activity = activity;
        LOG.log('i',"create EventInfo");
    }

    public String getActivityName() {
        return activityName;
    }

    public String getPageName() {return pageName;}

    public int getLevel() {return level;}

    public PerformanceMetrics getSensorData() {
        return sensorData;
    }


    public TouchSnapshot getSecondaryTarget() {
        return secondaryTarget;
    }

    public TouchSnapshot getTarget() {
        return target;
    }

    public int getOrder() {
        return order;
    }

    public WeakReference<View> getViewRef() {
        return viewRef;
    }

    public int getPageIndex() {return pageIndex;}

    public Point getStartPoint() {
        return startPoint;
    }

    /**
     * Drops the strong references to both views, the extras map and the crash thread; other
     * fields, including viewRef, throwable and threadStacks, stay set, and event must be non-null.
     */
    public static void clearReferences(EventInfo event) {
        event.targetView = null;
        event.sourceView = null;
        event.extras = null;
        event.crashThread = null;
    }

    public String getTag() {
        return tag;
    }

    public Collection<Map<String, Object>> getRecords() {return records;}

    public RawHttpEvent getRawCapture(){return rawCapture;}
    public View getTargetView() {
        return targetView;
    }

    public Map<Thread, StackTraceElement[]> getThreadStacks() {
        return threadStacks;
    }

    public int getPointerIndex() {
        return pointerIndex;
    }

    public String getViewName() {
        return viewName;
    }

    public long getDuration() {
        return duration;
    }

    public ScreenDepthTracker getViewInfo() {
        return viewInfo;
    }

    public String getEventId() {
        return eventId;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public Point getPoint() {
        return point;
    }
    public InteractionEvent getPayload(){return payload;}

    public Collection<TextInfo> getPointers() {
        return pointers;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserActionType getEventType() {
        return eventType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setPageState(ViewTimers pageState) {
        this.pageState = pageState;
    }

    public void setFrame(QualitySettings frame) {
        this.frame = frame;
    }

    public void setGesture(Gesture gesture) {
        this.gesture = gesture;
    }

    /**
     * motionData must be non-null because its action start is read at once; that start replaces
     * any point set earlier by attachTarget.
     */
    public void setMotion(DomEvent motionData) {
        motion = motionData;
        point = motion.getActionStart();
    }

    public void setEventType(UserActionType eventType) {
        this.eventType = eventType;
    }

    public void setEventCategory(EventType eventCategory) {
        this.eventCategory = eventCategory;
    }

    public void setCallback(VisualPayload callback) {
        this.callback = callback;
    }

    public void setPayload(InteractionEvent payload) {
        this.payload = payload;
    }

    public void setSecondaryTarget(TouchSnapshot secondaryTarget) {
        this.secondaryTarget = secondaryTarget;
    }

    public void setSessionInfo(MapPayload sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public void setSensorData(PerformanceMetrics sensorData) {
        this.sensorData = sensorData;
    }

    public void setViewInfo(ScreenDepthTracker viewInfo) {
        this.viewInfo = viewInfo;
    }

    public void setMetrics(JsonSupplier metrics) {
        this.metrics = metrics;
    }

    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Ignores a null or empty key and a null value; the map is created on the first accepted put,
     * and a repeated key overwrites the old value.
     */
    public void putAttribute(String key, Object value){
        if (TextUtils.isEmpty(key) || value == null){
            return;
        }
        if (attributes == null){
            attributes = new HashMap<>();
        }
        attributes.put(key, value);
    }

    /**
     * Turns the event into a crash report whatever category a constructor gave it; crashTime is
     * stored exactly as passed.
     */
    public void recordCrash(Throwable throwable, Thread crashThread, Map<Thread, StackTraceElement[]> threadStacks,
                            long crashTime, boolean isCrashed) {
        eventCategory = EventType.crashReport;
        this.throwable = throwable;
        this.crashThread = crashThread;
        this.threadStacks = threadStacks;
        this.crashTime = crashTime;
        this.crashed = isCrashed;
    }

    public void setViewRef(WeakReference<View> viewRef) {
        this.viewRef = viewRef;
    }


    /**
     * Null or empty input is skipped; entries go into a lazily created HashSet, so ones equal to
     * entries already held are not added twice.
     */
    public void addPointers(Collection<TextInfo> pointers) {
        if (CollectionUtils.isNullOrEmpty(pointers)) {
            return;
        }
        if (this.pointers == null) {
            this.pointers = new HashSet<>();
        }
        this.pointers.addAll(pointers);
    }


    /**
     * Merges a whole map; unlike putAttribute it does not screen individual keys or values, so
     * empty keys and null values pass into the HashMap.
     */
    public void putAttributes(Map<String, Object> attributes) {
        if(attributes != null && !attributes.isEmpty()) {
            if (this.attributes == null) {
                this.attributes = new HashMap<>();
            }
            this.attributes.putAll(attributes);
        }
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    public Gesture getGesture() {
        return gesture;
    }

    public Class getViewClass() {
        return viewClass;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setStartPoint(Point point) {
        startPoint = point;
    }

    public void setSourceView(View source) {
        sourceView = source;
    }

    /**
     * Overwrites point with the snapshot's first location; a later setMotion would overwrite it
     * again.
     */
    public void attachTarget(TouchSnapshot target) {
        point = target.getFirstLocation();
        this.target = target;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setDetails(Collection<ClickableView> details) {
        this.details = details;
    }

    public void setPageStates(Map<String, ViewTimers> states) {
        pageStates = states;
    }

    public void setZoomed(boolean zoomed) {
        this.zoomed = zoomed;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivityName(String name) {
        activityName = name;
    }

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public boolean isCrashed() {
        return crashed;
    }

    public int getPriority() {
        return priority;
    }

    public void setPointerIndex(int pointerIndex) {
        this.pointerIndex = pointerIndex;
    }

    /**
     * Stores the argument in tag; screenName is left unchanged.
     */
    public void setTag(String screenName) {
        this.tag = screenName;
    }

    public boolean isLongPress() {
        return longPress;
    }

    public String getLabel() {
        return label;
    }

    public void setPointerCount(int count) {
        pointerCount = count;
    }

    public void setViewName(String name) {
        this.viewName = name;
    }

    public boolean isZoomed() {
        return zoomed;
    }

    public View getSourceView() {
        return sourceView;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public VisualPayload getCallback() {
        return callback;
    }

    public boolean isSent() {
        return sent;
    }

    public Collection<ClickableView> getDetails() {
        return details;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public ViewTimers getPageState() {
        return pageState;
    }

    /**
     * Reports activity, which holds the label for chained constructors, and eventType; a null
     * field prints as "null".
     */
    public String describe(){
        return String.format("Event at activity %s. Action %s", activity, eventType);
    }

    /**
     * sent, finished and consumed have no reset in this class, so each mark is one-way.
     */
    public void markSent() {
        sent = true;
    }

    public QualitySettings getFrame() {
        return frame;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void markFinished() {
        finished = true;
    }

    public long getCrashTime() {
        return crashTime;
    }

    public void markConsumed() {
        consumed = true;
    }

    public Thread getCrashThread() {
        return crashThread;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public Map<String, Object> getAttributes() {
        return this.attributes;
    }

    public PostBody getTapData() {
        return tapData;
    }

    public DomEvent getMotion() {
        return motion;
    }

    public Long getSequence() {
        return sequence;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public JsonSupplier getMetrics() {
        return metrics;
    }

    public EventType getEventCategory() {
        return eventCategory;
    }

    public MapPayload getSessionInfo() {
        return sessionInfo;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public Map<String, ViewTimers> getPageStates() {
        return pageStates;
    }
}
