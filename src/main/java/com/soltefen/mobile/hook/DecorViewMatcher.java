/*
 * Resolves popup decor views. It matches only views whose simple class name is PopupDecorView,
 * resolves such a view to itself, and resolves any other view to null.
 */
package com.soltefen.mobile.hook;

import android.view.View;

public class DecorViewMatcher implements ViewWindowResolver {
    @Override
    public boolean matches(View view) {
        return ViewHookManager.isPopupDecorView(view);
    }

    @Override
    public Object resolveWindow(View view) {
        return !ViewHookManager.isPopupDecorView(view) ? null : view;
    }
}
