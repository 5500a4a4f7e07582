package com.soltefen.mobile.logging;

import android.util.Log;

import com.soltefen.mobile.logstore.MessageStoreLogger;

import java.util.Locale;

/**
 * Gives each class a logger that writes to the platform log under the class's simple name and
 * hands every message to the shared {@link MessageStoreLogger}, which keeps recent messages and
 * dispatches severe ones.
 */
public final class LogFactory {

    public static final String TAG_PREFIX = "Soltefen.";
    public static final String DEBUG_TAG = "Soltefen";
    private static MessageStoreLogger store;

    private LogFactory() {
    }

    public static synchronized MessageStoreLogger getStore() {
        if (store == null) {
            store = new MessageStoreLogger(Locale.US, false);
        }
        return store;
    }

    public static Logger getLogger(Class<?> clz) {
        return new AndroidLogger(TAG_PREFIX + clz.getSimpleName());
    }

    /**
     * Writes to android.util.Log; 's' (severe) is written as an error.
     */
    static class AndroidLogger extends BaseLogger {

        AndroidLogger(String tag) {
            super(null);
            this.tag = tag;
        }

        @Override
        public void writeLog(char letter, String msg, Throwable throwable, Object... params) {
            if (msg == null) {
                return;
            }
            String text = msg;
            if (params != null && params.length > 0) {
                try {
                    text = String.format(Locale.US, msg, params);
                } catch (RuntimeException e) {
                    text = msg;
                }
            }
            switch (letter) {
                case 'v':
                    Log.v(tag, text, throwable);
                    break;
                case 'd':
                    Log.d(tag, text, throwable);
                    break;
                case 'i':
                    Log.i(tag, text, throwable);
                    break;
                case 'w':
                    Log.w(tag, text, throwable);
                    break;
                default:
                    Log.e(tag, text, throwable);
                    break;
            }
        }

        @Override
        public void log(char letter, String msg, Throwable cause, Object... params) {
            writeLog(letter, msg, cause, params);
            getStore().log(letter, msg, cause, params);
        }

        /**
         * Debug details are worked out only when the "Soltefen" log tag is set to DEBUG.
         */
        @Override
        public boolean isDebugEnabled() {
            return Log.isLoggable(DEBUG_TAG, Log.DEBUG);
        }
    }
}
