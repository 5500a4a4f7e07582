package com.soltefen.mobile.logging;

import android.view.View;

import java.util.Arrays;

/**
 * A logger that writes each message itself (writeLog) and hands it on to a parent logger, which
 * may keep or dispatch it.
 */
public abstract class BaseLogger implements Logger {

    public static final String MESSAGE_FORMAT = "%s %s";

    public final Logger parent;
    public String tag = "Soltefen";

    public BaseLogger(Logger parent) {
        this.parent = parent;
    }

    public String getTag() {
        return tag;
    }

    public abstract void writeLog(char letter, String msg, Throwable throwable, Object... params);

    @Override
    public void log(char letter, String msg, Object... params) {
        log(letter, msg, null, params);
    }

    @Override
    public void log(char letter, String msg, Throwable cause, Object... params) {
        writeLog(letter, msg, cause, params);
        if (parent != null) {
            parent.log(letter, msg, cause, params);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        return parent != null && parent.isDebugEnabled();
    }

    @Override
    public String toString(byte[] bytes) {
        return bytes == null ? "null" : Arrays.toString(bytes);
    }

    @Override
    public void logClassHierarchy(Class<?> clz) {
        for (Class<?> c = clz; c != null; c = c.getSuperclass()) {
            log('d', "class %s", c.getName());
        }
    }

    @Override
    public void logViewHierarchy(View root) {
        if (parent != null) {
            parent.logViewHierarchy(root);
        }
    }

    @Override
    public void logTimeStampBefore(String label) {
        log('v', "%s started at %d", label, System.currentTimeMillis());
    }

    @Override
    public void logTimeStampAfter(String label) {
        log('v', "%s ended at %d", label, System.currentTimeMillis());
    }
}
