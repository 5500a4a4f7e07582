/*
 * Turns raw touch events into tap, long press, swipe and pinch-zoom notifications for the
 * registered gesture listeners. handleMotionEvent passes each event first to a platform
 * GestureDetector, whose listener reports taps, long presses and flings. It then passes the event
 * to a ScaleGestureDetector subclass that remembers the last event, so the scale listener can
 * snapshot the touches at the start and end of a pinch. The pinching flag is shared by the two
 * listeners: a pinch sets it, and the fling handler uses it to drop the fling that follows. Each
 * notification carries the view the ViewProvider returns at that moment.
 */
package com.soltefen.mobile.capture.path;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.hook.ViewProvider;
import com.soltefen.mobile.util.TestOnly;

public class AndroidGestureSource extends GestureEventSource {

    /**
     * Shared by the inner listeners through getLogger().
     */
    public static final Logger LOGGER5 = LogFactory.getLogger(AndroidGestureSource.class);
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public ViewProvider viewProvider;
    /**
     * Set when a scale gesture begins and cleared by the next fling, so the fling that ends a
     * pinch is not reported as a swipe.
     * The next touch down clears it too.
     */
    public boolean pinching;


    /**
     * Both detectors get this instance's own inner listeners, so the gestures they recognize go
     * out through this source's notifyListeners.
     */
    public AndroidGestureSource(Context context, ViewProvider viewProvider) {
        gestureDetector = new GestureDetector(context, new GestureEventListener());
        scaleDetector = new TrackingScaleDetector(context);
        this.viewProvider = viewProvider;
    }

    /**
     * onScaleBegin and onScaleEnd cast their detector to TrackingScaleDetector, so a scale
     * detector given here that calls back into ScaleListener must be of that type.
     */
    @TestOnly
    public AndroidGestureSource(GestureDetector gestureDetector, ScaleGestureDetector scaleDetector, ViewProvider viewProvider) {
        this.gestureDetector = gestureDetector;
        this.scaleDetector = scaleDetector;
        this.viewProvider = viewProvider;
    }

