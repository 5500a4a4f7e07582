package com.soltefen.mobile.config;

import android.content.Context;

/**
 * Tells whether a context (an activity, a service...) is one the configuration names.
 */
public interface ContextCheck {

    boolean check(Context ctx);
}
