package com.soltefen.mobile;

import android.content.Context;

/**
 * The application context the SDK was started with, for code that has no other way to a context.
 */
public final class ContextHolder {

    private static volatile Context context;

    private ContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value != null && value.getApplicationContext() != null ? value.getApplicationContext() : value;
    }
}
