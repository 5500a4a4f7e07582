/*
 * Decides whether a view class is a subtype of a fixed base class, and stores each answer by the
 * class's binary name so later calls for that name are set lookups instead of reflection checks.
 * acceptsClass checks the two name sets first. Only when neither set holds the name does it run
 * isAssignableFrom, and it then records the result in one of the sets. Subclasses supply register;
 * the defaults here report no registration and decline to unregister.
 */
package com.soltefen.mobile.views.filter;

import android.app.Dialog;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Caches class support by binary class name after a single isAssignableFrom check. Each distinct
 * class name has its own cached answer.
 */
public abstract class AbstractViewFilter implements ViewFilter {

    /**
     * Through acceptsClass a name goes into at most one of these sets, because it is added only
     * after lookupSupport found it in neither.
     */
    public Set<String> supportedNames = new HashSet<>();
    public Set<String> unsupportedNames = new HashSet<>();
    public Class<?> baseClass;

    public enum SupportState {
        Supported,
        NotSupported,
        Unknown
    }

    public AbstractViewFilter(Class<?> baseClass) {
        this.baseClass = baseClass;
    }

    public boolean acceptsDialog(Dialog dialog) {
        return false;
    }

    @Override
    public boolean acceptsClass(Class<?> viewClass) {
        SupportState state = getSupportState(viewClass);
        boolean result = false;
        switch (state) {
            case Supported:
                result = true;
                break;
            case NotSupported:
                result = false;
                break;
            // Example: with base EditText, the first call for an EditText subclass adds its name
            // to supportedNames, and a later call for that name returns Supported straight from
            // the set.
            case Unknown:
                // class hadn't been ever checked before, support is yet to be determined
                result = baseClass.isAssignableFrom(viewClass);
                if (result) {
                    markSupported(viewClass);
                } else {
                    markNotSupported(viewClass);
                }
                break;
        }
        return result;
    }

    /**
     * Supported is checked first, so it would win if a name were in both sets.
     */
    private SupportState lookupSupport(String viewName) {
        if (supportedNames.contains(viewName)) {
            return SupportState.Supported;
        } else if (unsupportedNames.contains(viewName)) {
            return SupportState.NotSupported;
        } else {
            return SupportState.Unknown;
        }
    }

    private SupportState getSupportState(Class<?> clazz) {
       return lookupSupport(clazz.getName());
    }

    private void markNotSupported(Class<?> clazz) {
        String className = clazz.getName();
        if (!unsupportedNames.contains(className)) {
            unsupportedNames.add(className);
        }
    }

    private void markSupported(Class<?> clazz) {
        String className = clazz.getName();
        if (!supportedNames.contains(className)) {
            supportedNames.add(className);
        }
    }

    @Override
    public boolean isRegistered(View view) {
        return false;
    }

    @Override
    public boolean unregister(View view) {
        return false;
    }
}
