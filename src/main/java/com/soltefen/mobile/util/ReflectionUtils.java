/*
 * Looks up classes, fields and methods by name through Java reflection and reads or invokes them,
 * caching each resolved Field, Method and Class in static maps shared by every caller. The static
 * block first picks the internal Android class and field names for the running SDK level, then
 * records whether two optional classes can be loaded. Lookup failures are swallowed and reported
 * as null or false, so a null result cannot be told apart from a member whose value is null.
 */
package com.soltefen.mobile.util;

import android.os.Build;
import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtils {

    public static final String SOLTEFEN_R_CLASS = "com.soltefen.mobile.R";
    public final static String WINDOW_MANAGER_GLOBAL_CLASS = "android.view.WindowManagerGlobal";
    public final static String WINDOW_MANAGER_IMPL_CLASS = "android.view.WindowManagerImpl";
    public final static String GET_INSTANCE_METHOD = "getInstance";
    public static final String GET_DEFAULT_METHOD = "getDefault";
    public static final String PHONE_WINDOW_POLICY_IMPL_CLASS = "com.android.internal.policy.impl.PhoneWindow";
    public static final String PHONE_WINDOW_POLICY_CLASS = "com.android.internal.policy.PhoneWindow";
    public static final String DECOR_VIEW_POLICY_IMPL_CLASS = "com.android.internal.policy.impl.PhoneWindow$DecorView";
    public static final String DECOR_VIEW_POLICY_CLASS = "com.android.internal.policy.PhoneWindow$DecorView";
    public static final String DECOR_VIEW_CLASS = "com.android.internal.policy.DecorView";
    public static final String OUTER_THIS_FIELD = "this$0";
    public static final String WINDOW_FIELD = "mWindow";
    public static final String STREAM_HANDLERS_FIELD = "streamHandlers";
    public static final String HANDLERS_FIELD = "handlers";
    public final static String FIREBASE_PERF_CLASS = "com.google.firebase.perf.FirebasePerformance";
    public final static Logger logger =  LogFactory.getLogger(ReflectionUtils.class);

    /**
     * These start at their defaults and are overwritten by the static block for the running SDK
     * level.
     */
    public static String windowManagerGlobalClassName = WINDOW_MANAGER_GLOBAL_CLASS;
    public static String getInstanceMethodName = GET_INSTANCE_METHOD;
    public static String phoneWindowClassName = PHONE_WINDOW_POLICY_IMPL_CLASS;
    public static String decorViewClassName = DECOR_VIEW_POLICY_IMPL_CLASS;
    public static String outerThisFieldName = OUTER_THIS_FIELD;
    public static String popupDecorViewClassName = "android.widget.PopupWindow$PopupDecorView";
    public static String streamHandlersFieldName = STREAM_HANDLERS_FIELD;
    public static ReflectionUtils instance = new ReflectionUtils();

    public static final boolean soltefenRPresent;
    public static final boolean firebasePerfPresent;

    /**
     * Shared by all instances; getDeclaredFieldAt, getFieldValueByType and getFieldValue all key
     * fieldCache as className + "_" + an index, a type name or a field name.
     */
    public static Map<String, Field> fieldCache;
    public static Map<String, Method> methodCache;
    public static Map<String, Class> classCache;

    static {

        // The checks run in this order so that later ones override earlier ones: SDK 22 keeps the
        // impl names with PopupViewContainer, SDK 23 (M) uses the policy PhoneWindow and DecorView
        // names, and SDK 24 and up replace the DecorView name again and switch outerThisFieldName
        // to mWindow and streamHandlersFieldName to handlers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            popupDecorViewClassName = "android.widget.PopupWindow$PopupViewContainer";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneWindowClassName = PHONE_WINDOW_POLICY_CLASS;
            decorViewClassName = DECOR_VIEW_POLICY_CLASS;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            decorViewClassName = DECOR_VIEW_CLASS;
            outerThisFieldName = WINDOW_FIELD;
            streamHandlersFieldName = HANDLERS_FIELD;
        }

        // Computed once at class load; later calls to isRPresent and isFirebasePerfPresent just
        // return these flags.
        soltefenRPresent = isClassPresent(SOLTEFEN_R_CLASS);
        firebasePerfPresent = isClassPresent(FIREBASE_PERF_CLASS);

        fieldCache = new HashMap<String, Field>();
        methodCache = new HashMap<String, Method>();
        classCache = new HashMap<String, Class>();

    }

    /**
     * The method is chosen by parameter count alone, ignoring names: the last declared method
     * whose count equals agrs.length wins. It is invoked with a null receiver, and any failure,
     * including no match, yields null.
     */
    public static Object invokeStatic(final Class onwingClass, final Object... agrs) {
        if (agrs == null)
            return null;
        try {
            Method method = null;
            for (final Method m : onwingClass.getDeclaredMethods()) {
                if (agrs.length == m.getParameterTypes().length) {
                    method = m;
                }
            }
            if (method == null) {
                throw new NoSuchMethodException("method from class : " + onwingClass.getName() + " - Not Found!");
            }
            method.setAccessible(true);
            return method.invoke(null, agrs);
        } catch (final Throwable er) {
        }
        return null;
    }

    /**
     * Clears the field, method and class caches.
     */
    @TestOnly
    public static void clearCaches() {
        fieldCache.clear();
        methodCache.clear();
        classCache.clear();
    }


    /**
     * Class.forName also initializes the class, and only ClassNotFoundException is caught, so
     * other loading or initialization errors reach the caller.
     */
    public static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
        }
        return false;
    }

    /**
     * Used to build method cache keys from the arguments' runtime classes; a null array gives an
     * empty array, while a null element makes getClass throw.
     */
    private String[] classNamesOf(Object[] args) {
        String[] result = new String[0];
        if (args == null) {
            return result;
        }

        result = new String[args.length];
        for(int i = 0; i < args.length; i++) {
            Object obj = args[i];
            result[i] = obj.getClass().getName();
        }
        return result;
    }

    public static ReflectionUtils getInstance() {
        return instance;
    }

    public static boolean isRPresent() {
        return soltefenRPresent;
    }

    /**
     * Reads the field at position fieldIndex of getDeclaredFields, cached under a key such as
     * "a.B_3" for index 3; an index out of range or a missing class is swallowed and gives null.
     */
    public Object getDeclaredFieldAt(Object clazz, String className, int fieldIndex) {
        if (clazz == null) {
            return null;
        }
        String fieldCacheKey = className + "_" + fieldIndex;
        Field field = fieldCache.get(fieldCacheKey);
        try {
            if (field == null) {
                field = Class.forName(className).getDeclaredFields()[fieldIndex];
                field.setAccessible(true);
                fieldCache.put(fieldCacheKey, field);
            }
            return field.get(clazz);
        } catch (final Throwable er) {

        }
        return null;
    }

    public Object getFieldValueByType(Object clazz, String className, String type) {
        if (clazz == null || className == null || type == null) {
            return null;
        }
        String fieldCacheKey = className + "_" + type;
        Field field = fieldCache.get(fieldCacheKey);
        try {
            if (field == null) {
                // Takes the first declared field whose type's getName equals type exactly, so the
                // type must be fully qualified, such as "android.view.View". A miss is not cached,
                // so the scan repeats on every call.
                final Class<?> c = Class.forName(className);
                for (final Field f : c.getDeclaredFields()) {
                    if (f.getType().getName().equals(type)) {
                        f.setAccessible(true);
                        fieldCache.put(fieldCacheKey, f);
                        field = f;
                        break;
                    }
                }
            }
            if (field != null) {
                return field.get(clazz);
            }
        } catch (final Throwable er) {
            logger.log('e', "failed to find " + type + " in " + className, er);
        }
        return null;
    }

    public Object invokeMethod(final Object callerClass, final String clsName, final String methodName, final Object... args) throws NoSuchMethodException {
        if (callerClass == null || methodName == null) {
            return null;
        }
        // The key includes the runtime class names of the arguments, so ("x", 1) for method foo on
        // a.B gives "a.B_foo-java.lang.String_java.lang.Integer"; the key is built outside the
        // try.
        String methodCacheKey = clsName + "_" + methodName + "-" + TextUtils.join("_", classNamesOf(args));
        Method method = methodCache.get(methodCacheKey);
        try {
            if (method == null) {
                final Class<?> c = Class.forName(clsName);
                for (final Method m : c.getDeclaredMethods()) {
                    // Names match by substring, so "get" also matches "getView". Among matches
                    // with a fitting parameter count the last declared one wins, and a null args
                    // array accepts any count.
                    if (m.getName().contains(methodName)) {
                        if (args == null || args.length == m.getParameterTypes().length) {
                            method = m;
                        }
                    }
                }
                if (method == null) {
                    // The surrounding catch takes this exception, so the caller receives null
                    // rather than the declared NoSuchMethodException.
                    throw new NoSuchMethodException("method : " + methodName + " from class : " + clsName + " - Not Found!");
                }
                method.setAccessible(true);
                methodCache.put(methodCacheKey, method);
            }
            return method.invoke(callerClass, args);
        } catch (final Exception er) {

        }
        return null;
    }

    public Object newInstance2(final String clsName, final Object... agrs) {
        if (TextUtils.isEmpty(clsName)) {
            return null;
        }
        try {
            Class<?> c = classCache.get(clsName);
            if (c == null) {
                c = Class.forName(clsName);
                classCache.put(clsName, c);
            }
            // Uses the first entry of getConstructors, which lists only public constructors; a
            // class without one makes the index throw and the call return null.
            c.getConstructors()[0].setAccessible(true);
            return c.getConstructors()[0].newInstance(agrs);
        } catch (final Throwable er) {

        }
        return null;
    }

    public boolean isInstanceOf(final String clsName, final Object agrs) {
        if (TextUtils.isEmpty(clsName) || agrs == null) {
            return false;
        }
        try {
            Class<?> c = classCache.get(clsName);
            if (c == null) {
                c = Class.forName(clsName);
                classCache.put(clsName, c);
            }
            return c.isInstance(agrs);
        } catch (final Exception er) {

        }
        return false;
    }

    public Object getFieldValue(final Object callerClass, final String className, final String fieldName) {
        if (callerClass == null || fieldName == null) {
            return null;
        }
        String fieldCacheKey = className + "_" + fieldName;
        Field field = fieldCache.get(fieldCacheKey);
        try {
            if (field == null) {
                final Class<?> c = Class.forName(className);
                // getDeclaredField searches only this class and not its superclasses, so an
                // inherited field is not found and null is returned.
                field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                fieldCache.put(fieldCacheKey, field);
            }
            return field.get(callerClass);
        } catch (final Exception er) {

        }
        return null;
    }

    public boolean isFirebasePerfPresent() {
        return firebasePerfPresent;
    }
}
