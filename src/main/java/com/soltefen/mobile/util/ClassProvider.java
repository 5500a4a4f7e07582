/*
 * Returns fixed framework classes and unwraps window callbacks for reflective callers. The static
 * block keeps every method referenced although its condition is never true. None of the int
 * parameters is read; the methods differ only in their parameter lists and their fixed return
 * values.
 */
package com.soltefen.mobile.util;

import android.annotation.SuppressLint;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.lifecycle.ReportFragment;

public class ClassProvider {

    static {
        // never true; the calls only keep the methods below referenced
        if (ClassProvider.class.equals(1)) {
            lifecycleClass();
            handlerClass(0);
            requestBuilderClass(1, 2);
            holderClass(0, 1, 2);
            readField(null, 0, 1, 2);
        }
    }

    /**
     * Returns the value held by the given object when it is a {@link WindowCallbackWrapper},
     * otherwise null.
     */
    @SuppressLint("RestrictedApi")
    public static Object readField(Object obj, int marker, int param_1, int param_2){
        // Anything that is not a WindowCallbackWrapper, null included, returns null.
        try {
            if(obj instanceof WindowCallbackWrapper){
                return ((WindowCallbackWrapper)obj).getWrapped();
            }
        } catch (NoSuchMethodError e) {
            // If getWrapped is missing at runtime, it falls back to ReflectionUtils, passing the
            // wrapper class name and index 0.
            return ReflectionUtils.getInstance().getDeclaredFieldAt(obj, WindowCallbackWrapper.class.getName(), 0);
        } catch (Throwable e) {
            // ignored
        }
        // Also reached when any other Throwable is swallowed.
        return null;
    }

    /**
     * Returns the same class on every call.
     */
    public static Class lifecycleClass(){
        return ReportFragment.class;
    }

    /**
     * The argument is ignored.
     */
    public static Class handlerClass(int onFailure){
        return androidx.recyclerview.widget.RecyclerView.class;
    }

    /**
     * Neither argument is read.
     */
    public static Class requestBuilderClass(int onFailure, int param1){
        return com.soltefen.mobile.scroll.ScrollViewMetricsProvider.class;
    }

    /**
     * All three arguments are ignored.
     */
    public static Class holderClass(int holderValue, int preferredField, int arrayElementStart){
        return WindowCallbackWrapper.class;
    }

}
