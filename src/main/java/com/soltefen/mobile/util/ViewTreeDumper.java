/*
 * Logs a text dump of a view hierarchy for debugging. dumpViewTree logs the root's description,
 * then appendTree walks the children depth-first, one line per view, indented one space per level.
 * Descriptions come from a single static Inspector, a ViewInfoProcessor built over a stub mask
 * registry that masks nothing, with configuration read from SdkConfig when this class is first
 * loaded.
 */
package com.soltefen.mobile.util;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.capture.ViewInfoProcessor;
import com.soltefen.mobile.lifecycle.MaskRegistry;
import com.soltefen.mobile.lifecycle.ScreenMaskingManager;
import com.soltefen.mobile.lifecycle.SensitiveScreenRules;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.views.Gesture;
import com.soltefen.mobile.views.SdkConfig;
import com.soltefen.mobile.views.ViewUtils;

import java.lang.ref.WeakReference;

public class ViewTreeDumper {

    public static final Logger LOG = LogFactory.getLogger(ViewTreeDumper.class);

    /**
     * Built during class initialization, so loading this class calls SdkConfig.getInstance().
     */
    public static Inspector inspector = new Inspector(new StubVisibilityResolver());

    public static void dumpViewTree(View view) {
        // A plain View is not logged at all.
        if (view instanceof ViewGroup) {
            LOG.log('d', "============================================================");
            Gesture root = inspector.describeView(view);
            LOG.log('d', root.getDescription());
            StringBuilder sb = new StringBuilder();
            appendTree((ViewGroup) view, 0, sb);
            LOG.log('d', sb.toString());
            LOG.log('d', "============================================================");
        }
    }

    /**
     * Pre-order walk: a parent is written before its children. A root holding a group A with child
     * B, then C, writes "A", " B", "C" on separate lines.
     */
    public static void appendTree(ViewGroup group, int pad, StringBuilder builder) {
        for (int i = 0; i < group.getChildCount(); ++i) {
            View child = group.getChildAt(i);
            for (int s = 0; s < pad; ++s) {
                builder.append(' ');
            }
            builder.append(inspector.describeView(child).getDescription());
            // Marks views for which ViewUtils.isNotFrameworkView returns true.
            if(ViewUtils.isNotFrameworkView(child)) {
                builder.append(" custom view");
            }
            builder.append('\n');
            if (child instanceof ViewGroup) {
                // Recursion depth equals tree depth.
                appendTree((ViewGroup) child, pad + 1, builder);
            }
        }
    }

    /**
     * Registry that masks nothing. getPriority, putVisibility and addMaskedName throw
     * UnsupportedOperationException, and nothing here catches it, so any such call made while
     * describing a view ends the dump with that exception.
     */
    public static class StubVisibilityResolver implements MaskRegistry {
        @Override
        public int getPriority(String className) {
            throw new UnsupportedOperationException("Runtime.stub");
        }

        @Override
        public Integer getIdByName(String name) {
            // Gives 0 for every name.
            return 0;
        }

        @Override
        public boolean isMasked(String key) {
            return false;
        }

        @Override
        public Pair<WeakReference<View>, VisibilityFlags> findMaskedView(View view) {
            // Both find methods return the given view itself with ScreenMaskingManager.MASK_FLAGS.
            return new Pair<>(new WeakReference<>(view), ScreenMaskingManager.MASK_FLAGS);
        }

        @Override
        public Pair<WeakReference<View>, VisibilityFlags> findMaskedViewByName(View view, String name) {
            return new Pair<>(new WeakReference<>(view), ScreenMaskingManager.MASK_FLAGS);
        }

        @Override
        public SensitiveScreenRules getViewState(String key) {
            // Returns a new rules object with the same fixed arguments for every key.
            return new SensitiveScreenRules("", 2);
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public VisibilityFlags resolveVisibility(View view, String name, boolean suggest) {
            // No visibility is ever resolved or stored; setViewVisibility does nothing.
            return null;
        }

        @Override
        public VisibilityFlags getVisibility(View view) {
            return null;
        }

        @Override
        public void setViewVisibility(View view, VisibilityFlags flags) {

        }

        @Override
        public void putVisibility(View view, VisibilityFlags flags) {
            throw new UnsupportedOperationException("Runtime.stub");
        }

        @Override
        public void addMaskedName(String name) {
            throw new UnsupportedOperationException("Runtime.stub");
        }
    }

    public static class Inspector extends ViewInfoProcessor {
        public Inspector(MaskRegistry registry) {
            // The view and capture settings are read once, when the static inspector is built.
            super(registry, SdkConfig.getInstance().getViewConfig(), SdkConfig.getInstance().getCaptureConfig());
        }

        public Gesture describeView(View view){
            // The same fixed null and false arguments are passed for every view.
            return buildViewInfo(view, null, false);
        }
    }
}
