package com.soltefen.mobile.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltefen.mobile.util.ClassProvider;
import com.soltefen.mobile.util.LocaleUtils;
import com.soltefen.mobile.util.NonNull;
import com.soltefen.mobile.util.Predicate;
import com.soltefen.mobile.util.ReflectionUtils;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Objects;

/**
 * Static helpers for resolving resource ids, locating views on screen and classifying views by
 * type, visibility and interactivity.
 */
public class ViewUtils {
    public final static String EMPTY = "";
    public static final Logger LOG = LogFactory.getLogger(ViewUtils.class);
    public static final int DEFAULT_DEPTH = 5;

    public static int getIdResourceId(Context context, String id) {
        return getResourceId(context, "id", id);
    }

    public static int getResourceId(Context context, String resourceName, String resourceNameName) {
        Objects.requireNonNull(context, "Context must be non null");
        int id = context.getResources().getIdentifier(resourceNameName, resourceName, context.getPackageName());
        // getIdentifier returns 0 when nothing matches; callers get -1 instead, so any
        // non-positive result means "not found".
        return id > 0 ? id : -1;
    }

    /**
     * Counts earlier children of the same exact class, so a view's index among like-typed siblings
     * stays stable. Returns the total of matching children if the view is not among them.
     */
    public static int countSameTypeSiblingsBefore(View view, ViewGroup parent) {
        int count = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View current = parent.getChildAt(i);
            if (current.equals(view)) {
                break;
            } else if (current.getClass().equals(view.getClass())) {
                count++;
            }
        }
        return count;
    }

    public static int countSameTypeSiblingsBefore(View view, ViewParent parent) {
        if (parent instanceof ViewGroup) {
            return countSameTypeSiblingsBefore(view, (ViewGroup) parent);
        }
        // -1 marks a parent that is not a ViewGroup, which keeps it apart from a real count of 0.
        return -1;
    }

    /**
     * Same recurrence as String.hashCode, but over lower-cased chars, so "OK" and "ok" hash alike.
     * An empty array hashes to 0.
     */
    public static int hashIgnoreCase(char[] label) {
        int hash = 0;
        for (int i = 0; i < label.length; i++) {
            char c = label[i];
            hash = 31 * hash + Character.toLowerCase(c);
        }
        return hash;
    }

    public static Point getTopLeft(Rect rect) {
        return rect != null ? new Point(rect.left,rect.top) : null;
    }

    /**
     * Returns the visible bounds of the view in global coordinates.
     *
     * @param view the given view
     * @param useScreenCoord whether to fall back to the screen bounds when the view is not visible
     *
     * @return {@link Rect}
     */

    public static Rect getVisibleBounds(View view, boolean useScreenCoord) {
        if (view != null) {
            Rect bnds = new Rect();
            // In case of getting 'false' - view is not part of visible screen.
            if (!view.getGlobalVisibleRect(bnds)) {
                if (useScreenCoord) {
                    ViewUtils.fillScreenBounds(view, bnds);
                }
            }
            return bnds;
        }
        return new Rect();
    }

    /**
     * Finds the nearest view, starting with the given one and going up its parents, that matches a given predicate.
     *
     * @param view the given view
     * @param maxDepth the maximal number of parents to go up
     * @param predicate a predicate to return true or false
     *
     * @return the matching view, null if none found
     */

    public static View findAncestor(View view, int maxDepth, @NonNull Predicate<View> predicate) {
        View ancestorView;
        int currentDepth = 0;
        ancestorView = view;
        // The predicate is tried on the starting view first, then on up to maxDepth parents. With
        // maxDepth 0 only the view itself is tested.
        while (currentDepth < maxDepth && ancestorView != null && !predicate.test(ancestorView)) {
            ancestorView = getParentGroup(ancestorView);
            ++currentDepth;
        }
        // The loop can stop on depth alone, so the last view is tested once more before it is
        // returned.
        if (ancestorView == null || !predicate.test(ancestorView)) {
            return null;
        }
        return ancestorView;
    }

    public static View findAncestor(View view, @NonNull Predicate<View> predicate) {
        return findAncestor(view, DEFAULT_DEPTH, predicate);
    }

    public static View getRootView(Window window) {
        if (window == null) {
            return null;
        }
        View decorView = window.getDecorView();
        View result = null;
        if (decorView != null) {
            result = decorView.getRootView();
        }
        return result;
    }

    /**
     * The method will check if the given {@link Object} is a {@link TextView}and return the text only if yes.<br/>
     * If the method does not acknowledge the instance, it will return null.
     *
     * @param o the given {@link Object}
     * @return A {@link String} representing the text or null
     */
    public static String getTextOf(Object o) {
        CharSequence text = null;
        if (o instanceof TextView) {
            text = ((TextView) o).getText();
        }
        return text != null ? text.toString() : null;
    }

    public static void fillScreenBounds(View view, Rect bounds) {
        if (view != null && bounds != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int bottom = view.getHeight();
            int right = view.getWidth();
            // Width and height are added to the on-screen origin. For example, location (10, 20)
            // and size 100x50 give Rect(10, 20, 110, 70).
            bounds.set(location[0], location[1], right + location[0], bottom + location[1]);
        }
    }

    public static boolean isCustomDialog(Dialog dialog) {
        final String className = dialog.getClass().getName();
        // A dialog whose class lives outside the android.* package counts as custom. A null dialog
        // throws.
        return !className.startsWith("android.");
    }

    /**
     * Checks whether a view has any click listeners
     *
     * @param view the view to check
     * @return true if view has onClickListener
     */
    public static boolean hasClickListener(View view) {
        Object info = null;
        boolean result = false;
        try {
            // Reads private framework fields by reflection. mListenerInfo is null until a listener
            // is set, so a failure here falls into the catch and yields false.
            info = ReflectionUtils.getInstance().getFieldValue(view, "android.view.View", "mListenerInfo");
            Object mOnClickListener = ReflectionUtils.getInstance().getFieldValue(info, "android.view.View$ListenerInfo", "mOnClickListener");
            result = mOnClickListener != null;
        } catch (Throwable e) {
            LOG.log('e', "Reflection error when trying to find hasOnClickListeners", e);
        }

        return result;
    }

    public static boolean isListOrRecycler(ViewGroup viewGroup) {
        boolean result = false;
        boolean isAdapterView = viewGroup instanceof AdapterView<?>;
        // The class from ClassProvider is checked only if it resolves to a Class, so a missing
        // library is not reported as a match.
        Object providerObj = ReflectionUtils.invokeStatic(ClassProvider.class, 0);
        boolean isXDeviceRecycler = false;
        if (providerObj instanceof Class) {
            isXDeviceRecycler = ((Class) providerObj).isInstance(viewGroup);
        }
        // The class is matched by name, so the support library need not be on the classpath.
        boolean isDeviceRecycler = ReflectionUtils.getInstance().isInstanceOf("android.support.v7.widget.RecyclerView", viewGroup);

        result = isAdapterView || isXDeviceRecycler || isDeviceRecycler;
        return result;
    }

    public static boolean isListOrRecycler(ViewParent viewParent) {
        boolean result = false;
        if (viewParent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) viewParent;
            result = isListOrRecycler(viewGroup);
        }
        return result;
    }

    public static Rect getBounds(View view) {
        if (view != null) {
            Rect rect = new Rect();
            // Fall back to the screen bounds when the view is not visible.
            if (!view.getGlobalVisibleRect(rect)) {
                fillScreenBounds(view, rect);
            }
            return rect;
        }
        return new Rect();
    }

    public static String toFlatString(Rect rect) {
        return rect.flattenToString();
    }


    public static boolean isViewGroup(Object o) {
        return o instanceof ViewGroup;
    }

    public static ViewGroup getParentGroup(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            return (ViewGroup) view.getParent();
        }

        return null;
    }

    /**
     * The method will provide decision if the given {@link Object} is not a common view or UI component
     * This could be anything that does not have the android.* package. This could be a custom UI component.
     *
     * @param uiComponent The component to validate
     * @return true if it's not an android UI component anything else false.
     */
    public static boolean isNotFrameworkClass(Object uiComponent) {
        // Uses contains rather than startsWith, so any class name with "android." anywhere in it
        // counts as a framework class.
        return !uiComponent.getClass().getName().contains("android.");
    }

    /**
     * The method returns the view name. If the view does not have a resource entry name the method
     * will extract the view name from the view class.
     *
     * @param view the given view
     * @return See description.
     */
    public static String getViewName(View view) {
        String name = getResourceEntryName(view);
        return TextUtils.isEmpty(name) ? view.getClass().getSimpleName() : name;
    }

    /**
     * Traverses up the view stack for a given view until root view is reached.
     *
     * @param view the view to find the root view of it.
     * @return the actual root view.
     */
    public static View getRootAncestor(View view) {
        View currentView = view;
        while (currentView != null) {
            currentView = getParentGroup(currentView);
            if (currentView == null) {
                return view;
            }
            view = currentView;
        }
        return view;
    }
    /**
     * Calculates the center point of the view located on screen.
     *
     * @param view the view to find its center point
     * @return the center point
     */
    public static Point getCenterPoint(View view) {
        if (view != null) {
            // Find the views position on screen.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Integer division rounds an odd size down. A width of 101 at x=0 gives a center x of
            // 50.
            int x = location[0] + view.getWidth() / 2;
            int y = location[1] + view.getHeight() / 2;
            return new Point(x, y);
        }
        return null;
    }

    public static String getResourceEntryName(View view) {
        int viewId = view.getId();
        if (viewId == View.NO_ID || view.getContext() == null) {
            return null;
        }
        String name = null;
        try {
            // Resource names have the form "package:type/entry"; only a name with exactly one
            // slash yields the entry part.
            String[] pathSegments = view.getContext().getResources().getResourceName(view.getId()).split("/");

            if (pathSegments.length == 2) {
                name = pathSegments[1];
            }
        } catch (Resources.NotFoundException e) {
            // handle cases where the id does not exist in the host app.
        }
        return name;
    }

    public static Rect getScreenBounds(View targetView) {
        Rect bounds = new Rect();
        if (targetView != null) {
            fillScreenBounds(targetView, bounds);
        }
        return bounds;
    }

    public static boolean hasClickListeners(View view) {
        return view.hasOnClickListeners();
    }

    /**
     * This method verifies if the view and its parents are visible.
     *
     * @param view - The given view
     * @return True if the given view and its parents are visible, False otherwise
     */
    public static boolean isEffectivelyVisible(View view) {
        // Walks up the hierarchy. It is false if any view has alpha 0 or the chain ends in a null
        // parent (detached), and true once it reaches a non-View parent such as the root.
        while (view != null) {
            // The view is transparent
            if (view.getAlpha() == 0) {
                return false;
            }
            // Faced with non ViewParent type, no need to move next in hierarchy.
            ViewParent parent = view.getParent();
            if (parent == null) {
                return false;
            }
            if (!(parent instanceof View)) {
                return true;
            }
            view = (View) parent;
        }
        return false;
    }

    /**
     * Used to determine if the given view is interactive by known types or if it has listeners.
     * @param view The given view
     * @return True if the view is interactive False otherwise
     */
    public static boolean isInteractive(View view) {
        boolean isAdapterView = false;
        ViewParent viewParent = view.getParent();
        ViewGroup parent = null;
        if (viewParent instanceof ViewGroup) {
            parent = (ViewGroup) viewParent;
        }
        // A null parent yields false, because the ViewParent overload rejects anything that is not
        // a ViewGroup.
        isAdapterView = isListOrRecycler(parent);
        boolean isWebView = view instanceof WebView;
        boolean isEditText = view instanceof EditText;
        boolean isProgressBar = view instanceof ProgressBar;
        boolean isClickable = ViewUtils.hasClickListeners(view);
        boolean isVisible = view.getVisibility() == View.VISIBLE;
        // The view must be VISIBLE itself; being a list child, having a click listener, or being
        // an editor, progress bar or web view counts as interactive.
        return isVisible && (isAdapterView || isClickable || isEditText || isProgressBar || isWebView);
    }

    /**
     * The method will provide decision if the given {@link View} is not a common view or UI component
     * This could be anything that does not have the android.* package. This could be a custom UI component.
     *
     * @param uiComponent The component to validate
     * @return true if it's not an android UI component anything else false.
     */
    public static boolean isNotFrameworkView(View uiComponent) {
        return isNotFrameworkClass(uiComponent);
    }

    /**
     * This method will check if the view is of known Ui component type.<br/>
     * It might be useful to determine if the view type that contains android OS specific attributes.
     * @param view The given view
     * @return True if the view is of known type, False otherwise
     */
    public static boolean isCommonWidget(View view) {
        return view instanceof TextView || view instanceof ImageView || view instanceof Checkable;
    }

    /**
     * This method verifies if the view is visible on screen.
     *
     * @param view - The given view
     * @return - True if the given view is visible on screen, False otherwise
     */
    public static boolean isVisibleOnScreen(View view) {
        // isShown checks visibility flags up the tree, and isEffectivelyVisible adds the alpha and
        // attachment checks.
        return view != null && view.getVisibility() == View.VISIBLE && view.isShown() && isEffectivelyVisible(view);
    }

    /**
     * Parent of the view.
     *
     * @param view the given view
     * @return the parent view, or null if the parent is not a view
     */
    public static View getParentView(View view){
        ViewParent parent = view.getParent();
        if(parent instanceof View){
            return (View)parent;
        }
        return null;
    }

    public static String getEmptyText(View view) {
        return "";
    }

    public static String describe(View view){
        if (view == null) {
            return "NULL";
        }
        String text = "";
        if (view instanceof TextView) {
            CharSequence chars = ((TextView) view).getText();
            if (chars != null) {
                text = chars.toString();
            }
        }
        // The US locale keeps the %d hash formatting independent of the device locale.
        return String.format(LocaleUtils.getUsLocale(), "[Class %s; ID %s; text %s; hashId %d; contentDesc %s]",
                view.getClass().getSimpleName(), ViewUtils.getResourceEntryName(view), text, view.hashCode(),
                view.getContentDescription());
    }

}
