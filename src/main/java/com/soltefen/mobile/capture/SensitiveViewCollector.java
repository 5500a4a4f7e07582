/*
 * Finds the views on screen that must be masked and returns them as MaskedView entries. For a
 * given screen hash, it first re-emits views from earlier scans that are still alive and visible.
 * It then walks the view tree with a CollectingVisitor driven by the rules the MaskRegistry
 * returns for the selector, and adds the visitor's results. The visitor stores each recorded view
 * in the per-hash cache through a WeakReference, so later scans of the same screen can reuse it
 * without keeping the view alive.
 */
package com.soltefen.mobile.capture;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.VisibilityFlagsFactory;
import com.soltefen.mobile.events2.Vector2D;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.lifecycle.MaskViewProperty;
import com.soltefen.mobile.lifecycle.SensitiveScreenRules;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.TestOnly;
import com.soltefen.mobile.views.ViewTraverser;
import com.soltefen.mobile.views.ViewTraverser.Options;
import com.soltefen.mobile.views.ViewTraverser.ViewVisitor2;
import com.soltefen.mobile.views.ViewTraverser.VisitResult;
import com.soltefen.mobile.views.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SensitiveViewCollector {

    public static final Logger logger = LogFactory.getLogger(SensitiveViewCollector.class);
    public static final String VIEW_LOG_FORMAT = "view=%s";
    public final ViewTraverser walker;
    public MaskRegistry flagProvider;
    /**
     * Outer key is the screen hash passed by callers; inner key is view.hashCode(); each value
     * pairs a weak view reference with the flags the view was recorded with.
     */
    public final Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> viewCache;

    public SensitiveViewCollector(ViewTraverser walker, MaskRegistry flags) {
        this(walker, flags, new HashMap<>());
    }

    @TestOnly
    public SensitiveViewCollector(ViewTraverser walker,
                                  MaskRegistry flags,
                                  Map<Integer, Map<Integer, Pair<WeakReference<View>, VisibilityFlags>>> cache) {
        this.walker = walker;
        flagProvider = flags;
        viewCache = cache;
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * The inner cache map is created before the visitor is built, because the visitor writes into
     * it during traversal. The cached views are gathered first, so the visitor's results are added
     * on top of them.
     */
    private Collection<MaskedView> scan(View view, boolean encrypting, int hash, SensitiveScreenRules rules) {
        Collection<MaskedView> newViews = getCachedViews(encrypting, hash);
        if (!viewCache.containsKey(hash)) {
            viewCache.put(hash, new HashMap<>());
        }
        CollectingVisitor visitor = new CollectingVisitor(flagProvider, rules, viewCache.get(hash), encrypting);
        walker.traverse(view, visitor);
        newViews.addAll(visitor.getResults());
        visitor.clear();
        return newViews;
    }

    /**
     * Cleared references are removed while iterating, through iterator.remove. Views that are
     * alive but not visible stay cached and are simply not returned. The returned set is mutable
     * because scan adds to it.
     */
    private Collection<MaskedView> getCachedViews(boolean encrypting, int hash) {
        Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> views = viewCache.get(hash);
        if (views == null) {
            return new HashSet<>();
        }
        Iterator<Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>>> iterator = views.entrySet().iterator();
        HashSet<MaskedView> newViews = new HashSet<>();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Pair<WeakReference<View>, VisibilityFlags>> view = iterator.next();
            View viewRef = view.getValue().first.get();
            if (viewRef == null) {
                iterator.remove();
                continue;
            }
            if (ViewUtils.isVisibleOnScreen(viewRef)) {
                newViews.add(MaskedView.create(viewRef, view.getValue().second, encrypting, flagProvider.isEnabled()));
            }
        }
        return newViews;
    }

    public Collection<MaskedView> collectViews(String selector, View view, boolean encrypting, int hash) {
        SensitiveScreenRules rules = flagProvider.getViewState(selector);
        return scan(view, encrypting, hash, rules);
    }

    /**
     * When both selectors are non-empty, the two rule sets are merged and the tree is walked once.
     * When both are empty, it falls back to collectViews with selector1.
     */
    public Collection<MaskedView> collectViewsForKeys(String selector1, String selector2, View view, boolean encrypting, int hash) {
        // if only one selector is available, we can optimize
        if (TextUtils.isEmpty(selector2)) {
            return collectViews(selector1, view, encrypting, hash);
        }
        if (TextUtils.isEmpty(selector1)) {
            return collectViews(selector2, view, encrypting, hash);
        }
        SensitiveScreenRules rules = flagProvider.getViewState(selector1);
        SensitiveScreenRules rules2 = flagProvider.getViewState(selector2);
        SensitiveScreenRules combinedRule =  SensitiveScreenRules.merge(rules, rules2);
        return scan(view, encrypting, hash, combinedRule);
    }

    public static class CollectingVisitor implements ViewVisitor2 {

        /**
         * Non-sensitive flags, used when neither the view nor a recorded parent is sensitive.
         */
        public static final VisibilityFlags defaultFlags = VisibilityFlagsFactory.create(false).build();
        public final SensitiveScreenRules config;
        public final MaskRegistry provider;
        public final Set<MaskedView> results;
        public Map<View, VisibilityFlags> flagsByView = new HashMap<>();
        public final MaskViewProperty hashBuilder;
        public final Options options;
        public final boolean encrypting;
        public final Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> cache;

        public CollectingVisitor(MaskRegistry provider, SensitiveScreenRules config,
                                 Map<Integer, Pair<WeakReference<View>, VisibilityFlags>> viewCache,
                                 boolean encrypting) {
            this.config = config;
            this.provider = provider;
            // Synchronized set; the visitor returns it as-is from getResults.
            this.results = Collections.synchronizedSet(new HashSet<>());
            cache = viewCache;
            this.encrypting = encrypting;
            this.hashBuilder = new MaskViewProperty();
            ViewTraverser.Options.Builder optionsBuilder = ViewTraverser.Options.Builder.create();
            // Id or path rules require full traversal; otherwise the traverser's default options
            // apply.
            if (config.hasIdRules() || config.hasPathRules()) {
                optionsBuilder.setFullTraversal();
            }
            options = optionsBuilder.build();
        }

        private void record(View view, VisibilityFlags flags) {
            results.add(MaskedView.create(view, flags, encrypting, provider.isEnabled()));
            // Later scans of the same screen hash pick the view up from this cache. A different
            // view with the same hashCode replaces the entry.
            cache.put(view.hashCode(), new Pair<>(new WeakReference<>(view), flags));
        }

        @Override
        public VisitResult visit(String selector, String selectorElse, View view, Vector2D position) {
            getLogger().log('d', VIEW_LOG_FORMAT, ViewUtils.getEmptyText(view));
            // Views that are null, not VISIBLE or fully transparent are dropped together with
            // their whole subtree.
            if (view == null || view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
                return VisitResult.IgnoreChildren;
            }

            VisibilityFlags flags;
            // A view the registry marks as unmasked skips its subtree before any rule is checked.
            if (provider.getVisibility(view).isUnmasked()) {
                return VisitResult.IgnoreChildren;
            }

            if (config != null) {
                try {
                    // One MaskViewProperty is reused for every visit. Resetting it in finally
                    // keeps fields from one view out of the next, even when getFlags throws.
                    hashBuilder.setHash(view.hashCode());
                    hashBuilder.setAccessibilityLabel(view.getContentDescription());
                    hashBuilder.setId(view.getId());
                    hashBuilder.setSelector(selector);
                    hashBuilder.setClassName(view.getClass().getSimpleName());
                    flags = config.getFlags(hashBuilder, view.getClass());
                } finally {
                    hashBuilder.reset();
                }

                // Flags inherit from the parent. A non-sensitive view takes its parent's recorded
                // flags, or defaultFlags when there are none; a view that is sensitive only by
                // default takes its parent's flags when present. Because flagsByView holds only
                // sensitive views, a parent appears here only if it was visited earlier and found
                // sensitive.
                if (!flags.isSensitive()) {
                    // check if parent is sensitive
                    View parentView = ViewUtils.getParentView(view);
                    flags = parentView != null ? flagsByView.get(parentView) : null;
                    flags = flags != null ? flags : defaultFlags;
                } else if(flags.isSensitiveByDefault()) {
                    // check if parent is sensitive
                    View parentView = ViewUtils.getParentView(view);
                    VisibilityFlags parentFlags = parentView != null ? flagsByView.get(parentView) : null;
                    flags = parentFlags != null ? parentFlags : flags;
                };

                // A view whose flags do not encrypt is recorded and its children are skipped. A
                // view whose flags encrypt is recorded only when MaskedView.shouldMask agrees, and
                // its children are still visited so they can inherit its flags.
                if (flags.isSensitive()) {
                    boolean shouldEncrypt = flags.shouldEncrypt();
                    if (!shouldEncrypt || MaskedView.shouldMask(flags, view)) {
                        record(view, flags);
                    }
                    flagsByView.put(view, flags);
                    return shouldEncrypt ? VisitResult.Continue : VisitResult.IgnoreChildren;
                }
            }

            // With no rules (config null), nothing is recorded and traversal continues into the
            // children.
            return VisitResult.Continue;
        }

        @Override
        public ClickMapSettings getSettings() { return null; }

        @Override
        public Options getOptions() { return options; }

        /**
         * Drops the parent-flag map used during one walk; the results set is kept for the caller.
         */
        public void clear() {
            flagsByView.clear();
            flagsByView = null;
        }

        public Set<MaskedView> getResults() {
            return results;
        }
    }
}
