/*
 * Supplies the view a hook works on; ViewHookManager takes popup content, context and logged
 * hierarchies from it.
 */
package com.soltefen.mobile.hook;

import android.view.View;

public interface ViewProvider {
    View getView();
}
