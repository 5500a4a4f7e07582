/*
 * Shifts the recorded touch coordinates of events into target window screen space and keeps the
 * device's render resolution in step with the top window's root view. The process method reads the
 * top window view and its window type from ViewStackManager. For touches in dialogs or floating
 * windows, it offsets the event point, and for gestures also the pointer snapshots, by the
 * difference between the root and target screen origins. For popups, it offsets by the popup's
 * screen origin. Every kind except Debug then updates the render resolution from the root view
 * size.
 */
package com.soltefen.mobile.capture;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.capture.touch.ActivityListener.EventKind;
import com.soltefen.mobile.capture.touch.EventInfo;
import com.soltefen.mobile.capture.path.TouchSnapshot;
import com.soltefen.mobile.events2.DeviceInfo;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewstack.ServiceLocator;
import com.soltefen.mobile.viewstack.ViewStackManager;
import com.soltefen.mobile.viewstack.WindowTypeSource.WindowType;
import com.soltefen.mobile.views.ViewUtils;

public class TouchPointAdjuster extends EventProcessor {

    public static final Logger logger = LogFactory.getLogger(TouchPointAdjuster.class);

    /**
     * These initializers run after super(context) returns, so they rely on the inherited context
     * already being in place.
     */
    public final ViewStackManager viewProvider = (ViewStackManager) context.getService(2);
    public final DeviceInfo renderSize = (DeviceInfo) context.getService(13);

    public TouchPointAdjuster(ServiceLocator context) {
        super(context);
    }

    /**
     * Moves the point in place by the offset between the target and source screen origins,
     * ignoring the rect sizes. With the source at (0,0), the target at (100,50) and the point at
     * (10,20), the point becomes (110,70).
     */
    private void adjustPoint(Point point, Rect source, Rect target) {
        final int x = point.x;
        final int newX = (target.left - source.left) + x;
        final int y = point.y;
        final int newY = (target.top - source.top) + y;
        logger.log('d', "Adjusting touch location from (%d, %d) to (%d, %d)", x, point.y, newX, newY);
        point.x = newX;
        point.y = newY;
    }

    private void updateRenderSize(View rootView) {
        final int renderWidth, renderHeight;
        // A null root view leaves the last recorded render resolution unchanged.
        if (rootView == null) {
            logger.log('e', "Cant update render size root view is null");
            return;
        }
        renderWidth = rootView.getWidth();
        renderHeight = rootView.getHeight();
        renderSize.setRenderResolution(renderWidth, renderHeight);
    }

    private void adjustPopupLocation(EventInfo e) {
        final View topView = e.getTargetView();
        if (topView == null) {
            logger.log('w', "Root view for popup window is null!");
            return;
        }
        // The popup's screen origin becomes the event's start point, and the event point is
        // shifted by it, so a popup at (200,300) moves a point of (15,10) to (215,310).
        Rect location = ViewUtils.getScreenBounds(topView);
        Point wLocation = new Point(location.left, location.top);
        e.setStartPoint(wLocation);
        Point point = e.getPoint();
        point.x = wLocation.x + point.x;
        point.y = wLocation.y + point.y;
    }

    private void adjustTouchLocation(EventInfo e, View rootView) {
        final View targetView = e.getTargetView();
        // With no target view, the event keeps its original coordinates.
        if (targetView != null) {
            final Rect source = ViewUtils.getScreenBounds(rootView);
            final Rect target = ViewUtils.getScreenBounds(targetView);
            final Point point = e.getPoint();
            adjustPoint(point, source, target);
            if (UserActionType.isGesture(e.getEventType())) {
                final TouchSnapshot pointers = e.getTarget();
                final TouchSnapshot secondaryPointers = e.getSecondaryTarget();
                final int pointerCount = pointers.getPointerCount();
                // The loop bound comes from the primary snapshot, and the secondary snapshot is
                // read at the same indices. Secondary pointers are shifted at every index, while
                // primary ones are shifted only from index 1.
                for (int i = 0; i < pointerCount; ++i) {
                    final Point pointerPoint = pointers.getLocation(i);
                    final Point secondaryPointerPoint = secondaryPointers.getLocation(i);
                    if (i > 0) {
                        adjustPoint(pointerPoint, source, target);
                    }
                    adjustPoint(secondaryPointerPoint, source, target);
                }
            }
        }
    }

    @Override
    public ProcessResult process(EventInfo e, EventKind kind) {
        // Debug events return before the render size update, so they leave both the coordinates
        // and the resolution alone.
        if (EventKind.Debug == kind) {
            return ProcessResult.Processed;
        }
        final View rootView = viewProvider.getTopWindowView();
        WindowType windowType = viewProvider.getWindowType();
        if (EventKind.Touch == kind) {
            // Window types not listed here leave the touch as it was recorded.
            switch (windowType) {
                // translate the touch from the root window into the target window's coordinates
                case Dialog:
                case FloatingWindow:
                    adjustTouchLocation(e,rootView);
                    break;
                case Popup:
                    adjustPopupLocation(e);
                    break;
            }
        }
        // This runs for every kind except Debug, not only touches, so the render resolution
        // follows the current top window's root view size.
        updateRenderSize(rootView);
        return ProcessResult.Processed;
    }
}
