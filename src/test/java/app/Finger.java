package app;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import org.robolectric.shadows.ShadowLooper;

/** A finger's tap on a shown view: down and up at its centre, given to the decor view of the window it shows in. */
public final class Finger {

    private Finger() {
    }

    public static void tap(Window window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
