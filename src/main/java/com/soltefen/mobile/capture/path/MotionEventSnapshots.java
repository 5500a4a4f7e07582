/*
 * Copies the parts of a MotionEvent that gesture listeners use into a plain value object, so
 * listeners can keep touch data after the call returns. snapshotOf reads the raw screen position
 * of the first pointer, each pointer's view-relative position truncated to integer points, the
 * action as a readable name, and the down and event times. actionName turns action codes,
 * including those that carry a pointer index, into such names.
 */
package com.soltefen.mobile.capture.path;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.util.Arrays;

public class MotionEventSnapshots {

    public static class SnapshotImpl implements TouchSnapshot {

        /**
         * Screen coordinates of the first pointer, as MotionEvent.getRawX and getRawY report them.
         */
        public float rawX, rawY;
        /**
         * One point per pointer, in pointer index order, relative to the view.
         */
        public Point[] locations;
        public String actionName;
        public int pointerCount;
        public long eventTime;
        public long downTime;

        public SnapshotImpl(float x, float y) {
            rawX = x;
            rawY = y;
        }

        @Override
        public int getPointerCount() {
            return pointerCount;
        }

        @Override
        public Point getLocation(int index) {
            // Throws ArrayIndexOutOfBoundsException for an index outside 0 to pointerCount - 1.
            return locations[index];
        }

        /**
         * Returns a string representation of the action.
         *
         * @return A string representation of the action.
         */
        @Override
        public String getActionName() {
            return actionName;
        }

        public float getRawX() {
            return rawX;
        }

        @Override
        public Point getFirstLocation() {
            return getLocation(0);
        }

        public float getRawY() {
            return rawY;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            // Exact class check, so an instance of a subclass never equals a SnapshotImpl.
            if (o == null || SnapshotImpl.class != o.getClass()) return false;

            SnapshotImpl that = (SnapshotImpl) o;

            // Floats are compared with ==, so NaN never matches and 0.0 matches -0.0;
            // TextUtils.equals treats two nulls as equal, and Arrays.equals compares the points by
            // coordinates.
            return that.rawX == rawX &&
                    that.rawY == rawY &&
                    pointerCount == that.pointerCount &&
                    eventTime == that.eventTime &&
                    downTime == that.downTime &&
                    TextUtils.equals(actionName, that.actionName) &&
                    Arrays.equals(locations, that.locations);

        }

        @Override
        public String toString() {
            return "MotionEventCloneImpl{" +
                    "rawX=" + rawX +
                    ", rawY=" + rawY +
                    ", location=" + Arrays.toString(locations) +
                    ", actionName='" + actionName + '\'' +
                    ", pointerCount=" + pointerCount +
                    ", eventTime=" + eventTime +
                    ", downTime=" + downTime +
                    '}';
        }
    }

    public static TouchSnapshot snapshotOf(MotionEvent motionEvent) {
        // A null event gives a null snapshot.
        if (motionEvent == null) {
            return null;
        }
        SnapshotImpl motionEventClone = new SnapshotImpl(motionEvent.getRawX(), motionEvent.getRawY());
        // Uses the unmasked action, so a pointer index carried in it shows up in the name.
        motionEventClone.actionName = actionName(motionEvent.getAction());
        motionEventClone.pointerCount = motionEvent.getPointerCount();
        motionEventClone.locations = new Point[motionEventClone.pointerCount];
        for (int i = 0; i < motionEventClone.pointerCount; i++) {
            // The casts truncate toward zero: 12.9 becomes 12 and -0.5 becomes 0.
            motionEventClone.locations[i] = new Point((int) motionEvent.getX(i), (int) motionEvent.getY(i));
        }
        motionEventClone.downTime = motionEvent.getDownTime();
        motionEventClone.eventTime = motionEvent.getEventTime();
        return motionEventClone;
    }

    public static String actionName(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return ("ACTION_DOWN");
            case MotionEvent.ACTION_UP:
                return ("ACTION_UP");
            case MotionEvent.ACTION_CANCEL:
                return ("ACTION_CANCEL");
            case MotionEvent.ACTION_OUTSIDE:
                return ("ACTION_OUTSIDE");
            case MotionEvent.ACTION_MOVE:
                return ("ACTION_MOVE");
            case MotionEvent.ACTION_HOVER_MOVE:
                return ("ACTION_HOVER_MOVE");
            case MotionEvent.ACTION_SCROLL:
                return ("ACTION_SCROLL");
            case MotionEvent.ACTION_HOVER_ENTER:
                return ("ACTION_HOVER_ENTER");
            case MotionEvent.ACTION_HOVER_EXIT:
                return ("ACTION_HOVER_EXIT");
            default:
                // Example: a second finger touching down gives action 0x105; (0x105 & 0xff00) >> 8
                // is 1 and 0x105 & 0xff is 5, ACTION_POINTER_DOWN, so the name is
                // "ACTION_POINTER_DOWN(1)".
                int index = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_POINTER_DOWN:
                        return ("ACTION_POINTER_DOWN(" + index + ")");
                    case MotionEvent.ACTION_POINTER_UP:
                        return ("ACTION_POINTER_UP(" + index + ")");
                    default:
                        // Any other action is named by its decimal code.
                        return Integer.toString(action);
                }
        }
    }

}
