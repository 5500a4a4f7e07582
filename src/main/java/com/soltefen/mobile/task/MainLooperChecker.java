/*
 * True only when the caller's Looper is the main one; threads without a Looper get false.
 */
package com.soltefen.mobile.task;

import android.os.Looper;

public class MainLooperChecker implements UiThreadExecutor.MainThreadCheck{
    @Override
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