    @Override
    public void handleMotionEvent(MotionEvent event) {
        if (event == null) return;
        // A new touch down clears a pinch flag that no fling consumed.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pinching = false;
        }
        gestureDetector.onTouchEvent(event);
        // The scale detector runs second; only a fling or the next down clears pinching, so a
        // fling reported after the pinch still sees the flag.
        scaleDetector.onTouchEvent(event);
    }


    /**
     * The scale callbacks receive only the detector, not the event, so this subclass keeps the
     * most recent event for them to snapshot.
     */
    public class TrackingScaleDetector extends ScaleGestureDetector {

        public TrackingScaleDetector(Context context) {
            super(context, new ScaleListener());
        }

        public MotionEvent lastEvent;

        public MotionEvent getLastEvent() {
            return lastEvent;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Stored before the superclass runs, so callbacks fired inside super.onTouchEvent read
            // this same event.
            lastEvent = event;
            return super.onTouchEvent(event);
        }
    }

    /**
     * Follows one pinch from begin to end and reports it as ZoomIn or ZoomOut, with start and end
     * snapshots.
     */
    public class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Set to 1 at begin, multiplied on each step and set to 0 after a reported end.
         */
        public float scaleFactor;
        /**
         * Snapshot taken at begin and cleared at end.
         */
        public TouchSnapshot startEvent;

        private boolean samePointerCount(TouchSnapshot cloneStart, TouchSnapshot cloneEnd) {
            return cloneStart.getPointerCount() == cloneEnd.getPointerCount();
        }

        /**
         * Example: from 1, steps of 1.1 and then 1.2 leave 1.32, which onScaleEnd reports as zoom
         * in.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            if (detector == null) {
                getLogger().log('w', "onScale - detector null aborting...");
                return true;
            }
            // Holds the total zoom over the gesture, the product of the per-step factors.
            scaleFactor *= detector.getScaleFactor();
            // Returning true marks each step as handled, so the detector measures the next factor
            // from this step, which the running product depends on.
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (detector == null) {
                getLogger().log('w', "onScaleBegin - detector null aborting...");
                return true;
            }
            startEvent = MotionEventSnapshots.snapshotOf(((TrackingScaleDetector) detector).getLastEvent());
            pinching = true;
            scaleFactor = 1.0f;
            // Returning true lets the detector go on calling onScale for this gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (detector == null) {
                getLogger().log('w', "onScaleEnd - detector null aborting...");
                return;
            }
            // Copied to locals so startEvent can be cleared before the early return below.
            TouchSnapshot cloneStart = startEvent;
            TouchSnapshot cloneEnd = MotionEventSnapshots.snapshotOf(((TrackingScaleDetector) detector).getLastEvent());
            startEvent = null;
            // different number of fingers for start & touch - ignore
            if (!samePointerCount(cloneStart, cloneEnd)) {
                return;
            }
            // A total factor above 1 means zoom in; exactly 1 or below, including the reset value
            // 0, counts as zoom out.
            if (scaleFactor > 1) {
                if (getLogger().isDebugEnabled()) {
                    getLogger().log('d', "Zoom In Detected at %d", System.currentTimeMillis());
                }
                notifyListeners(cloneStart, cloneEnd, UserActionType.ZoomIn, getViewProvider(AndroidGestureSource.this).getView());
            } else {
                if (getLogger().isDebugEnabled()) {
                    getLogger().log('d', "Zoom Out Detected at %d", System.currentTimeMillis());
                }
                notifyListeners(cloneStart, cloneEnd, UserActionType.ZoomOut, getViewProvider(AndroidGestureSource.this).getView());
            }
            // The early return above skips this reset, but the next onScaleBegin sets the factor
            // to 1 in either case.
            scaleFactor = 0.0f;
        }
    }

    /**
     * Maps GestureDetector callbacks to Tap and LongPress notifications with one snapshot each and
     * to Swipe notifications with a start and end pair.
     */
    public class GestureEventListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            if (e == null) {
                getLogger().log('w', "Long press event contain null motion event aborting...");
            }
            if (getLogger().isDebugEnabled()) {
                getLogger().log('i', "Long press");
            }
            notifyListeners(MotionEventSnapshots.snapshotOf(e), UserActionType.LongPress, getViewProvider(AndroidGestureSource.this).getView());
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            if (motionEvent == null) {
                getLogger().log('w', "Tap event contain null motion event aborting...");
                return true;
            }
            if (getLogger().isDebugEnabled()) {
                getLogger().log('i', "event of type %s recognized by event Detector %d", "tap", hashCode());
            }
            // The snapshot is of the up event that completed the tap.
            notifyListeners(MotionEventSnapshots.snapshotOf(motionEvent), UserActionType.Tap, getViewProvider(AndroidGestureSource.this).getView());
            return true;
        }

        @Override
        public boolean onFling(MotionEvent startMotionEvent, MotionEvent endMotionEvent, float velocityX, float velocityY) {

            if ((startMotionEvent == null) || (endMotionEvent == null)) {
                getLogger().log('w', "motion events object are null ignoring event...");
                return true;
            }

            if (getLogger().isDebugEnabled()) {
                getLogger().log('i', "Swipe started at (%f, %f) velocityX : %f velocityY : %f",
                        startMotionEvent.getX(),
                        startMotionEvent.getY(), velocityX, velocityY);
            }
            // Only the first fling after a pinch is swallowed, because the flag is cleared here.
            if (pinching) {
                getLogger().log('d', "NOT SWIPE - PINCH OR ZOOM !!!");
                pinching = false;
                return true;
            }
            notifyListeners(MotionEventSnapshots.snapshotOf(startMotionEvent),
                    MotionEventSnapshots.snapshotOf(endMotionEvent), UserActionType.Swipe, getViewProvider(AndroidGestureSource.this).getView());
            return true;
        }
    }

    /**
     * Lets the inner listeners reach the outer instance's provider.
     */
    public static ViewProvider getViewProvider(AndroidGestureSource att) {
        return att.viewProvider;
    }

    public static Logger getLogger() {
        return LOGGER5;
    }
}
