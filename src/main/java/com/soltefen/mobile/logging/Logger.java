package com.soltefen.mobile.logging;

import android.view.View;

/**
 * The SDK's internal log. A level is a letter: 'v' verbose, 'd' debug, 'i' info, 'w' warning,
 * 'e' error and 's' severe; messages are String.format templates filled with params.
 */
public interface Logger {

    void log(char letter, String msg, Object... params);

    void log(char letter, String msg, Throwable cause, Object... params);

    boolean isDebugEnabled();

    /**
     * Text form of bytes for a log message.
     */
    String toString(byte[] bytes);

    void logClassHierarchy(Class<?> clz);

    void logViewHierarchy(View root);

    void logTimeStampBefore(String label);

    void logTimeStampAfter(String label);
}
