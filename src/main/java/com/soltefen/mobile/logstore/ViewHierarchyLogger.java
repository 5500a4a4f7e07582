package com.soltefen.mobile.logstore;

import android.view.View;

import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.util.StackTraceUtils;
import com.soltefen.mobile.views.ViewTraverser;

/**
 * Logs one line per visited view: its class name, indented by its depth in the tree.
 */
public class ViewHierarchyLogger extends ViewTraverser.ViewVisitor {

    public final Logger logger;
    public final StringBuilder lineBuilder = new StringBuilder();

    public ViewHierarchyLogger(Logger logger) {
        this.logger = logger;
    }



    @Override
    public ViewTraverser.VisitResult visit(View view) {
        // The builder is reused across visits, so it must be cleared first. This makes the visitor
        // unsafe to share between threads.
        lineBuilder.setLength(0);
        // Each line begins with a prefix of white space equal to the tree level of the current view node.
        int level = StackTraceUtils.countStackFramesByMethod("internalTraverse");
        while (level > 0) {
            --level;
            lineBuilder.append(" ");
        }

        lineBuilder.append(view.getClass().getName());
        logger.log('d', lineBuilder.toString());
        return ViewTraverser.VisitResult.Continue;
    }
}
