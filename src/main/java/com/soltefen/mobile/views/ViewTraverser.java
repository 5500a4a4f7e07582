package com.soltefen.mobile.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.soltefen.mobile.capture.ClickMapSettings;
import com.soltefen.mobile.capture.SelectorBuilder;
import com.soltefen.mobile.events2.Vector2D;

/**
 * Walks a view tree and shows each view to a visitor, which answers whether to go on into the
 * view's children, skip them, or stop the walk. A traverser walks down (depth first, children in
 * drawing order), down in reverse (topmost child first, for hit tests) or up (from the view to
 * its root).
 */
public class ViewTraverser {

    public enum Direction {Down, DownTopmostFirst, Up}

    public enum VisitResult {Continue, IgnoreChildren, Stop}

    /**
     * Anything a traverser can show views to.
     */
    public interface Visitor {
    }

    /**
     * Sees each view alone.
     */
    public abstract static class ViewVisitor implements Visitor {
        public abstract VisitResult visit(View view);
    }

    /**
     * Sees each view with its selector (built with the visitor's click map settings, or the
     * defaults), its resource entry name, and, when screen depth is on, its offset from the root.
     * Visitors give their traversal options and click map settings under one of several getter
     * names; each default getter falls through to the next, so whichever one a visitor overrides
     * is used.
     */
    public interface ViewVisitor2 extends Visitor {

        VisitResult visit(String selector, String viewId, View view, Vector2D offset);

        default Options getOptions() {
            return getConfig();
        }

        default Options getConfig() {
            return buildVisitResult();
        }

        default Options buildVisitResult() {
            return Options.DEFAULT;
        }

        default ClickMapSettings getSettings() {
            return getCallbacks();
        }

        default ClickMapSettings getCallbacks() {
            return getExtras();
        }

        default ClickMapSettings getExtras() {
            return getViewFilter();
        }

        default ClickMapSettings getViewFilter() {
            return null;
        }
    }

    public static class Options {

        public static final Options DEFAULT = new Options(false, false, false);

        public final boolean screenDepth;
        public final boolean fullTraversal;
        public final boolean masked;

        public Options(boolean screenDepth, boolean fullTraversal, boolean masked) {
            this.screenDepth = screenDepth;
            this.fullTraversal = fullTraversal;
            this.masked = masked;
        }

        public boolean isScreenDepthEnabled() {
            return screenDepth;
        }

        /**
         * Children of a view are visited even when the visitor asked to skip them.
         */
        public boolean isFullTraversal() {
            return fullTraversal;
        }

        public boolean isMasked() {
            return masked;
        }

        public static class Builder {
            private boolean screenDepth;
            private boolean fullTraversal;
            private boolean masked;

            public static Builder create() {
                return new Builder();
            }

            public Builder withDefaults() {
                screenDepth = false;
                fullTraversal = false;
                masked = false;
                return this;
            }

            public Builder withScreenDepth() {
                screenDepth = true;
                return this;
            }

            public Builder setFullTraversal() {
                fullTraversal = true;
                return this;
            }

            public Builder setMasked() {
                masked = true;
                return this;
            }

            public Options build() {
                return new Options(screenDepth, fullTraversal, masked);
            }
        }
    }

    public final Direction direction;

    public ViewTraverser(Direction direction) {
        this.direction = direction;
    }

    public void traverse(View root, Visitor visitor) {
        if (root == null || visitor == null) {
            return;
        }
        if (direction == Direction.Up) {
            View view = root;
            while (view != null && visit(visitor, null, view, null) != VisitResult.Stop) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            return;
        }
        SelectorBuilder selector = null;
        Options options = Options.DEFAULT;
        if (visitor instanceof ViewVisitor2) {
            ViewVisitor2 visitor2 = (ViewVisitor2) visitor;
            selector = SelectorBuilder.createFromRoot(visitor2.getSettings());
            options = visitor2.getOptions() != null ? visitor2.getOptions() : Options.DEFAULT;
        }
        walk(root, visitor, selector, options, options.isScreenDepthEnabled() ? new Vector2D() : null);
    }

    private boolean walk(View view, Visitor visitor, SelectorBuilder selector, Options options, Vector2D offset) {
        if (selector != null) {
            selector.push(view);
        }
        try {
            VisitResult result = visit(visitor, selector, view, offset);
            if (result == VisitResult.Stop) {
                return false;
            }
            if (!(view instanceof ViewGroup) || (result == VisitResult.IgnoreChildren && !options.isFullTraversal())) {
                return true;
            }
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(direction == Direction.DownTopmostFirst ? count - 1 - i : i);
                if (child == null) {
                    continue;
                }
                Vector2D childOffset = null;
                if (offset != null) {
                    childOffset = new Vector2D(offset);
                    childOffset.add(new Vector2D(child.getLeft(), child.getTop()));
                }
                if (!walk(child, visitor, selector, options, childOffset)) {
                    return false;
                }
            }
            return true;
        } finally {
            if (selector != null) {
                selector.pop();
            }
        }
    }

    private VisitResult visit(Visitor visitor, SelectorBuilder selector, View view, Vector2D offset) {
        VisitResult result;
        if (visitor instanceof ViewVisitor) {
            result = ((ViewVisitor) visitor).visit(view);
        } else if (visitor instanceof ViewVisitor2) {
            String path = selector != null ? selector.buildPath() : null;
            result = ((ViewVisitor2) visitor).visit(path, ViewUtils.getResourceEntryName(view), view, offset);
        } else {
            result = VisitResult.Continue;
        }
        return result != null ? result : VisitResult.Continue;
    }
}
