/*
 * Routes views to filters. On activity resume it traverses the window's root view, and
 * FilterVisitor offers each visited view to every filter that accepts its class. adapt and the
 * pause handler instead use only the first accepting filter, in list order. On pause the focused
 * view's filter is asked to unregister it. The seen-views filter is appended last; the default
 * HashViewFilter accepts no class, so it never matches in findFilter, but isFiltered still
 * consults it. Loading configuration can drop every EditTextFilter when text actions are excluded.
 */
package com.soltefen.mobile.views.filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.SamplingPolicy;
import com.soltefen.mobile.events.EventDispatcher;
import com.soltefen.mobile.events.UserActionType;
import com.soltefen.mobile.lifecycle.Listeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.task.UiThreadExecutor;
import com.soltefen.mobile.viewstack.ViewStackManager;
import com.soltefen.mobile.views.SdkConfig;
import com.soltefen.mobile.views.ViewTraverser;
import com.soltefen.mobile.views.ViewUtils;
import com.soltefen.mobile.webview.event.WebEventHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class ViewFilterManager implements ViewAdapter,
        Listeners.ScreenRenderListener,
        Listeners.ActivityListener,
        ViewCallback,
        SamplingPolicy{

    public static final Logger LOG = LogFactory.getLogger(ViewFilterManager.class);
    /**
     * Order matters, because findFilter returns the first filter whose acceptsClass is true.
     */
    public Collection<ViewFilter> filters = new ArrayList<>();
    public ViewFilter seenViewsFilter;
    public FilterVisitor visitor = new FilterVisitor();

    public ViewFilterManager(EventDispatcher dispatcher, UiThreadExecutor uiThreadExecutor, WebEventHandler webEventHandler, ViewStackManager settings) {
        this.filters.add(new EditTextFilter(dispatcher, settings));
        this.filters.add(new WebViewAdapter(webEventHandler, uiThreadExecutor));
        this.seenViewsFilter = new HashViewFilter();
        this.filters.add(this.seenViewsFilter);
    }

    public ViewFilterManager(Collection<ViewFilter> filters, ViewFilter seenViewsFilter) {
        this.filters = filters;
        // Adds to the caller's collection itself, so that collection must support add and ends up
        // containing the seen filter.
        this.filters.add(seenViewsFilter);
        this.seenViewsFilter = seenViewsFilter;
    }

    private void scanViews(View root) {
        ViewTraverser viewTraverser = SdkConfig.getInstance().getViewTraverser();
        viewTraverser.traverse(root, visitor);
    }

    @Override
    public void onActivityCreated(Object source, Activity activity, String name) {

    }

    @Override
    public void onActivityStarted(Object source, Activity activity, String name) {

    }

    @Override
    public void onActivityStopped(Object source, Activity activity, String name) {

    }

    @Override
    public void onActivityAppear(Object source, Activity activity, String name) {
        LOG.log('d', "onActivityAppear");

    }

    @Override
    public void onActivityResumed(Object source, Activity activity, String name) {
        View root = ViewUtils.getRootView(activity.getWindow());
        // Only a ViewGroup root is scanned; a null root or a non-group root is skipped.
        if (root instanceof ViewGroup) {
            long nano = System.currentTimeMillis();
            LOG.log('i', "begin views scanning started at %d", nano);
            scanViews(root);
            nano = System.currentTimeMillis();
            LOG.log('i', "view scanning ended at %d", nano);
        }
    }

    @Override
    public void onActivityPaused(Object source, Activity activity, String name) {
        // Unregistering the focused view at pause lets a filter such as EditTextFilter report
        // focus loss for it. With no focused view nothing happens.
        View focusedView = activity.getCurrentFocus();
        if (focusedView == null) {
            return;
        }
        ViewFilter filter = findFilter(focusedView.getClass());
        if (filter != null) {
            filter.unregister(focusedView);
        }
    }

    @Override
    public void onActivityDestroyed(Object source, Activity activity, String name) {

    }

    @Override
    public boolean adapt(View view) {
        // Unlike FilterVisitor, only the first accepting filter is tried here; false means no
        // filter accepted the view or its register declined.
        ViewFilter filter = findFilter(view.getClass());
        if (filter != null && filter.register(view)) {
            LOG.log('i', "view adapted type:%s hash:%d", view.getClass().getSimpleName(),
                    view.hashCode());
            return true;
        }
        return false;
    }

    @Override
    public boolean isFiltered(View view) {
        // True if any filter, the seen-hash filter included, reports the view as registered.
        for (ViewFilter filterView : filters) {
            if (filterView.isRegistered(view)) {
                return true;
            }
        }
        return false;
    }

    private ViewFilter findFilter(Class<?> viewClass) {
        for (ViewFilter filter : filters) {
            if (filter.acceptsClass(viewClass)) {
                return filter;
            }
        }
        return null;
    }

    @Override
    public void onViewVisited(View view) {
        // Records the view straight into the seen filter, bypassing acceptsClass.
        this.seenViewsFilter.register(view);
    }

    // called on configuration start
    @Override
    public void load(ConfigNode settings) {
        // A missing key defaults to an empty set, which leaves the filters unchanged.
        Set<UserActionType> disabledActions = settings.get("excludedActions", Collections.emptySet());
        if (disabledActions.contains(UserActionType.SetText)) {
            // remove EditFilters
            Iterator<ViewFilter> iterator = filters.iterator();
            while (iterator.hasNext()) {
                ViewFilter filter = iterator.next();
                if (filter instanceof EditTextFilter) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public Collection<Integer> getRatios() {
        return ConfigNode.RATIOS;
    }

    public class FilterVisitor extends ViewTraverser.ViewVisitor {
        @Override
        public ViewTraverser.VisitResult visit(View view) {
            // Every accepting filter registers the view, whereas adapt stops at the first match.
            for (ViewFilter filter : filters) {
                if (filter.acceptsClass(view.getClass())) {
                    if (filter.register(view)) {
                        LOG.log('i', "View adapted type:%s hash:%d", view.getClass().getSimpleName(),
                                view.hashCode());
                    }
                }
            }
            // This visitor never asks the traversal to stop or skip a subtree.
            return ViewTraverser.VisitResult.Continue;
        }
    }

}
