package com.soltefen.mobile.util;

import com.soltefen.mobile.views.ServiceBridge;

/**
 * Runtime util to resolve classes and instances provided by
 * {@link ClassProvider} through reflection.
 */
public class ReflectionBridge {

    /**
     * @return the class resolved through {@link ClassProvider}, or null if it is not available.
     */
    public static Class resolveClass() {
        Class<?> clazz = null;
        try {
            // Any failure resolving the class is swallowed, and null is returned.
            Object tmp = ReflectionUtils.invokeStatic(ClassProvider.class, 0);
            if(tmp instanceof Class){
                clazz = (Class<?>) tmp;
            }
        } catch (Throwable e) {
            // ignored
        }
        return clazz;
    }

    /**
     * @return the value held by the given object, or null if it is not a holder.
     */
    public static Object unwrap(Object obj) {
        // Unlike the other methods, exceptions from this call are not caught here.
        return ReflectionUtils.invokeStatic(ClassProvider.class, obj, 0, 1, 2);
    }

    /**
     * @return a new instance of the provided bridge class, or null if it could not be created.
     */
    public static ServiceBridge getBridge() {
        ServiceBridge instance = null;
        try {
            // A null or unavailable class throws inside the try, which yields null.
            Class<?> clazz = (Class<?>) ReflectionUtils.invokeStatic(ClassProvider.class, 5, 5);
            Object obj = ReflectionUtils.getInstance().newInstance2(clazz.getName(), new Object[0]);
            if(obj instanceof ServiceBridge)  {
                instance = (ServiceBridge) obj;
            }
        } catch (Throwable e) {
            // ignored
        }
        return instance;
    }

    /**
     * query if the given instance is of the holder type provided
     * by {@link ClassProvider}
     * @return true if obj has the holder type, otherwise false.
     */
    public static boolean checkAvailable(Object obj) {
        boolean result = false;
        // False when the holder class cannot be resolved.
        Object target = ReflectionUtils.invokeStatic(ClassProvider.class, 0, 1, 2);
        if(target instanceof Class){
            result = ReflectionUtils.getInstance().isInstanceOf(((Class<?>)target).getName(), obj);
        }
        return result;
    }
}
