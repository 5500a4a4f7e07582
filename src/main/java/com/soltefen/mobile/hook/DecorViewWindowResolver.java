/*
 * Reads the owning Window out of decor views by reflection. matches accepts instances of the
 * configured view class or its subclasses, and resolveWindow reads the configured field from the
 * view. Every failure is logged and yields null, so callers must handle a null window.
 */
package com.soltefen.mobile.hook;

import android.view.View;
import android.view.Window;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.reflect.Field;

public class DecorViewWindowResolver implements ViewWindowResolver {

    public final Class<?> viewClass;
    /**
     * Must be readable on instances of viewClass; an inaccessible field ends in the
     * IllegalAccessException branch and a null result.
     */
    public final Field windowField;

    public static final Logger LOG = LogFactory.getLogger(DecorViewWindowResolver.class);

    public DecorViewWindowResolver(Class<?> viewClass, Field windowField) {
        this.viewClass = viewClass;
        this.windowField = windowField;
    }

    @Override
    public boolean matches(View view) {
        // view must be non-null, since getClass is called on it.
        return viewClass.isAssignableFrom(view.getClass());
    }

    @Override
    public Window resolveWindow(View object) {
        try {
            // See ...Window$DecorView::this$0:...Window
            return (Window) windowField.get(object);
        } catch (IllegalAccessException e) {
            LOG.log('e', "Illegal access exception when trying to obtain outer window class from it's internal class member DecorView");
        } catch (ClassCastException e) {
            LOG.log('e', "ClassCastException when trying to cast outer window class obtain view DecorView this$0 field to Window");
        } catch (Exception e) {
            LOG.log('e', "General exception when trying to obtain outer window class from DecorView", e, new Object[0]);
        }
        LOG.log('w', "Failed to obtain window from decorView");
        return null;
    }
}
