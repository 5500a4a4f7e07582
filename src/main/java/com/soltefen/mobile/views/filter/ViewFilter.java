/*
 * Contract for view filters: class acceptance, registering and unregistering views, and
 * registration lookup.
 */
package com.soltefen.mobile.views.filter;

import android.view.View;

public interface ViewFilter {
    public boolean isRegistered(View view);
    public boolean acceptsClass(Class<?> viewClass);
    public boolean register(View view);
    public boolean unregister(View view);
}
