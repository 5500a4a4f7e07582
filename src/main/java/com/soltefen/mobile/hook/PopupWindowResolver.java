/*
 * Reads a PopupWindow out of views by reflection. matches accepts views of the configured class or
 * its subclasses, and resolveWindow reads the configured field, returning null when access is
 * denied.
 */
package com.soltefen.mobile.hook;

import android.view.View;
import android.widget.PopupWindow;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.reflect.Field;

public class PopupWindowResolver implements ViewWindowResolver {

    public final Class<?> popupClass;
    public final Field windowField;
    public static final Logger LOG = LogFactory.getLogger(PopupWindowResolver.class);


    public PopupWindowResolver(Class<?> popupClass, Field windowField) {
        this.popupClass = popupClass;
        this.windowField = windowField;
    }

    @Override
    public boolean matches(View view) {
        return popupClass.isAssignableFrom(view.getClass());
    }

    @Override
    public PopupWindow resolveWindow(View object) {
        PopupWindow popup = null;
        try {
            // Only IllegalAccessException is caught here; a field value that is not a PopupWindow
            // raises ClassCastException to the caller.
            popup = (PopupWindow) windowField.get(object);
        } catch (IllegalAccessException e) {
            LOG.log('e', "Exception when trying to obtain Popup Window from object {}", object, e);
        }
        return popup;
    }
}
