package app.connection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row that the user swipes left to reveal the view behind it. The first child is the view
 * behind (laid out at the end), the last child is the main view that slides over it. The states
 * are those that ConnectionStateListener counts: 0 closed, 1 closing, 2 open, 3 opening,
 * 4 dragging.
 */
public class Connection extends FrameLayout {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /** Told of every state change. */
    public interface ConnectionListener {
        void onStateChanged(int newState);
    }

    /** Told when a swipe starts, while the main view moves (0 closed .. 1 open) and when it stops. */
    public interface SwipeListener {
        void onSwipeStart(Connection connection);

        void onSwipeProgress(Connection connection, float progress);

        void onSwipeEnd(Connection connection);
    }

    private final ViewDragHelper dragHelper;
    private ConnectionListener dragStateChangeListener;
    private SwipeListener swipeListener;
    private int state = STATE_CLOSE;
    private boolean lockDrag;
    private boolean aborted;
    private int closedLeft;

    public Connection(Context context) {
        this(context, null);
    }

    public Connection(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setDragStateChangeListener(ConnectionListener listener) {
        dragStateChangeListener = listener;
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public int getState() {
        return state;
    }

    /** After abort() the main view may sit mid-way, so the next bind lays the row out again. */
    public boolean shouldRequestLayout() {
        return aborted;
    }

    /** Stops a drag or a slide in progress where it is. */
    public void abort() {
        aborted = true;
        dragHelper.abort();
    }

    public void open(boolean animation) {
        moveTo(STATE_OPEN, STATE_OPENING, animation);
    }

    public void close(boolean animation) {
        moveTo(STATE_CLOSE, STATE_CLOSING, animation);
    }

    private void moveTo(int endState, int movingState, boolean animation) {
        aborted = false;
        View main = mainView();
        int left = endState == STATE_OPEN ? closedLeft - revealWidth() : closedLeft;
        if (main == null) {
            setState(endState);
        } else if (animation && dragHelper.smoothSlideViewTo(main, left, main.getTop())) {
            setState(movingState);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            main.offsetLeftAndRight(left - main.getLeft());
            setState(endState);
        }
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (dragStateChangeListener != null) {
                dragStateChangeListener.onStateChanged(newState);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        aborted = false;
        View main = mainView();
        if (main == null) {
            return;
        }
        closedLeft = main.getLeft();
        if (getChildCount() > 1) {
            View behind = getChildAt(0);
            behind.layout(right - left - getPaddingRight() - behind.getMeasuredWidth(), behind.getTop(),
                    right - left - getPaddingRight(), behind.getBottom());
        }
        if (state == STATE_OPEN) {
            main.offsetLeftAndRight(-revealWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !lockDrag && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            aborted = false;
            return !lockDrag && child == mainView();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(closedLeft - revealWidth(), Math.min(left, closedLeft));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return revealWidth();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            int range = revealWidth();
            if (swipeListener != null && range > 0) {
                swipeListener.onSwipeProgress(Connection.this, (closedLeft - left) / (float) range);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Past half of the view behind, or flung left, it opens; otherwise it closes.
            boolean open = xvel < 0 || (xvel == 0 && closedLeft - releasedChild.getLeft() > revealWidth() / 2);
            if (open) {
                open(true);
            } else {
                close(true);
            }
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setState(STATE_DRAGGING);
                if (swipeListener != null) {
                    swipeListener.onSwipeStart(Connection.this);
                }
            } else if (dragState == ViewDragHelper.STATE_IDLE) {
                View main = mainView();
                setState(main != null && main.getLeft() < closedLeft ? STATE_OPEN : STATE_CLOSE);
                if (swipeListener != null) {
                    swipeListener.onSwipeEnd(Connection.this);
                }
            }
        }
    }
}
