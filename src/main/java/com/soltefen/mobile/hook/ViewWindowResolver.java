/*
 * Strategy for decor views: matches tells whether a resolver applies to a view, and resolveWindow
 * returns the window object for that view or null.
 */
package com.soltefen.mobile.hook;

import android.view.View;

public interface ViewWindowResolver {
    boolean matches(View decorView);

    Object resolveWindow(View decorView);
}
