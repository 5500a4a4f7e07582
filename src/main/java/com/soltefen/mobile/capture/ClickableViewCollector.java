/*
 * Acts as the visitor a ViewTraverser drives over a view tree, collecting screen rectangles of
 * visible interactive views as ClickableView entries. Each visit first drops earlier entries that
 * the current opaque view fully covers, then skips views flagged to be left out of analytics. It
 * then adds the view if it is interactive, or its path contains the path of an earlier picker, and
 * it overlaps the screen. hasPicker and pickerSelector carry state between visits, so results
 * depend on visit order, and one instance serves a single traversal.
 */
package com.soltefen.mobile.capture;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.touch.ClickableView;
import com.soltefen.mobile.events2.Vector2D;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.lifecycle.ScreenMaskingManager;
import com.soltefen.mobile.views.ViewTraverser.Options;
import com.soltefen.mobile.views.ViewTraverser.ViewVisitor2;
import com.soltefen.mobile.views.ViewTraverser.VisitResult;
import com.soltefen.mobile.views.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Responsible for traversing the view tree for views that are visible and
 * interactive
 */
public class ClickableViewCollector implements ViewVisitor2 {

    public static final String DEFAULT_SELECTOR = "selectorNotSet";
    public final Options config;
    public MaskRegistry visibilityResolver;
    /**
     * The whole screen in pixels, with its origin at 0,0; for example, 1080 by 2400 metrics give
     * Rect(0, 0, 1080, 2400).
     */
    public Rect bounds;

    public boolean hasPicker = false;
    public String pickerSelector = DEFAULT_SELECTOR;

    public Collection<ClickableView> clickableViews = new ArrayList<>();
    // The view each collected rectangle (kept as is by its ClickableView) was taken from.
    private final Map<Rect, View> collectedViews = new IdentityHashMap<>();
    public final ClickMapSettings callbacks;


    public ClickableViewCollector(MaskRegistry visibilityResolver, DisplayMetrics dm, ClickMapSettings callbacks) {
        this.bounds = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        this.visibilityResolver = visibilityResolver;
        this.callbacks = callbacks;
        config = Options.Builder.create().withDefaults().build();
    }

    /**
     * Drops already collected views that lie fully inside an opaque view drawn later, since that
     * view covers them. A view whose alpha is not exactly 1 leaves earlier views in place.
     * The source's own ancestors stay: the source is drawn inside them, it does not cover them.
     */
    private void removeViewsWithin(View source, Rect bounds) {
        if (source.getAlpha() != 1 || clickableViews.isEmpty())
            return;
        Collection<ClickableView> toCollect = new ArrayList<>();

        for (ClickableView cv : clickableViews) {
            if (isAncestor(collectedViews.get(cv.getRect()), source))
                continue;
            if (bounds.contains(cv.getRect())) {
                toCollect.add(cv);
            }
        }
        clickableViews.removeAll(toCollect);
    }

    /**
     * Only strict ancestors count, because the walk starts at the view's parent and stops at the
     * first parent that is not a View. A null candidate, meaning a rectangle with no recorded
     * view, is never an ancestor.
     */
    private static boolean isAncestor(View candidate, View view) {
        if (candidate == null)
            return false;
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p == candidate)
                return true;
        }
        return false;
    }


    private boolean isPicker(View v) {
        return v instanceof DatePicker || v instanceof TimePicker;
    }

    @Override
    public VisitResult visit(String path, String xPath, View view, Vector2D size) {
        // Returning IgnoreChildren skips the whole subtree, so children of an invisible or gone
        // view are never collected even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return VisitResult.IgnoreChildren;
        }

        Rect globalVisibleBounds = ViewUtils.getScreenBounds(view);
        // Covered entries are removed before the current view is added, so a view never removes
        // its own entry.
        removeViewsWithin(view, globalVisibleBounds);

        Pair<java.lang.ref.WeakReference<View>, VisibilityFlags> viewSettings = visibilityResolver.findMaskedViewByName(view, path);
        // Views flagged to omit analytics are not collected, but Continue still visits their
        // children.
        if (ScreenMaskingManager.hasVisibilityFlags(viewSettings) && viewSettings.second.isOmitAnalytics()) {
            return VisitResult.Continue;
        }

        final boolean registeringPickerSubtree = hasPicker && path.contains(pickerSelector);

        // intersect clips globalVisibleBounds in place to the screen, so the stored rectangle is
        // the on-screen part. A view wholly off screen fails the test and is not added.
        if ((registeringPickerSubtree || ViewUtils.isInteractive(view)) && globalVisibleBounds.intersect(bounds)) {
            clickableViews.add(new ClickableView(path, xPath, globalVisibleBounds));
            // The map is keyed by rectangle identity, so lookup in removeViewsWithin works only
            // while ClickableView returns this same Rect instance.
            collectedViews.put(globalVisibleBounds, view);
        }

        // update state
        if (isPicker(view)) {
            hasPicker = true;
            pickerSelector = path;
        }

          return VisitResult.Continue;
    }

    @Override
    public ClickMapSettings getCallbacks() {
        return callbacks;
    }

    @Override
    public Options getConfig() {
        return config;
    }


    public Collection<ClickableView> getClickableViews() {
        return clickableViews;
    }





}
