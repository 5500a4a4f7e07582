package com.soltefen.mobile.hook;

import android.view.View;

import com.soltefen.mobile.errors.ConfigurationException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists the app's window roots, bottom to top, from the platform's WindowManagerGlobal: each root
 * view is mapped to its owning window-like object (the Window of a decor view, the PopupWindow of
 * a popup decor view), or kept as the view itself.
 */
public class WindowRootResolver {

    public static final Logger LOG = LogFactory.getLogger(WindowRootResolver.class);
    public static final String VIEWS_FIELD = "mViews";

    public final List<ViewWindowResolver> resolvers = new ArrayList<>();

    public WindowRootResolver() {
        ViewWindowResolver decorResolver = createResolver(true, ReflectionUtils.DECOR_VIEW_CLASS, ReflectionUtils.WINDOW_FIELD);
        if (decorResolver == null) {
            decorResolver = createResolver(true, ReflectionUtils.DECOR_VIEW_POLICY_CLASS, ReflectionUtils.OUTER_THIS_FIELD);
        }
        if (decorResolver == null) {
            decorResolver = createResolver(true, ReflectionUtils.DECOR_VIEW_POLICY_IMPL_CLASS, ReflectionUtils.OUTER_THIS_FIELD);
        }
        if (decorResolver != null) {
            resolvers.add(decorResolver);
        }
        ViewWindowResolver popupResolver = createResolver(false, ReflectionUtils.popupDecorViewClassName, ReflectionUtils.OUTER_THIS_FIELD);
        if (popupResolver != null) {
            resolvers.add(popupResolver);
        }
        resolvers.add(new DecorViewMatcher());
    }

    private static ViewWindowResolver createResolver(boolean decor, String className, String fieldName) {
        try {
            Class<?> viewClass = Class.forName(className);
            Field field = viewClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return decor ? new DecorViewWindowResolver(viewClass, field) : new PopupWindowResolver(viewClass, field);
        } catch (Throwable e) {
            LOG.log('d', "%s.%s is not available", className, fieldName);
            return null;
        }
    }

    public Object getWindowManagerGlobal() {
        try {
            return Class.forName(ReflectionUtils.WINDOW_MANAGER_GLOBAL_CLASS).getMethod("getInstance").invoke(null);
        } catch (Throwable e) {
            throw new ConfigurationException(e);
        }
    }

    public Iterable<Object> resolveRoots(Object windowManagerGlobal) {
        Object views = ReflectionUtils.getInstance().getFieldValue(windowManagerGlobal, ReflectionUtils.WINDOW_MANAGER_GLOBAL_CLASS, VIEWS_FIELD);
        if (!(views instanceof Collection)) {
            throw new IllegalStateException("WindowManagerGlobal holds no root views");
        }
        List<Object> roots = new ArrayList<>();
        for (Object view : new ArrayList<>((Collection<?>) views)) {
            if (!(view instanceof View)) {
                continue;
            }
            Object root = view;
            for (ViewWindowResolver resolver : resolvers) {
                if (resolver.matches((View) view)) {
                    Object window = resolver.resolveWindow((View) view);
                    if (window != null) {
                        root = window;
                        break;
                    }
                }
            }
            roots.add(root);
        }
        return roots;
    }
}
