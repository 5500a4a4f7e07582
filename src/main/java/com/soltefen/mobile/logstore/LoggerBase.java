/*
 * Base for loggers built on BaseLogger: it hands BaseLogger a NullLogger and provides helpers that
 * turn a throwable into stack-trace text and print a formatted line to standard output.
 */
package com.soltefen.mobile.logstore;

import com.soltefen.mobile.logging.BaseLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public abstract class LoggerBase extends BaseLogger {

    public static final String LOG_FORMAT = "%s %s: %s %s";

    /**
     * A MessageStoreLogger with a null locale and immediate dispatch whose log override discards
     * every message.
     */
    public static class NullLogger extends MessageStoreLogger {

        public NullLogger() {
            super(null, true);
        }

        @Override
        public void log(char letter, String msg, Throwable e, Object... params) {
            // do nothing
        }
    }

    public LoggerBase() {
        super(new NullLogger());
    }

    /**
     * Returns "" for a null throwable or when any link in the cause chain is an
     * UnknownHostException, so an IOException caused by one yields ""; otherwise returns the full
     * printed stack trace.
     */
    private String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        Throwable cause = throwable;
        while (cause != null) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
            cause = cause.getCause();
        }

        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * With LOG_FORMAT, printLog("Net", "w", "retry", "") prints "Net w: retry " followed by a
     * newline.
     */
    public static void printLog(String tag, String letter, String msg, String stack) {
        System.out.println(String.format(LOG_FORMAT, tag, letter, msg, stack));
    }

    @Override
    public void writeLog(char letter, String msg, Throwable throwable, Object... params) {
        getTag();
        stackTraceOf(throwable);
        if (params != null && msg != null) {
            String.format(MESSAGE_FORMAT, msg, params);
        }
    }
}
