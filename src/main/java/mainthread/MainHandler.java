package mainthread;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread, where camera callbacks are handed over. */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
